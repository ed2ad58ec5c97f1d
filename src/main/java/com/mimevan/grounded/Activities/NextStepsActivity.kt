/*
 * Shows the screen a user reaches after a relapse, offering to change or keep the start date. In
 * onCreate it logs a screen-view event, may pop up a streak dialog, fills a random quote from the
 * combined quitting, relapse-quote and relapse-tip lists, and wires the two buttons. The dialog
 * field is assigned during onCreate and dismissed again in onDestroy.
 */
package com.mimevan.grounded.Activities

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.Classes.MotivationalQuote
import com.mimevan.grounded.Classes.StreakObj
import com.mimevan.grounded.Classes.TextViewHelperObj
import com.mimevan.grounded.Constants.GroundedConstants
import com.mimevan.grounded.R
import com.mimevan.grounded.SetupActivities.MainActivity
import com.mimevan.grounded.databinding.ActivityNextStepsBinding

class NextStepsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityNextStepsBinding
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private val constants = GroundedConstants()

    private val textViewHelper = TextViewHelperObj()

    /**
     * Decides whether the streak popup appears and fills its views; it is var but only read here.
     */
    private var streak = StreakObj()

    /**
     * Always assigned in showStreakPopUp from onCreate, even when the popup is not shown, so
     * onDestroy can dismiss it.
     */
    private lateinit var mDialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNextStepsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // Initialize Firebase Analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("screen_view_NextStepsActivity", null)

        // show streak pop up
        showStreakPopUp()

        supportActionBar?.setTitle("")

        // The relapse quotes and tips are appended to this list, so the random pick below draws
        // from all three sources.
        val quittingQuotes = constants.quittingQuotes
            quittingQuotes.addAll(constants.relapseQuotes)
            quittingQuotes.addAll(constants.relapseTips)

        // Select a quote
        selectQuote(quittingQuotes)

        binding.changeDateBtn.setOnClickListener {
            startActivity(Intent(this, StartDateActivity::class.java))
        }

        binding.keepDateBtn.setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    /**
     * Picks a uniformly random entry, such as index 2 of a 5-item list. random() on empty indices
     * throws, so the list must not be empty.
     */
    private fun selectQuote(quoteArray: ArrayList<MotivationalQuote>) {
        var quote: String?
        val randomIndex = quoteArray.indices.random()
        quote = quoteArray[randomIndex].quote
        binding.nextStepsQuote.text = quote

        // Adjust font of quote depending on length of quote
        textViewHelper.autoSizeTextView(binding.nextStepsQuote, 8, 16)
    }

    private fun showStreakPopUp() {
        mDialog = Dialog(this)
        mDialog.setContentView(R.layout.streak_popup)
        mDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The dialog is built every time but shown only when StreakObj allows it.
        if (streak.showStreakPopUp(this)) {

            streak.setupStreakViewController(mDialog, this, this)

            // continue button code
            val continueBtn = mDialog.findViewById(R.id.streakContinueBtn) as Button
            continueBtn.setOnClickListener {
                mDialog.dismiss()
            }

            mDialog.show()
        }
    }

    override fun onDestroy() {
        // Dismissing here keeps the dialog from outliving the activity's window.
        mDialog.dismiss()
        super.onDestroy()
    }
}
