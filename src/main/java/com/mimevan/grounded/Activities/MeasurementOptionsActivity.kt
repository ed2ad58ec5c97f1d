/*
 * Lets the user pick a unit for amounts (index 0 g, 1 oz, 2 mg, 3 ml) and a currency, saves both
 * to preferences, and rescales stored values when the unit changes. onCreate seeds the dropdown
 * and segmented control from saved preferences, then wires the button. On click, a changed unit
 * converts gramsPerUsage, gramsPerDay and each database entry's grams through one conversion
 * function. The currency is then stored, and the screen opens MainActivity or UsageInfoActivity
 * before closing itself. The updateMeasurementInfoOnly extra chooses both the button label and
 * that destination.
 */
package com.mimevan.grounded.Activities

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.Classes.EntryObj
import com.mimevan.grounded.CustomViews.CustomSegmentedControlView
import com.mimevan.grounded.Database.MyDBHandler
import com.mimevan.grounded.Managers.CurrencyManager
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.R
import com.mimevan.grounded.SetupActivities.MainActivity
import com.mimevan.grounded.databinding.ActivityMeasurementOptionsBinding

import java.util.Locale

class MeasurementOptionsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMeasurementOptionsBinding
    private lateinit var currencyManager: CurrencyManager
    private lateinit var firebaseAnalytics : FirebaseAnalytics
    /**
     * Unit index loaded from preferences in setupMeasurementOptions; on save it is compared with
     * the control's selection to decide whether any conversion runs.
     */
    private var originalMeasurement: Int? = null
    private var updateMeasurementInfoOnly = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMeasurementOptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("screen_view_MeasurementOptionsActivity", null)

        val supportActionBar = supportActionBar
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        currencyManager = CurrencyManager(this)
        // True when opened only to edit settings; false in the flow that continues to
        // UsageInfoActivity.
        updateMeasurementInfoOnly = intent.getBooleanExtra("updateMeasurementInfoOnly", false)
        if (updateMeasurementInfoOnly) {
            binding.saveMeasurementOptionsBtn.text = "Save"
        } else {

            binding.saveMeasurementOptionsBtn.text = "Next"
        }
        setupDropDownView()
        setupMeasurementOptions()

        setupSaveMeasurementsBtn()
    }


    private fun setupDropDownView() {
        val customDropdown = binding.currencyDropdown
        customDropdown.setTitle("Select Currency")

        customDropdown.setOptions(currencyManager.getCurrencies()) { selectedOption ->
            println("Selected option: $selectedOption")
        }

        val sharedPreferencesManager = PreferencesManager(this);
        // Falls back to "USD - $" when no currency was saved yet.
        val selectedOption = sharedPreferencesManager.getString("currency", "USD - $")
        if (selectedOption != null) {
            customDropdown.setInitialSelection(selectedOption)
        };
    }


    private fun setupMeasurementOptions() {
        // Access the user's chosen measurement
        originalMeasurement = PreferencesManager(this).getInt("measurement")


        // The option order defines the unit indices stored under "measurement" and read by
        // updateUserPreferencesMeasurement, so reordering it changes the meaning of saved values
        // and conversions.
        val customSegmentedControl = findViewById<CustomSegmentedControlView>(R.id.customSegmentedControl)
        customSegmentedControl.setup(
            title = "Select Scale Type",
            options = listOf("g", "oz", "mg", "ml"),
            infoText = listOf(null, null, null, null),
            columns = 4,
            isReversible = false,
            onInfoClicked = {
                // Define what happens when a configuration button is clicked
            },
            onSelectionChanged = { index ->
                println("Selected index: $index")
            },
            initialSelectedIndex = originalMeasurement
        )
    }

    private fun setupSaveMeasurementsBtn(){
        binding.saveMeasurementOptionsBtn.setOnClickListener {
            // Any exception inside the listener is caught below and dropped, so the remaining
            // steps, including navigation, are skipped without feedback.
            try {
                val sharedPreferencesManager = PreferencesManager(this);
                val selectedIndex = binding.customSegmentedControl.getSelectedIndex()
                // A null selection also differs from a stored index, but the inner null check then
                // skips every write.
                if (originalMeasurement != selectedIndex) {
                    val gramsPerUsage = sharedPreferencesManager.getFloat("gramsPerUsage", 0.2f).toDouble()
                    // Re-read from preferences so the conversion starts from the unit actually
                    // stored, not only the value captured when the screen opened.
                    originalMeasurement =
                        sharedPreferencesManager.getInt("measurement")

                    if (selectedIndex != null) {
                        sharedPreferencesManager.putInt("measurement", selectedIndex)
                        // gramsPerUsage and gramsPerDay are converted with the same factor as the
                        // entries, so all stay in the new unit. An unset gramsPerUsage starts from
                        // the default 0.2.
                        sharedPreferencesManager.putFloat("gramsPerUsage",updateUserPreferencesMeasurement(originalMeasurement, selectedIndex, gramsPerUsage).toFloat())
                        sharedPreferencesManager.putFloat("gramsPerDay",updateUserPreferencesMeasurement(originalMeasurement, selectedIndex, sharedPreferencesManager.getFloat("gramsPerDay").toDouble()).toFloat())

                        // Entries are converted and written back one at a time after the
                        // preferences change; an exception partway stops the loop and lands in the
                        // catch.
                        val entries = getEntries()
                        updateEntryGramMeasurement(entries, originalMeasurement!!, selectedIndex!!)
                    }
                }
                val customDropdown = binding.currencyDropdown
                val selectedOption: String? = customDropdown.selectedOption
                if (selectedOption != null) {
                    sharedPreferencesManager.putString("currency", selectedOption)
                }

                if (updateMeasurementInfoOnly){
                    startActivity(Intent(this, MainActivity::class.java))
                } else {
                    //  NAVIGATE TO THE NEW SCREEN
                    startActivity(Intent(this, UsageInfoActivity::class.java))
                }
                firebaseAnalytics.logEvent("measurement_updated", null)
                // Closes this screen after starting the next one, so Back from the new screen does
                // not return here.
                onBackPressed()
            } catch (e: Exception) {
                // Errors are ignored
            }

        }
    }

    /**
     * Opens the database handler and returns its entries as a mutable list, replacing an empty
     * result with a fresh empty list.
     */
    private fun getEntries(): ArrayList<EntryObj> {
        val db = MyDBHandler(this, null, null, 1)
        var entries = db.getEntries() as ArrayList<EntryObj>
        if (entries.isNullOrEmpty()) {
            entries = ArrayList()
        }
        return entries
    }

    /**
     * Rewrites each entry's grams in the new unit through updateUserPreferencesMeasurement and
     * persists it with updateEntry; an empty list opens no database handler.
     */
    private fun updateEntryGramMeasurement(entries: ArrayList<EntryObj>, originalMeasurement: Int?, newMeasurement: Int?){
        if (entries.size != 0) {
            val db = MyDBHandler(this, null, null, 1)

            for (entry in entries) {
                entry.grams = updateUserPreferencesMeasurement(originalMeasurement, newMeasurement, entry.grams).toDouble()
                db.updateEntry(entry)
            }
        }
    }

    /**
     * Converts weight from unit index originalMeasurement to newMeasurement, then rounds to three
     * decimals. For example, 0.2 g to oz gives 0.2 / 28.3495 ≈ 0.00705, formatted "0.007",
     * returned as 0.007f. The same index, unknown indices, and g to ml or ml to g leave the value
     * as given, only rounded. A null weight throws.
     */
    private fun updateUserPreferencesMeasurement(originalMeasurement: Int?, newMeasurement: Int?, weight: Double?): Float {
        var convertedWeight: Double = weight!! // Default to the original weight

        when (originalMeasurement) {
            0 -> when (newMeasurement) {
                1 -> convertedWeight /= 28.3495 // Convert from g to oz
                2 -> convertedWeight *= 1000 // Convert from g to mg
                3 -> "" // Convert from g to ml (assuming density of water)
            }
            1 -> when (newMeasurement) {
                0 -> convertedWeight *= 28.3495 // Convert from oz to g
                2 -> convertedWeight *= 28349.523 // Convert from oz to mg
                3 -> convertedWeight *= 29.574 // Convert from oz to ml (assuming density of water)
            }
            2 -> when (newMeasurement) {
                0 -> convertedWeight /= 1000 // Convert from mg to g
                1 -> convertedWeight /= 28349.523 // Convert from mg to oz
                3 -> convertedWeight /= 1000 // Convert from mg to ml (assuming density of water)
            }
            3 -> when (newMeasurement) {
                0 -> ""
                1 -> convertedWeight /= 29.574
                2 -> convertedWeight *= 1000
            }
        }
        // Locale.US keeps "." as the decimal separator so toFloat can parse the string; magnitudes
        // below 0.0005 round to 0.
        val formattedString = String.format(Locale.US, "%.3f", convertedWeight)
        return formattedString.toFloat()
    }


    /**
     * Up in the action bar behaves like Back.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
