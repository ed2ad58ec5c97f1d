/*
 * Shows one list of text items chosen by the "selectedPack" string extra, which also becomes the
 * action bar title. Four known pack names each map to a list in GroundedConstants, which is handed
 * to MotivationQuoteListAdapter. Any other value, including a missing extra, falls back to the
 * tips list.
 */
package com.mimevan.grounded.Activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.Adapters.MotivationQuoteListAdapter
import com.mimevan.grounded.Constants.GroundedConstants
import com.mimevan.grounded.R

class MotivationalQuoteListActivity : AppCompatActivity() {

    lateinit var viewPage: View
    private var groundedConstants = GroundedConstants()
    private var packType = ""
    private lateinit var newRecyclerView: RecyclerView
    private lateinit var firebaseAnalytics : FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_motivational_quote_list)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("screen_view_MotivationQuoteListActivity", null)

        newRecyclerView = findViewById(R.id.recyclerViewPackQuote)
        newRecyclerView.layoutManager = LinearLayoutManager(this)
        newRecyclerView.setHasFixedSize(true)

        // A missing extra becomes the string "null" through toString, which matches no pack name
        // and reaches the else branch.
        packType = intent.getStringExtra("selectedPack").toString()
        // supportActionBar is asserted non-null, so this throws if the theme provides no action
        // bar.
        supportActionBar!!.title = packType
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Matching is by exact, case-sensitive title text, so callers must pass these strings
        // verbatim.
        if(packType == "Tips to Quit") {
            val adapter = MotivationQuoteListAdapter(groundedConstants.tips, 17)
            newRecyclerView.adapter = adapter
        } else if (packType == "Quitting Quotes") {
            val adapter = MotivationQuoteListAdapter(groundedConstants.quittingQuotes, 17)
            newRecyclerView.adapter = adapter
        } else if (packType == "Motivated to Quit") {
            val adapter = MotivationQuoteListAdapter(groundedConstants.motivationalQuotes, 17)
            newRecyclerView.adapter = adapter
        } else if (packType == "Grounded Affirmations") {
            // Affirmations pass 3 where every other pack passes 17 as the adapter's second
            // argument.
            val adapter = MotivationQuoteListAdapter(groundedConstants.affirmationQuotes, 3)
            newRecyclerView.adapter = adapter
        } else {
            val adapter = MotivationQuoteListAdapter(groundedConstants.tips, 17)
            newRecyclerView.adapter = adapter
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK and non-null data reads the returned "selectedPack"
        // value.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            val selectedPack = data.getStringExtra("selectedPack")
            if (!selectedPack.isNullOrEmpty()) {
                data.getStringExtra("selectedPack").toString()
            }
        }
    }

    /**
     * Up navigation acts like Back and closes the list.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
