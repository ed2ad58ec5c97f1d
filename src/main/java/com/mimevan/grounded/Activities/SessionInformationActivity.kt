/*
 * Collects the equipment and count for one session and returns them to the launching screen as an
 * activity result. onCreate inflates the layout, logs a screen view, then sets up the dropdown
 * before the save button. The dropdown seeds usageMethod from the "equipment" extra and updates it
 * on each selection through updateUsageInfoPage, which also relabels the count prompt. Saving
 * writes the values onto the launching intent and returns it with RESULT_OK.
 */
package com.mimevan.grounded.Activities

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.databinding.ActivitySessionInformationBinding

class SessionInformationActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySessionInformationBinding
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    companion object {
        /** The ways of use, offered here and on the usage info screen. */
        val usageMethods = arrayOf(
            "Bowls",
            "Joints",
            "Bongs",
            "Edibles",
            "Blunts",
            "Concentrates",
            "Vapes",
            "Dabs",
            "Bats",
            "Geebs"
        )
    }

    /**
     * Starts as "Bowls", is replaced by a non-empty "equipment" extra, then by each dropdown
     * choice; save sends back whatever value it holds at that moment.
     */
    private var usageMethod = "Bowls"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySessionInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("screen_view_SessionInformationActivity", null)

        supportActionBar!!.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
        }

        setupMethodDropDownView()

        setupSaveSessionBtn()
    }

    private fun setupMethodDropDownView() {
        val sessionMethodDropdown = binding.sessionMethodDropdown

        sessionMethodDropdown.apply {
            setTitle("What Equipment Did you Use?")
            setOptions(usageMethods) { selectedOption ->
                // Handle the selected option
                println("Selected option: $selectedOption")
                updateUsageInfoPage(selectedOption)
            }
        }


        // A missing extra becomes "", so an absent extra and an empty one both keep the current
        // default.
        val existingEquipment = intent.getStringExtra("equipment") ?: ""
        if (existingEquipment.isNotEmpty()) {
            usageMethod = existingEquipment
        }


        sessionMethodDropdown.setInitialSelection(usageMethod)
    }

    private fun setupSaveSessionBtn() {
        // The count arrives as an Int extra (0 when absent) but is written back below as a String,
        // so the receiver must read it as a String.
        binding.sessionFrequency.setText(intent.getIntExtra("sessionFrequency", 0).toString())
        binding.saveSessionBtn.setOnClickListener {
            try {
                // The launching intent is reused as the result, so its original extras travel back
                // alongside these overwritten ones.
                intent.putExtra("sessionDataEntered", "entered")
                intent.putExtra("equipment", usageMethod)
                intent.putExtra("sessionFrequency", binding.sessionFrequency.text.toString())
                setResult(RESULT_OK, intent)
                finish()

                firebaseAnalytics.logEvent("saved_entry_session", null)

                onBackPressed()
            } catch (e: Exception) {
            }
        }
    }

    private fun updateUsageInfoPage(methodType: String) {
        usageMethod = methodType
        // For example, "Vapes" gives "How Many Puffs?", while any name not listed falls through to
        // "How Many Hits?".
        binding.sessionFrequencyTV.text = when (methodType) {
            "Dabs" -> "How Many Dabs?"
            "Joints" -> "How Many Hits?"
            "Bowls" -> "How Many Hits?"
            "Bongs" -> "How Many Rips?"
            "Bats" -> "How Many Hits?"
            "Geebs" -> "How Many Hits?"
            "Blunts" -> "How Many Hits?"
            "Concentrates" -> "How Many Hits?"
            "Vapes" -> "How Many Puffs?"
            "Edibles" -> "How Many Bites?"
            else -> {
                "How Many Hits?"
            }
        }
    }

    /**
     * The up arrow acts like back, leaving without calling setResult.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
