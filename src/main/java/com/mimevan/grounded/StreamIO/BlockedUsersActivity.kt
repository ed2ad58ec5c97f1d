/*
 * Lists the users on the local block list. onCreate sets up the toolbar with an up arrow, logs a
 * screen view to Firebase Analytics and opens the local database. setupRecyclerView then reads the
 * blocked ids, fetches their user records through StreamClient and shows them with
 * BlockedUsersAdapter, which also receives the database handler.
 */
package com.mimevan.grounded.StreamIO

import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.Database.MyDBHandler
import com.mimevan.grounded.databinding.ActivityBlockedUsersBinding

import unnamed.BlockedUsersAdapter

// Shows the users stored in the local block list
class BlockedUsersActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBlockedUsersBinding
    private var recyclerView: RecyclerView? = null
    private var viewAdapter: RecyclerView.Adapter<*>? = null
    private var viewManager: RecyclerView.LayoutManager? = null
    private lateinit var dbHandler: MyDBHandler
    private lateinit var firebaseAnalytics : FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlockedUsersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.blockedToolbar)

        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        firebaseAnalytics.logEvent("screen_view_BlockedUsersActivity", null)

        val ab = supportActionBar
        ab?.title = "Blocked Users"
        ab?.setDisplayHomeAsUpEnabled(true)

        // Opened before setupRecyclerView, which reads the block list from it and hands it to the
        // adapter.
        dbHandler = MyDBHandler(this, null, null, 1)
        setupRecyclerView()
    }

    private fun setupRecyclerView(){
        val blockList = dbHandler.getBlockList()
        // An empty block list skips the fetch entirely, so the list stays blank and no message is
        // shown.
        if (blockList.isNotEmpty()){
            try {
                // Any exception while fetching or building the list leaves the screen empty and
                // shows a short message.
                val blockedUserList = StreamClient.getBlockedUsers(blockList)
                viewManager = LinearLayoutManager(this)
                viewAdapter = BlockedUsersAdapter(blockedUserList, dbHandler)
                binding.blockedRecyclerView.apply {
                    layoutManager = viewManager
                    adapter = viewAdapter
                }
            } catch (e: Exception){
                Toast.makeText(this, "Could not load blocked users", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * The toolbar's up arrow acts like the back button and closes this screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
