/*
 * Screen that shows a random quitting quote, logs analytics events and may pop up a streak dialog.
 * It then lets the user either change the tracking date, which opens StartDateActivity, or keep
 * it, which opens MainActivity. showStreakPopUp always builds the dialog into mDialog, but it only
 * shows it when StreakObj agrees. onDestroy dismisses that dialog if it is still on screen.
 * Neither button finishes this activity, so it stays on the back stack beneath the screen it
 * opens.
 */
package com.mimevan.grounded.Activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.Classes.MotivationalQuote
import com.mimevan.grounded.Classes.StreakObj
import com.mimevan.grounded.Classes.TextViewHelperObj
import com.mimevan.grounded.Constants.GroundedConstants
import com.mimevan.grounded.R
import com.mimevan.grounded.SetupActivities.MainActivity
import com.mimevan.grounded.databinding.ActivityTrackNextStepsBinding

class TrackNextStepsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTrackNextStepsBinding
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private val constants = GroundedConstants()
    private val textViewHelper = TextViewHelperObj()
    /**
     * Built in every onCreate, whether or not it is shown.
     */
    private lateinit var mDialog: Dialog
    private val streak = StreakObj()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrackNextStepsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        // Uses findViewById, so it must come after setContentView.
        selectQuote(constants.quittingQuotes)

        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("screen_view_TrackNextStepsActivity", null)

        showStreakPopUp()

        // Change the title of the action bar
        val actionBar = supportActionBar
        actionBar?.setTitle("Next Steps")

        binding.changeTrackDateBtn.setOnClickListener {
            firebaseAnalytics.logEvent("change_track_date", null)
            // Start StartDateActivity
            val startDateIntent = Intent(this, StartDateActivity::class.java)
            startActivity(startDateIntent)
        }
        binding.keepTrackDateBtn.setOnClickListener {
            firebaseAnalytics.logEvent("keep_track_date", null)
            // Start MainActivity
            val mainActivityIntent = Intent(this, MainActivity::class.java)
            startActivity(mainActivityIntent)
        }
    }

    override fun onDestroy() {
        // Dismissing a dialog that is still showing keeps its window from outliving the destroyed
        // activity. The isInitialized check guards against onCreate having failed before the
        // dialog was created.
        if (::mDialog.isInitialized && mDialog.isShowing) {
            mDialog.dismiss()
        }
        super.onDestroy()
    }

    fun selectQuote(quoteArray: ArrayList<MotivationalQuote>) {
        // Randomly select a quote
        val randomIndex = quoteArray.indices.random()
        val quote = quoteArray[randomIndex]

        // Show the selected quote text
        findViewById<TextView>(R.id.nextStepsTrackQuote).text = quote.quote

        textViewHelper.autoSizeTextView(
            findViewById<TextView>(R.id.nextStepsTrackQuote),
            8,
            16
        )
    }

    private fun showStreakPopUp() {
        mDialog = Dialog(this)
        mDialog.setContentView(R.layout.streak_popup)
        val window = mDialog.window
        // A transparent window background lets only the popup layout's own drawing show around its
        // content.
        window!!.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        // When this returns false, the configured dialog is discarded unseen.
        if (streak.showStreakPopUp(this)) {
            streak.setupStreakViewController(mDialog, this, this)
            mDialog.findViewById<Button>(R.id.streakContinueBtn).setOnClickListener {
                mDialog.dismiss()
            }
            mDialog.show()
        }
    }
}
