package com.mimevan.grounded.StreamIO

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.databinding.ActivityStreamFollowingBinding

class StreamFollowingActivity : AppCompatActivity() {
    //View setup
    private lateinit var binding: ActivityStreamFollowingBinding
    private var recyclerView: RecyclerView? = null
    /**
     * Assigned only inside the try below. If the fetch fails, it stays unset and the list gets no
     * adapter.
     */
    private lateinit var viewAdapter: RecyclerView.Adapter<*>
    private lateinit var viewManager: RecyclerView.LayoutManager
    //Firebase setup
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStreamFollowingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.followingToolbar)

        //Firebase stuff
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("screen_view_StreamFollowingActivity", null)

        val actionBar = supportActionBar
        //Set the title of the app bar
        actionBar?.title = "Following"

        //Set the back button to act as a way to go to the community menu activity
        actionBar?.setDisplayHomeAsUpEnabled(true)

        //Try to get the following list
        try {
            //Get the list and Recycle view
            val following = StreamClient.getFollowed()
            // Built only after getFollowed returns, so a failed fetch leaves the list empty and
            // shows the prompt instead.
            viewManager = LinearLayoutManager(this)
            viewAdapter = FollowingAdapter(following)
            //Get the layout
            binding.followingRecycleView.apply {
                layoutManager = viewManager
                adapter = viewAdapter
            }
        } catch (e: Exception) {
            //Account couldn't connect.
            accountIssuePrompt()
        }
    }

    fun accountIssuePrompt() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Account Connection Error")
        builder.setMessage("There was an issue connecting your community account. To fix this, please contact the developer by going to Settings -> Contact Developer")
        // The handler is empty because an AlertDialog button already closes the dialog when
        // tapped.
        builder.setPositiveButton("Ok") { dialog, which -> }
        val dialog = builder.create()
        dialog.show()
    }



    //Creates the back button on the app bar which acts as a way to go to the community menu
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
