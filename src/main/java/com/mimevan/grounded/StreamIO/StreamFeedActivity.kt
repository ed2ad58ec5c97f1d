package com.mimevan.grounded.StreamIO

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.Database.MyDBHandler
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.databinding.ActivityStreamFeedBinding
import io.getstream.core.models.EnrichedActivity

class StreamFeedActivity : AppCompatActivity() {
    //View setup
    private lateinit var binding: ActivityStreamFeedBinding
    private lateinit var viewManager: RecyclerView.LayoutManager
    /**
     * Built on first access and reads activities and userId then, so it must not be touched before
     * onCreate has set both.
     */
    private val viewAdapter: ActivityAdapter by lazy { ActivityAdapter(activities,userId.toString(), this@StreamFeedActivity) }
    private lateinit var activities: ArrayList<EnrichedActivity>

    //Firebase setup
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    //General variables
    private lateinit var userId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStreamFeedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.feedToolbar)

        //Firebase stuff
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("screen_view_StreamFeedActivity", null)

        val actionBar = supportActionBar
        //Set the title of the app bar
        val timelineString = intent.getStringExtra("feed")
        actionBar?.title = when (timelineString) {
            "timeline" -> "Timeline"
            "TBreak" -> "T-Break Community"
            "Quit" -> "Quit Community"
            "user" -> "My Posts"
            else -> "Community"
        }

        //Set the back button to act as a way to go to the community menu activity
        actionBar?.setDisplayHomeAsUpEnabled(true)

        //Code for finding the activities
        val preferences = PreferencesManager(this)
        // With no stored userId, toString() turns the null into the text "null" rather than
        // throwing.
        userId = preferences.getString("userId", null).toString()

        //Call the getEnrichedActivities function which will update the activities var
        // Paging starts again at the first page, whichever feed was open before.
        resetStreamClient()
        activities = getEnrichedActivities()

        //Get the RecycleView and layout
        binding.activityRecycleView.apply {
            layoutManager = LinearLayoutManager(this@StreamFeedActivity)
            adapter = viewAdapter
            // Holds back restoring the saved scroll position until the adapter has at least one
            // item.
            adapter?.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        }

        //Do certain things when on certain kinds of feeds.
        if (timelineString != "Quit" && timelineString != "TBreak"){
            // The new post button stays visible only on the Quit and T-Break feeds.
            binding.addPost.visibility = View.GONE
        }

        // The Following and Blocked buttons appear only on the timeline feed.
        if (timelineString != "timeline"){
            binding.followingBtn.visibility = View.GONE
            binding.blockedBtn.visibility = View.GONE
        }



        //Add new post button. Starts the new post Activity
        binding.addPost.setOnClickListener(){
            // Request code 1 is the value onActivityResult checks before reloading the feed.
            val intent = Intent(this, StreamPostActivity::class.java).apply{}
            //Store data from the other activity. Need to since this is looking
            // for a result

            //Get the activity - Make an intent with the current call and start the activity with said intent
            startActivityForResult(intent, 1)
        }

        //Following button. Starts the following Activity
        binding.followingBtn.setOnClickListener(){
            val intent = Intent(this, StreamFollowingActivity::class.java)
            //Get the activity
            startActivity(intent)
        }
        //Blocked button. Starts the activity
        binding.blockedBtn.setOnClickListener(){
            val intent = Intent(this, BlockedUsersActivity::class.java)
            //Get the activity
            startActivity(intent)
        }
    }


    private fun getBlockedUsers(): List<String> {
        //Get block list
        val myDBHandler = MyDBHandler(this,null,null, 1)
        // A null block list counts as empty, so no posts are filtered out.
        return myDBHandler.getBlockList() ?: emptyList()
    }

    /**
     * Any exception from the fetch gives an empty list, an analytics event and an error dialog, so
     * onCreate still finishes.
     */
    fun getEnrichedActivities(): ArrayList<EnrichedActivity>{
        val blocked = getBlockedUsers()
        var enriched = ArrayList<EnrichedActivity>()
        try{
            // Drops every activity whose actor id is on the local block list.
            enriched = StreamClient.getEnrichedActivities().filter{ !blocked.contains(it.actor.id) }.toCollection(ArrayList())
        }catch(e:Exception){
            //Log it
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "enriched_activities_error")
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "error_message")
            bundle.putString("error_description", "$e")
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
            //Show error
            showErrorDialog() //tell user problem
        }
        return enriched
    }

    private fun showErrorDialog() {
        // Create an alert dialog with the appropriate message and buttons
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Community Error")
        builder.setMessage("Error accessing community. Please email the developer at developer@app.example to fix this issue.")


        // Set up the positive button
        builder.setPositiveButton("OK") { dialog, _ ->
            // Close the dialog on "OK"
            dialog.dismiss()
        }

        // Show the dialog
        builder.show()
    }

    //Called whenever the other activity sends data through.
    //The new post activity returns here when it finishes.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //If the request is for the new post activity, reload the feed
        if(requestCode == 1){
            val finalResultCode: Int = resultCode
            // Refetch as many items as are loaded now, plus one for a new post. For example, 20
            // loaded and RESULT_OK gives a refetch of 21.
            var currentOffsetRange = activities.size
            if (finalResultCode == RESULT_OK) {
                currentOffsetRange += 1
                binding.activityRecycleView.layoutManager?.scrollToPosition(0)
            }
            // Refills the same list object instead of assigning a new one to activities.
            val blocked = getBlockedUsers()
            activities.clear()
            activities.addAll(StreamClient.getEnrichedActivitiesFromCurrentOffsetRange(
                currentOffsetRange).filter{ !blocked.contains(it.actor.id) })
            binding.activityRecycleView.adapter?.notifyDataSetChanged()
        }
    }

    //Resets Stream Client to have the user Id and token of the logged in user
    fun resetStreamClient() {
        // Reads the stored user id, the encrypted token and the IV that goes with it. Any of them
        // may be null if it was never stored.
        val encryptedPreferences = PreferencesManager(this)
        val userId = encryptedPreferences.getString("userId", null)
        val encryptedTokenPref = encryptedPreferences.getString("encrypted_userToken",
            null)
        val ivTokenPref = encryptedPreferences.getString("iv_userToken", null)
        StreamClient.setupStreamClient(userId, encryptedTokenPref, ivTokenPref)
    }

    //Creates the back button on the app bar which acts as a way to go to the community menu
    override fun onSupportNavigateUp(): Boolean {
        // Runs before leaving so the client carries the logged-in user's id and token again.
        resetStreamClient()
        onBackPressed()
        return true
    }


}
