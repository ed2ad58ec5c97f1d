/*
 * Lists the community feeds a signed-in user can open and routes each choice to the matching
 * screen. On creation it reads the stored user id, encrypted token and its iv from
 * PreferencesManager and hands them to StreamClient.setupStreamClient, so the client is configured
 * before any button can be tapped. Each button and its image twin share the same handler body: set
 * the feed name, pass it to StreamClient.selectFeedType, then start StreamFeedActivity with that
 * name as the "feed" extra. The profile button alone opens UserProfileActivity instead.
 */
package com.mimevan.grounded.StreamIO

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.databinding.ActivityFeedNavigationBinding

class FeedNavigationActivity : AppCompatActivity() {

    private lateinit var binding : ActivityFeedNavigationBinding
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("screen_view_FeedNavigationActivity", null)
        supportActionBar!!.title = "Communities"

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Shared by all the click lambdas below; each one overwrites it before reading it, so the
        // value sent always matches the tapped control.
        var feed = "Quit"
        val prefsManager = PreferencesManager(this)
        // These three keys are the ones RestoreUserActivity writes; any key never written comes
        // back as null and is passed on as null.
        val userId = prefsManager.getString("userId", null)
        val userToken = prefsManager.getString("encrypted_userToken", null)
        val iv = prefsManager.getString("iv_userToken", null)
        StreamClient.setupStreamClient(userId, userToken, iv)



        // Selects the "user" feed and opens UserProfileActivity; here the extra key is "username"
        // and its value is the feed name.
        binding.profileBtn.setOnClickListener {
            feed = "user"
            StreamClient.selectFeedType(feed)
            val intent = Intent(this, UserProfileActivity::class.java)
            intent.putExtra("username", feed)
            startActivity(intent)
        }


        // The text button and the image below it run identical handlers, so tapping either opens
        // the same feed; the same pairing holds for the timeline, Quit and TBreak controls.
        binding.myPostsBtn.setOnClickListener {
            feed = "user"
            StreamClient.selectFeedType(feed)
            val intent = Intent(this, StreamFeedActivity::class.java)
            intent.putExtra("feed", feed)
            startActivity(intent)
        }

        binding.myPostsIV.setOnClickListener {
            feed = "user"
            StreamClient.selectFeedType(feed)
            val intent = Intent(this, StreamFeedActivity::class.java)
            intent.putExtra("feed", feed)
            startActivity(intent)
        }




        binding.timelineBtn.setOnClickListener {
            feed = "timeline"
            StreamClient.selectFeedType(feed)
            val intent = Intent(this, StreamFeedActivity::class.java)
            intent.putExtra("feed", feed)
            startActivity(intent)
        }

        binding.timelineIV.setOnClickListener {
            feed = "timeline"
            StreamClient.selectFeedType(feed)
            val intent = Intent(this, StreamFeedActivity::class.java)
            intent.putExtra("feed", feed)
            startActivity(intent)
        }

        binding.quitWeedCommunityBtn.setOnClickListener {
            feed = "Quit"
            StreamClient.selectFeedType(feed)
            val intent = Intent(this, StreamFeedActivity::class.java)
            intent.putExtra("feed", feed)
            startActivity(intent)
        }

        binding.quitWeedCommunityIV.setOnClickListener {
            feed = "Quit"
            StreamClient.selectFeedType(feed)
            val intent = Intent(this, StreamFeedActivity::class.java)
            intent.putExtra("feed", feed)
            startActivity(intent)
        }




        binding.tBreakCommunityBtn.setOnClickListener {
            feed = "TBreak"
            StreamClient.selectFeedType(feed)
            val intent = Intent(this, StreamFeedActivity::class.java)
            intent.putExtra("feed", feed)
            startActivity(intent)
        }

        binding.tBreakCommunityIV.setOnClickListener {
            feed = "TBreak"
            StreamClient.selectFeedType(feed)
            val intent = Intent(this, StreamFeedActivity::class.java)
            intent.putExtra("feed", feed)
            startActivity(intent)
        }
    }
    //Back button in action bar
    override fun onSupportNavigateUp(): Boolean {
        // Treats the toolbar up arrow as a back press; returning true tells the framework the
        // navigation was handled.
        onBackPressed()
        return true
    }

}
