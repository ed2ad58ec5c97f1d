/*
 * First screen: logs a screen-view event, and its begin button creates the entries and sessions
 * tables through MyDBHandler before opening MeasurementOptionsActivity. Table creation runs again
 * on every tap of the button.
 */
package com.mimevan.grounded.Activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.Database.MyDBHandler
import com.mimevan.grounded.databinding.ActivityWelcomeBinding

class WelcomeActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWelcomeBinding
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("screen_view_WelcomeActivity", null)

        // Begin button creates the tables and opens the measurement options
        binding.beginButton.setOnClickListener {
            // Runs synchronously on the main thread, so the tables exist before the next activity
            // starts.
            createEntriesTable()
            // Start MeasurementOptionsActivity
            val startMeasurementActivity = Intent(
                this@WelcomeActivity,
                MeasurementOptionsActivity::class.java
            )
            startActivity(startMeasurementActivity)
        }
    }
    fun createEntriesTable(){
        // initialize database handler
        val db = MyDBHandler(this, null, null, 1)

        // Entries table is created before sessions; each call goes through the same local handler
        // instance.
        db.createEntriesTable()
        db.createSessionsTable()
    }
}
