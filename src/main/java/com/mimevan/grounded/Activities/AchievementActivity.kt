/*
 * Shows one achievement screen from values passed by the launching intent: an image resource id
 * and a days-grounded text. onCreate inflates the view binding and installs its toolbar as the
 * action bar before filling the views, because the views are reached through the binding. The up
 * arrow then closes the screen the same way the back button does.
 */
package com.mimevan.grounded.Activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.databinding.ActivityAchievementBinding

class AchievementActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAchievementBinding
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAchievementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // The !! relies on setSupportActionBar having just installed the binding's toolbar as the
        // action bar.
        val actionbar = supportActionBar!!
        actionbar.title = ""  //set actionbar title

        //set back button
        actionbar.setDisplayHomeAsUpEnabled(true)

        setupAchievementView()
        // Log screen view
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("screen_view_AchievementActivity", null)
    }


    override fun onSupportNavigateUp(): Boolean {
        //To give the same effect as closing the activity when the arrow in the actionbar is clicked as pressing the back button
        onBackPressed()
        return true
    }

    private fun setupAchievementView() {
        val daysGrounded = getStringExtra("daysGrounded")
        // If the imageResource extra is missing, the value falls back to 0.
        setImageResource(intent.getIntExtra("imageResource", 0))
        setGroundedCount(daysGrounded)
    }

    private fun setGroundedCount(daysGrounded: String) {
        binding.daysGrounded.text = daysGrounded
    }

    private fun getStringExtra(name: String): String {
        // If the extra is absent, toString turns the null into the text "null", and that text is
        // then shown as the count.
        val returnedValue = intent.getStringExtra(name).toString()
        return returnedValue
    }

    private fun setImageResource(imageResource: Int) {
        binding.achievementImage.setImageResource(imageResource)
    }
}
