/*
 * Offers a menu of analysis screens, one per button. The urge-intensity button opens
 * LineGraphActivity for every user. Each of the three trigger buttons builds a PieGraphActivity
 * intent with a triggerType extra and passes it to goToPremiumContent. That method starts the
 * intent only for premium users and otherwise opens SalesPageActivity. The extra values must match
 * the keys that PieGraphActivity switches on, or the chart falls back to emotions.
 */
package com.mimevan.grounded.Activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.PieGraphActivity
import com.mimevan.grounded.SalesPage.SalesPageActivity
import com.mimevan.grounded.databinding.ActivityAnalysisOptionsBinding

class AnalysisOptionsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAnalysisOptionsBinding
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAnalysisOptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The supportActionBar read below refers to this toolbar, so this call has to come first.
        setSupportActionBar(binding.toolbar)

        val actionbar = supportActionBar!!
        actionbar.title = ""  //set actionbar title

        //set back button
        actionbar.setDisplayHomeAsUpEnabled(true)

        // Log screen view
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("screen_view_AnalysisOptionsActivity", null)


        //send to charts/graphs
        binding.urgeIntensityBtn.setOnClickListener {
            // This button skips the premium check, so it opens the line graph for every user.
            val Intent = Intent(this, LineGraphActivity::class.java)
            startActivity(Intent)
        }

        // display graphs if user is premium otherwise send them to the sales page
        binding.emotionTriggerBtn.setOnClickListener {
            val intent = Intent(this, PieGraphActivity::class.java).apply {
                putExtra("triggerType", "emotion")
            }
            goToPremiumContent(intent)
        }

        binding.copingTriggerBtn.setOnClickListener {
            val intent = Intent(this, PieGraphActivity::class.java).apply {
                putExtra("triggerType", "coping_mechanism")
            }
            goToPremiumContent(intent)
        }

        binding.peopleTriggerBtn.setOnClickListener {
            val intent = Intent(this, PieGraphActivity::class.java).apply {
                putExtra("triggerType", "people")
            }
            goToPremiumContent(intent)
        }
    }

    /**
     * Premium status is read from a new PreferencesManager on each click rather than once in
     * onCreate. For users without premium, the prepared intent is dropped and the sales page opens
     * instead.
     */
    private fun goToPremiumContent(intent: Intent) {
        val preferencesManager = PreferencesManager(this)

        if (preferencesManager.isPremiumUser()) startActivity(intent)
        else goToSalesPage()
    }
    private fun goToSalesPage() = startActivity(Intent(this, SalesPageActivity::class.java))


    override fun onSupportNavigateUp(): Boolean {
        onBackPressed() //To give the same effect as closing the activity when the arrow in the actionbar is clicked as pressing the back button
        // Returning true reports the up navigation as handled.
        return true
    }
}
