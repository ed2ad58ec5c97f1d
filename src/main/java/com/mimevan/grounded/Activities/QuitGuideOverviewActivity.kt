/*
 * Shows a fixed quit-overview layout under a titled toolbar with an up arrow, logging a
 * screen-view analytics event when created.
 */
package com.mimevan.grounded.Activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.R

class QuitGuideOverviewActivity : AppCompatActivity() {

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quit_guide_overview)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("screen_view_QuitGuideOverviewActivity", null)
        // setSupportActionBar above must run first; before it supportActionBar is null and the !!
        // would throw.
        supportActionBar!!.title = "Quit Overview"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

    }

    /**
     * The up arrow goes back to the previous screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
