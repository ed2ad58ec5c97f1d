/*
 * Shows another user's profile: their username and profile image from the launching intent, and
 * their feed activities from StreamClient in a RecyclerView. The follow button reads its starting
 * state from StreamClient and then toggles follow or unfollow. The block button stores or removes
 * the username in the local database through MyDBHandler. The database handler has to be created
 * before setupBlockButton and updateBlockButton run, which is why they are called last in
 * onCreate.
 */
package com.mimevan.grounded.StreamIO

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.Database.MyDBHandler
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.databinding.ActivityStreamUserBinding
import com.squareup.picasso.Picasso
import io.getstream.core.models.EnrichedActivity

class StreamUserActivity : AppCompatActivity() {
    private lateinit var binding: ActivityStreamUserBinding
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var dbHandler: MyDBHandler
    /**
     * A cached copy of the block state that updateBlockButton overwrites from the database, so the
     * database is what counts.
     */
    private var isBlocked = false

    /**
     * Taken from the intent, defaulting to empty. It keys the feed lookup, follow calls and the
     * block table.
     */
    private lateinit var username: String

    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewAdapter: RecyclerView.Adapter<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityStreamUserBinding.inflate((layoutInflater))
        setContentView(binding.root)

        setSupportActionBar(binding.userToolbar)

        // Initialize Firebase Analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Log screen view event for this specific activity
        firebaseAnalytics.logEvent("screen_view_StreamUserActivity", null)

        supportActionBar!!.title = "User"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Get the username passed in the intent
        username = intent.getStringExtra("username") ?: ""

        // Setup UI elements
        binding.otherUsername.text = username
        // The profile image URL also comes from the intent and is loaded straight into the header
        // image with Picasso.
        Picasso.get().load(intent.getStringExtra("profileImageURL")).into(binding.otherUserProfile)

        // Retrieve other user's activity
        val activityList = StreamClient.getOtherUserEnrichedActivities(username) as ArrayList<EnrichedActivity>

        // Setup the RecyclerView with the enriched activities
        viewManager = LinearLayoutManager(this)

        val localUserSession = PreferencesManager(this)
        val currentUserId = localUserSession.getString("userId", null)

        // A null user ID becomes the string "null" through toString before it reaches the adapter.
        viewAdapter = StreamUserActivityAdapter(activityList, currentUserId.toString(), null)

        recyclerView = binding.userActivityRecycleView.apply {
            layoutManager = viewManager
            adapter = viewAdapter
        }

        // Initialize the database handler
        dbHandler = MyDBHandler(this, null, null, 1)

        // Setup follow button
        setupFollowButton()

        // Setup block button
        setupBlockButton()

        // Update block button text based on whether the user is blocked
        updateBlockButton()
    }

    /**
     * Only the initial label comes from StreamClient. After that, the button's own text is the
     * only record of the follow state.
     */
    private fun setupFollowButton() {
        // Check if the user is already followed
        if (StreamClient.isFollowingUser(username)) {
            binding.followBtn.text = "Following"
        } else {
            binding.followBtn.text = "Follow"
        }

        // Set click listener to follow/unfollow the user
        binding.followBtn.setOnClickListener {
            // Follow state is read from the label, so this exact "Following" string must match the
            // labels set in this method.
            if (binding.followBtn.text.toString() == "Following") {
                StreamClient.unfollow(username)
                binding.followBtn.text = "Follow"
            } else {
                StreamClient.follow(username)
                binding.followBtn.text = "Following"
            }
        }
    }

    /**
     * Each tap flips the database entry and then re-reads it to set the label and isBlocked.
     */
    private fun setupBlockButton() {
        binding.blockBtn.setOnClickListener {
            if (isBlocked) {
                unblockUser(username)
            } else {
                blockUser(username)
            }
            updateBlockButton()
        }
    }

    /**
     * The username is what gets stored, so block rows are keyed by username rather than by user
     * ID.
     */
    private fun blockUser(userId: String) {
        dbHandler.insertBlockedUser(userId)
        isBlocked = true
    }

    private fun unblockUser(userId: String) {
        dbHandler.deleteBlockedUser(userId)
        isBlocked = false
    }

    /**
     * For example, if the list contains the username, isBlocked becomes true and the button reads
     * "Unblock". After an unblock removes it, the same check gives "Block".
     */
    private fun updateBlockButton() {
        val blockedUsers = dbHandler.getBlockList()
        isBlocked = blockedUsers.contains(username)
        if (isBlocked) {
            binding.blockBtn.text = "Unblock"
        } else {
            binding.blockBtn.text = "Block"
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
