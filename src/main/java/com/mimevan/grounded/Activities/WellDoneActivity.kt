/*
 * Shows a completion screen. onCreate inflates the binding and logs a screen-view analytics event.
 * It then offers the streak dialog and fills the tip and quote views with entries picked at random
 * from the constants lists. Its continue button opens the main menu. showStreakPopUp assigns
 * mDialog on every run, whether or not the dialog is shown, and onDestroy relies on that when it
 * dismisses the dialog.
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
import com.mimevan.grounded.databinding.ActivityWellDoneBinding

class WellDoneActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWellDoneBinding
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Assigned unconditionally in showStreakPopUp, which onCreate calls, so onDestroy can dismiss
     * it even when the dialog never appeared.
     */
    lateinit var mDialog: Dialog
    private val constants = GroundedConstants()
    private val textViewHelper = TextViewHelperObj()
    private val streak = StreakObj()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWellDoneBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setSupportActionBar(binding.toolbar)
        // Obtain the FirebaseAnalytics instance.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("screen_view_WellDoneActivity", null)



        showStreakPopUp()


        // A single space keeps the toolbar from showing a title.
        supportActionBar!!.title = " "
        val quoteArray = constants.tips
        selectTip(quoteArray)
        val quittingQuotesArray = constants.quittingQuotes
        selectQuote(quittingQuotesArray)


        // Go to the main menu
        binding.wellDoneContinueBtn.setOnClickListener {
            // No flags are set and this activity is not finished, so it stays on the back stack
            // beneath MainActivity.
            val buttonIntent = Intent(this, MainActivity::class.java)
            startActivity(buttonIntent)
        }
    }

    private fun showStreakPopUp(){
        // popup view
        mDialog = Dialog(this)
        mDialog.setContentView(R.layout.streak_popup)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The dialog is always built, but StreakObj decides whether it is wired up and shown.
        if(streak.showStreakPopUp(this)) {
            streak.setupStreakViewController(mDialog, this, this)

            val streakContinueBtn: Button = mDialog.findViewById(R.id.streakContinueBtn)
            streakContinueBtn.setOnClickListener {
                // Closing the alert dialog
                mDialog.dismiss()
            }

            mDialog.show()
        }
    }


    fun selectTip(quoteArray: ArrayList<MotivationalQuote>){
        // Picks any valid index with equal chance; an empty list makes random() throw
        // NoSuchElementException.
        val r = quoteArray.indices.random()
        val quote = quoteArray[r].quote.toString()

        val tipTextView: TextView = findViewById(R.id.wellDoneTip)
        tipTextView.text = quote
        // The tip is auto-sized within 8 to 14, while the quote in selectQuote uses a larger upper
        // bound of 16.
        textViewHelper.autoSizeTextView(tipTextView, 8, 14)
    }

    fun selectQuote(quoteArray: ArrayList<MotivationalQuote>){
        val r = quoteArray.indices.random()
        val quote = quoteArray[r].quote.toString()

        val quoteTextView: TextView = findViewById(R.id.wellDoneQuote)
        quoteTextView.text = quote
        textViewHelper.autoSizeTextView(quoteTextView, 8, 16)
    }

    override fun onDestroy() {
        // Dismissing here keeps the dialog window from outliving its activity.
        mDialog.dismiss()
        super.onDestroy()
    }
}
