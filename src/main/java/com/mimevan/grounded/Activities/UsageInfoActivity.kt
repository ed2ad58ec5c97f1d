package com.mimevan.grounded.Activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.Managers.CurrencyManager
import com.mimevan.grounded.Managers.MeasurementManager
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.Managers.StatsManager
import com.mimevan.grounded.databinding.ActivityUsageInfoBinding

/**
 * The user's goal and usage: groundedMode (0 quit, 1 t-break, 2 track), tBreakLength,
 * usageMethod, usageFrequency, pricePerGram, gramsPerUsage and usagePerDay, and from them the daily
 * limits gramsPerDay and pricePerDay. The stats, timer, health stats, achievements and track-mode
 * check-ins read these keys.
 */
class UsageInfoActivity : AppCompatActivity() {
    private lateinit var binding: ActivityUsageInfoBinding
    private lateinit var preferencesManager: PreferencesManager
    private lateinit var firebaseAnalytics : FirebaseAnalytics
    private var updateUsageInfoOnly = false

    private var usageMethod = "Bowls"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUsageInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("screen_view_UsageInfoActivity", null)

        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        preferencesManager = PreferencesManager(this)
        // Without the extra this screen is part of setup and the button reads "Next".
        updateUsageInfoOnly = intent.getBooleanExtra("updateUsageInfoOnly", false)
        if (updateUsageInfoOnly) {
            binding.saveUsageInfoBtn.text = "Save"
        } else {
            binding.saveUsageInfoBtn.text = "Next"
        }

        setupGoalOptions()
        setupUsageOptions()
        setupAmounts()

        setupSaveUsageInfoBtn()
    }

    private fun setupGoalOptions() {
        binding.goalCustomSegmentedControl.setup(
            "What is your goal?",
            listOf("Quit", "T-Break", "Track"),
            listOf("Stop using for good.", "Take a break to lower your tolerance.", "Keep track of how much you use."),
            3,
            isReversible = false,
            onInfoClicked = {},
            // The t-break length only matters for a t-break.
            onSelectionChanged = { index -> updateTBreakLengthVisibility(index) },
            initialSelectedIndex = preferencesManager.getInt("groundedMode", 0)
        )

        // Indices 0 to 2 are read back as 7, 14 and about 30 days.
        binding.tBreakCustomSegmentedControl.setup(
            "How long is your t-break?",
            listOf("1 Week", "2 Weeks", "1 Month"),
            listOf(null, null, null),
            3,
            isReversible = false,
            onInfoClicked = {},
            onSelectionChanged = {},
            initialSelectedIndex = preferencesManager.getInt("tBreakLength", 0)
        )
    }

    private fun updateTBreakLengthVisibility(goalIndex: Int) {
        binding.tBreakLengthGroupView.visibility = if (goalIndex == 1) View.VISIBLE else View.GONE
    }

    private fun setupUsageOptions() {
        // Higher indices mean more frequent use, which the health stats weigh as more severe.
        binding.usageFrequencySegmentedControl.setup(
            "How often do you use?",
            listOf("Occasionally", "Weekly", "Daily"),
            listOf(null, null, null),
            3,
            isReversible = false,
            onInfoClicked = {},
            onSelectionChanged = {},
            initialSelectedIndex = preferencesManager.usageFrequency
        )

        val usageMethodDropdown = binding.usageMethodDropdown
        usageMethodDropdown.apply {
            setTitle("How do you usually use?")
            setOptions(SessionInformationActivity.usageMethods) { selectedOption ->
                updateUsageLabels(selectedOption)
            }
        }
        usageMethod = preferencesManager.usageMethod ?: usageMethod
        usageMethodDropdown.setInitialSelection(usageMethod)
    }

    private fun updateUsageLabels(methodType: String) {
        usageMethod = methodType
        // For example "Bowls" gives "Amount per Bowl" and "Bowls per Day".
        binding.gramsPerMthd.text = "Amount per ${methodType.removeSuffix("s")}"
        binding.usagePerDayLbl.text = "$methodType per Day"
    }

    private fun setupAmounts() {
        // The amounts are in the unit and currency chosen on the measurement screen.
        binding.currencySymbolTV.text = CurrencyManager(this).currencySymbol
        binding.measurementSymbolTV.text = MeasurementManager(this).weightSymbol

        binding.pricePerGram.setText(preferencesManager.pricePerGram.toString())
        binding.gramsPerUsage.setText(preferencesManager.gramsPerUsage.toString())
        binding.usagePerDay.setText(preferencesManager.usagePerDay.toString())
    }

    private fun setupSaveUsageInfoBtn() {
        binding.saveUsageInfoBtn.setOnClickListener {
            val groundedMode = binding.goalCustomSegmentedControl.getSelectedIndex() ?: 0
            preferencesManager.putInt("groundedMode", groundedMode)
            binding.tBreakCustomSegmentedControl.getSelectedIndex()?.let {
                preferencesManager.putInt("tBreakLength", it)
            }
            binding.usageFrequencySegmentedControl.getSelectedIndex()?.let {
                preferencesManager.usageFrequency = it
            }
            preferencesManager.usageMethod = usageMethod

            // A field left empty or not a number keeps the value stored before.
            preferencesManager.pricePerGram = binding.pricePerGram.text.toString().toFloatOrNull() ?: preferencesManager.pricePerGram
            preferencesManager.gramsPerUsage = binding.gramsPerUsage.text.toString().toFloatOrNull() ?: preferencesManager.gramsPerUsage
            preferencesManager.usagePerDay = binding.usagePerDay.text.toString().toFloatOrNull() ?: preferencesManager.usagePerDay
            // The daily limits that a track-mode check-in is held to.
            val gramsPerDay = preferencesManager.gramsPerUsage * preferencesManager.usagePerDay
            preferencesManager.putFloat("gramsPerDay", gramsPerDay)
            // The price is per gram in every unit, so the day's money comes from the stats' own rule.
            val stats = StatsManager(this).apply { setupStatCalculations() }
            preferencesManager.putFloat("pricePerDay", (stats.savedPerMinute * stats.minutesInADay).toFloat())

            // Editing from settings returns there, and the setup flow moves on to the start date.
            if (!updateUsageInfoOnly) {
                startActivity(Intent(this, StartDateActivity::class.java))
            }
            firebaseAnalytics.logEvent("usage_info_updated", null)
            // Closes this screen after starting the next one, so Back does not return here.
            onBackPressed()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
