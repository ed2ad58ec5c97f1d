/*
 * Shows one post or comment whose details arrive as intent extras, lists its replies fetched
 * through StreamClient, and lets the user like the parent and post replies to it. onCreate picks a
 * mode: a non-null activityId means the parent is a feed activity; otherwise reactionId names a
 * parent reaction, which is looked up through parentReactionId or parentActivityId. The reply list
 * drops authors on the local block list, and it is rebuilt after each comment and when a result
 * with request code 1 comes back. Commenting is disabled for user ids on the community ban list.
 * Any like or comment sets dataUpdated, which navigating up reports back as RESULT_OK.
 */
package com.mimevan.grounded.StreamIO

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.Database.MyDBHandler
import com.mimevan.grounded.Managers.AppConfigManager
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.R
import com.mimevan.grounded.databinding.ActivityStreamCommentsBinding
import com.squareup.picasso.Picasso
import io.getstream.core.models.EnrichedActivity
import io.getstream.core.models.Reaction

class StreamCommentsActivity : AppCompatActivity() {

    /**
     * Exactly one of activityId or reactionId is expected to drive the screen; activityId is
     * checked first everywhere, so it wins if both are present.
     */
    private var activityId: String? = null
    private var reactionId: String? = null
    private var parentReactionId: String? = null
    private var parentActivityId: String? = null
    private var editableActivity: EnrichedActivity? = null
    private var editableReaction: Reaction? = null
    /**
     * Assigned in onCreate before any listener can run; onActivityResult clears and refills this
     * same instance, so the adapter holding it sees the change.
     */
    private lateinit var reactions: ArrayList<Reaction>
    private var userID: String? = null
    private lateinit var recyclerView: RecyclerView
    private var viewAdapter: RecyclerView.Adapter<*>? = null
    private lateinit var viewManager: RecyclerView.LayoutManager
    private var commentTF: TextView? = null
    private var commentBtn: Button? = null
    /**
     * Becomes true after any like toggle or comment attempt and never resets, so the caller is
     * told to refresh once anything happened here.
     */
    private var dataUpdated: Boolean = false
    /**
     * Starts empty until the remote config callback fills it, so ban checks made before then treat
     * every user as not banned.
     */
    private var communityBanList: List<String> = emptyList()

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var binding: ActivityStreamCommentsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityStreamCommentsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.reactionFeedToolbar)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("screen_view_StreamCommentsActivity", null)

        supportActionBar!!.title = "Comments"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val preferences = PreferencesManager(this)
        userID = preferences.getString("userId", null)

        binding.parentUsernameTV.text = intent.getStringExtra("username")

        val profileImageURL = intent.getStringExtra("profileImageURL")
        val profileImage = Picasso.get().load(profileImageURL)
        profileImage.into(binding.profileImageIV)

        binding.parentPostTV.text = intent.getStringExtra("post")
        binding.parentPostDateTV.text = intent.getStringExtra("postDate")

        val postedImageURL = intent.getStringExtra("postedImageURL")

        // The username sent on comes from the label, which holds the "username" extra set above.
        binding.profileImageIV.setOnClickListener {
            val intent = Intent(this@StreamCommentsActivity, StreamUserActivity::class.java)
            intent.putExtra("username", binding.parentUsernameTV.text)
            intent.putExtra("profileImageURL", profileImageURL)
            startActivity(intent)
        }


        // With no image URL the image view is removed from layout, so it takes no space.
        if (postedImageURL != null) {
            val pImage = Picasso.get().load(postedImageURL)
            pImage.into(binding.parentPostedImageIV)
        } else {
            binding.parentPostedImageIV.visibility = View.GONE
        }

        binding.parentLikeCount.text = intent.getStringExtra("likeCount")
        binding.parentReplyCount.text = intent.getStringExtra("replyCount")

        activityId = intent.getStringExtra("activityId")
        reactionId = intent.getStringExtra("reactionId")
        // The check just below uses whatever list is present at this moment; the config callback
        // repeats the same check once the list is loaded.
        loadCommunityBanList()

        if (isUserBanned()) {
            disableCommentingForBannedUser()
        }

        // The cast throws ClassCastException if StreamClient returns a list that is not an
        // ArrayList.
        reactions =
            if (activityId != null) {
                StreamClient.getReactions(activityId!!) as ArrayList<Reaction>
            } else {
                StreamClient.getChildReactions(reactionId) as ArrayList<Reaction>
            }

        val blockedUsers = getBlockedUsers()
        // Wrapped in a new ArrayList so the field stays mutable for clear and addAll in
        // onActivityResult.
        reactions = ArrayList(reactions.filter { !blockedUsers.contains(it.userID) })

        if (activityId != null) {
            val activity = StreamClient.getActivity(activityId!!)
            // If the activity lookup returns nothing, no like listener is attached and the like
            // button does nothing.
            if (!activity.isNullOrEmpty()) {

                editableActivity = activity[0]

                var ownReactions = editableActivity!!.ownReactions

                ownReactions?.let {
                    // Any entry under "like" in the user's own reactions means this user already
                    // liked it, so the filled icon is shown.
                    if (it["like"] != null) {
                        binding.parentLikeBtn.setImageResource(R.drawable.ic_love_icon)
                    }
                }

                binding.parentLikeBtn.setOnClickListener {
                    // The toggle reads editableActivity, which is refetched at the end of each
                    // branch, so the next tap sees the like just added or removed.
                    if (editableActivity!!.ownReactions != null && editableActivity!!.ownReactions["like"] != null) {
                        binding.parentLikeBtn.setImageResource(R.drawable.ic_love_gray_icon)

                        val ownReaction = editableActivity!!.ownReactions["like"]
                        StreamClient.removeReactionFromActivity(ownReaction!![0])
                        // The count is derived from the pre-tap snapshot: a "like" count of 5
                        // shows 4; with no "like" count the label shows 0.
                        var likeCount = "0"
                        if (editableActivity!!.reactionCounts["like"] != null) {
                            likeCount = (editableActivity!!.reactionCounts["like"]!!.toInt() - 1).toString()
                        }
                        binding.parentLikeCount.text = likeCount

                        preferences.decrementCommunityLikes()
                        editableActivity = StreamClient.getActivity(activityId!!)[0]

                        dataUpdated = true

                    } else {
                        binding.parentLikeBtn.setImageResource(R.drawable.ic_love_icon)

                        StreamClient.addLikeToActivity(editableActivity!!)

                        // A "like" count of 5 before the tap shows 6; with no count yet the label
                        // shows 1.
                        var likeCount = "1"

                        if (editableActivity!!.reactionCounts["like"] != null) {
                            likeCount = (editableActivity!!.reactionCounts["like"]!!.toInt() + 1).toString()
                        }

                        binding.parentLikeCount.text = likeCount

                        preferences.incrementCommunityLikes()
                        editableActivity = StreamClient.getActivity(activityId!!)[0]

                        dataUpdated = true
                    }
                }
            }

        } else if (reactionId != null) {
            parentReactionId = intent.getStringExtra("parentReactionId")
            parentActivityId = intent.getStringExtra("parentActivityId")
            // A parent reaction id takes precedence over a parent activity id when both are
            // present.
            if (!parentReactionId.isNullOrEmpty()) {
                editableReaction = StreamClient.getReactionByParentReactionId(reactionId, parentReactionId)[0]
            } else if (!parentActivityId.isNullOrEmpty()) {
                editableReaction = StreamClient.getReactionByParentActivityId(reactionId, parentActivityId)[0]
            }

            var ownLike: List<Reaction>? = null
            var containsLike = false

            // ownLike keeps only this user's likes among the reaction's latest children;
            // containsLike is true when at least one is found.
            if (!editableReaction?.latestChildren.isNullOrEmpty() && !editableReaction?.latestChildren!!["like"].isNullOrEmpty()) {
                ownLike = editableReaction?.latestChildren!!["like"]!!.filter { reaction -> reaction.userID == userID }
                containsLike = !ownLike.isNullOrEmpty()
            }


            if (containsLike) {
                binding.parentLikeBtn.setImageResource(R.drawable.ic_love_icon)
            } else {
                // Falls back to the reaction's own children when the user's like is not among the
                // latest children.
                if (editableReaction!!.ownChildren != null && editableReaction!!.ownChildren["like"] != null) {
                    binding.parentLikeBtn.setImageResource(R.drawable.ic_love_icon)
                }
            }

            // Three branches: remove the like found in latestChildren, remove the like found in
            // ownChildren, or add a new like. After any of them the reaction is refetched so the
            // next tap toggles correctly.
            binding.parentLikeBtn.setOnClickListener {
                val clickPreferences = PreferencesManager(it.context)
                if (containsLike) {
                    StreamClient.removeReactionFromActivity(ownLike!![0])
                    var likeCount = "0"

                    if (containsLike) {
                        // Uses the count from before the tap: a children "like" count of 3 shows
                        // 2.
                        likeCount = (editableReaction!!.childrenCounts["like"]!!.toInt() - 1).toString()
                    }

                    binding.parentLikeCount.text = likeCount
                    binding.parentLikeBtn.setImageResource(R.drawable.ic_love_gray_icon)

                    clickPreferences.decrementCommunityLikes()

                } else if (editableReaction!!.ownChildren != null && editableReaction!!.ownChildren["like"] != null) {
                    val ownReaction = editableReaction!!.ownChildren["like"]
                    StreamClient.removeReactionFromActivity(ownReaction!![0])

                    var likeCount = "0"
                    if (editableReaction!!.ownChildren["like"] != null) {
                        likeCount = (editableReaction!!.childrenCounts["like"]!!.toInt() - 1).toString()
                    }

                    binding.parentLikeCount.text = likeCount
                    binding.parentLikeBtn.setImageResource(R.drawable.ic_love_gray_icon)

                    preferences.decrementCommunityLikes()

                } else {
                    // If adding the like throws, the label and icon below are skipped, so the UI
                    // keeps its previous state and the error dialog is shown instead.
                    try {
                        StreamClient.addLikeToReaction(editableReaction!!)

                        var likeCount = "1"
                        if (editableReaction!!.childrenCounts != null && editableReaction!!.childrenCounts["like"] != null) {
                            likeCount = (editableReaction!!.childrenCounts["like"]!!.toInt() + 1).toString()
                        }

                        binding.parentLikeCount.text = likeCount
                        binding.parentLikeBtn.setImageResource(R.drawable.ic_love_icon)

                        preferences.incrementCommunityLikes()
                    } catch (e: Exception) {
                        thirdLevelCommentError()
                    }

                }

                // The same lookup as in setup is repeated so that ownChildren and childrenCounts
                // reflect the tap just made.
                if (!parentReactionId.isNullOrEmpty()) {
                    editableReaction = StreamClient.getReactionByParentReactionId(reactionId, parentReactionId)[0]
                } else if (!parentActivityId.isNullOrEmpty()) {
                    editableReaction = StreamClient.getReactionByParentActivityId(reactionId, parentActivityId)[0]
                }

                ownLike = null
                if (!editableReaction?.latestChildren.isNullOrEmpty() && !editableReaction?.latestChildren!!["like"].isNullOrEmpty()) {
                    ownLike = editableReaction?.latestChildren!!["like"]!!.filter { reaction -> reaction.userID == userID }
                }
                // Assigned outside the null checks, so containsLike becomes false when the
                // refetched reaction has no "like" children.
                containsLike = !ownLike.isNullOrEmpty()

                dataUpdated = true
            }
        }

        viewManager = LinearLayoutManager(this)
        // The adapter receives the current user id and this activity along with the filtered list.
        viewAdapter = CommentAdapter(reactions, userID, this)

        recyclerView = binding.commentRecycleView.apply {
            layoutManager = viewManager
            adapter = viewAdapter
        }

        binding.commentBtn.setOnClickListener {
            // The ban is checked again on each tap because the ban list may have arrived after
            // onCreate.
            if (isUserBanned()) {
                disableCommentingForBannedUser()
                return@setOnClickListener
            }
            if (!binding.commentTF.text.isNullOrEmpty()) {
                val comment = binding.commentTF.text.toString()
                if (activityId != null) {
                    StreamClient.addCommentToActivity(activityId!!, comment)
                    // An empty count label counts as 0, so a label of "7" becomes "8" and an empty
                    // one becomes "1".
                    var replyCount = binding.parentReplyCount.text.toString()
                    if (replyCount.isEmpty()) {
                        replyCount = "0"
                    }

                    binding.parentReplyCount.text = (replyCount.toInt() + 1).toString()
                    preferences.incrementCommunityComments()
                } else if (reactionId != null) {

                    // When posting fails, the dialog is shown, but the list refresh, field
                    // clearing and dataUpdated below still run.
                    try {
                        StreamClient.addCommentToReaction(reactionId!!, comment)
                        preferences.incrementCommunityComments()

                        var replyCount = binding.parentReplyCount.text.toString()
                        if (replyCount.isEmpty()) {
                            replyCount = "0"
                        }
                        binding.parentReplyCount.text = (replyCount.toInt() + 1).toString()
                    } catch (e: Exception) {
                        thirdLevelCommentError()
                    }
                }

                reactions = if (activityId != null) {
                    StreamClient.getReactions(activityId!!) as ArrayList<Reaction>
                } else {
                    StreamClient.getChildReactions(reactionId) as ArrayList<Reaction>
                }

                // Reuses the block list read in onCreate, so blocks added since then are not
                // applied here, unlike in onActivityResult, which reads the list again.
                reactions = ArrayList(reactions.filter { !blockedUsers.contains(it.userID) })
                // A fresh adapter is installed instead of notifying the old one, because reactions
                // now refers to a new list.
                viewAdapter = CommentAdapter(reactions, userID, this)
                recyclerView.adapter = viewAdapter
                binding.commentTF.text.clear()
                hideKeyboard(this, it)
                dataUpdated = true
            } else {
                validationPrompt()
            }
        }

        binding.parentPostedImageIV.setOnClickListener {
            val intent = Intent(this, StreamImageActivity::class.java)
            intent.putExtra("postedImageURL", postedImageURL)

            startActivity(intent)
        }
    }

    /**
     * A null config yields an empty ban list; the UI change goes through runOnUiThread because the
     * thread the callback runs on is not set here.
     */
    private fun loadCommunityBanList() {
        AppConfigManager.shared.getConfigs { configs ->
            communityBanList = configs?.communityBanList ?: emptyList()
            runOnUiThread {
                if (isUserBanned()) {
                    disableCommentingForBannedUser()
                }
            }
        }
    }

    /**
     * The match ignores case, so a list entry "ABC" bans user id "abc"; a null userID is never
     * banned.
     */
    private fun isUserBanned(): Boolean {
        return userID?.let { currentUserId ->
            communityBanList
                .map { it.lowercase() }
                .contains(currentUserId.lowercase())
        } == true
    }

    /**
     * Only the input and the button are disabled; likes stay available.
     */
    private fun disableCommentingForBannedUser() {
        binding.commentTF.isEnabled = false
        binding.commentBtn.isEnabled = false
    }

    /**
     * A null result from the database becomes an empty list, so nothing is filtered out.
     */
    private fun getBlockedUsers(): List<String> {
        val dbhandler = MyDBHandler(this, null, null, 1)
        return dbhandler.getBlockList() ?: emptyList()
    }

    /**
     * Exposes the parent's reply count label so other code can read or change it.
     */
    fun getParentReplyCount(): TextView {
        return binding.parentReplyCount
    }

    /**
     * Overwrites the label with the given number, replacing the count this screen keeps itself.
     */
    fun setParentReplyCount(parentReplyCount: Int) {
        binding.parentReplyCount.text = parentReplyCount.toString()
    }

    /**
     * Skips a null view, because hiding the keyboard needs that view's window token.
     */
    private fun hideKeyboard(streamCommentsActivity: StreamCommentsActivity, view: View?) {
        if (view != null) {
            streamCommentsActivity.hideKeyboard(view)
        }
    }

    private fun thirdLevelCommentError() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Cannot Post Comment or Add Like")
        builder.setMessage("It is not possible to comment on or add a like to the 3rd level of an original post. Contact developer if you have any questions.")
        builder.setPositiveButton("Ok") { _, _ ->
            // Do nothing
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Only request code 1 triggers a reload. The list is refilled in place with a freshly read
     * block list, so notifyDataSetChanged is enough for the current adapter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            reactions.clear()
            val blockedUsers = getBlockedUsers()
            if (activityId != null) {
                reactions.addAll(StreamClient.getReactions(activityId!!).filter { !blockedUsers.contains(it.userID) })

            } else {
                reactions.addAll(StreamClient.getChildReactions(reactionId).filter { !blockedUsers.contains(it.userID) })
            }
            viewAdapter?.notifyDataSetChanged()
            // Rebinds the same layout manager and adapter to the view found by id.
            recyclerView = findViewById<RecyclerView>(R.id.comment_recycle_view).apply {
                layoutManager = viewManager
                adapter = viewAdapter
            }
        }
    }

    fun hideKeyboard(view: View) {
        val inputManager: InputMethodManager = view.context
            .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

        inputManager.hideSoftInputFromWindow(view.windowToken, 0)

    }

    /**
     * Any touch closes the soft keyboard while some view has focus, then the event is dispatched
     * as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val v = currentFocus
        if (v != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Does nothing when nothing changed; otherwise it sends back the launching intent, with every
     * original extra plus the flag, and closes the screen.
     */
    fun childBackPress() {
        if (dataUpdated) {
            intent.putExtra("dataUpdated", dataUpdated)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    fun validationPrompt() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Empty Comment")
        builder.setMessage("Enter text to comment")
        builder.setPositiveButton("Ok") {_,_ ->
            //do nothing
        }

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * When data changed, the result is set and finish is called, and onBackPressed still runs
     * afterwards. With no change, only onBackPressed runs, leaving the default result.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (dataUpdated) {
            intent.putExtra("dataUpdated", dataUpdated)
            setResult(RESULT_OK, intent)
            finish()
        }
        onBackPressed()
        return true
    }
}
