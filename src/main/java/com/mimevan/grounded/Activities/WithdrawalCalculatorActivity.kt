/*
 * Collects the user's personal data for the withdrawal calculator: birthday, gender, first-use
 * date, and mental health, medical and substance-use levels. On launch, onCreate inflates the
 * binding, creates the PreferencesManager, and then fills each picker from stored preferences. On
 * save, the current picker values are written back to those preferences and the screen closes.
 * preferencesManager is lateinit and must be assigned before setupDefaults runs, or the first read
 * would throw. Stored values act as the only link between visits, since each picker is rebuilt
 * from them on every launch.
 */
package com.mimevan.grounded.Activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.mimevan.grounded.CustomViews.CustomDatePickerView
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.R
import com.mimevan.grounded.databinding.ActivityWithdrawalCalculatorBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class WithdrawalCalculatorActivity : AppCompatActivity() {

    // viewBinding
    private lateinit var binding: ActivityWithdrawalCalculatorBinding

    // manages preferences
    private lateinit var preferencesManager: PreferencesManager

    // stores selected values
    private var selectedGender: String? = null
    /**
     * Each of these holds the stored index read during setup, and that index is passed as the
     * control's initial selection. Each stays null while nothing has been stored; save reads the
     * controls themselves instead of these fields.
     */
    private var selectedMedicalCondition: Int? = null
    private var selectedMentalHealthCondition: Int? = null
    private var selectedSubstanceUsePattern: Int? = null

    /// stores information about each segmented control options
    private val medicalConditionDescriptions = mapOf(
        0 to "You have no diagnosed medical conditions.",
        1 to "You have one or more diagnosed medical conditions."
    )
    /**
     * Keys match the option indexes of the substance-use control, from 0 for None through 4 for
     * Multiple Substances, in the same order as its description list.
     */
    private val substanceUsePatternDescriptions = mapOf(
        0 to "You do not use any other substances.",
        1 to "You smoke or use tobacco products.",
        2 to "You consume alcohol.",
        3 to "You consume other substances such as cocaine, heroin, or other illicit drugs.",
        4 to "You consume a combination of substances such as tobacco, alcohol, and other drugs."
    )

    /**
     * Looked up with !! inside the info callbacks, so any key used there that is missing here
     * would throw when its info button is tapped, not during setup.
     */
    private val reasonings = mapOf(
        "durationOfUse" to "The duration and severity of cannabis withdrawal are associated with the amount of cannabis consumed before cessation.",
        "mentalHealthConditions" to "Presence of mental health conditions can affect withdrawal severity and intensity.",
        "existingMedicalConditions" to "The presence of medical conditions can complicate the withdrawal process, leading to more severe symptoms and potentially longer durations.",
        "concurrentSubstance" to "Concurrent use of multiple substances can significantly increase the severity and duration of cannabis withdrawal symptoms due to the compounded effects of multiple substances.",
        "birthday" to "Different age groups experience withdrawal symptoms with varying intensity and duration.",
        "gender" to "Women may experience more severe and frequent withdrawal symptoms compared to men."
    )

    // MARK: -- Lifecylce
    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is inflated before setContentView so that binding.root and every binding
        // control exist before any setup code touches them.
        super.onCreate(savedInstanceState)
        this.binding = ActivityWithdrawalCalculatorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The toolbar must be installed before supportActionBar is read, because the !! on the
        // next use would otherwise throw on a null action bar.
        setSupportActionBar(binding.toolbar)
        // remove default title and show back button
        supportActionBar!!.apply {
            // An empty title keeps the toolbar blank, while the home-as-up arrow routes taps to
            // onSupportNavigateUp.
            title = ""
            setDisplayHomeAsUpEnabled(true)
        }

        // initialize preference manager
        preferencesManager = PreferencesManager(this)

        /// round edges of background views
        roundBackgroundEdges()

        /// setup user preferences
        setupDefaults()
        // Listeners are attached after setupDefaults, so a save tap always reads pickers that have
        // already been configured.
        setOnClickListeners()
    }

    /// Handles click events
    private fun setOnClickListeners() {
        // save button
        findViewById<Button>(R.id.saveBtn).setOnClickListener { save(it) }
        // info button
        findViewById<Button>(R.id.infoExplanationBtn).setOnClickListener { explain() }
    }

    /**
     * clipToOutline clips the layout's children to the outline of its background, so the rounded
     * shape applies to the content as well as the background.
     */
    private fun roundBackgroundEdges() {
        findViewById<LinearLayout>(R.id.userDataBackground).apply {
            clipToOutline = true
        }
    }

    /// shows explanatory message
    private fun explain() {
        /// headers and texts
        val headers = arrayOf("Understanding the Withdrawal Calculator", "Why We Need Your Personal Information", "Required Information", "Creating Your Personalized Timeline", "Need Help?")
        // Entries pair with headers by index, and the first entry is empty. The raw triple-quoted
        // strings are not trimmed, so their leading indentation and line breaks are kept.
        val texts = arrayOf("", """
    To provide you with a personalized withdrawal timeline, we need to collect detailed information about your cannabis use and personal health. This helps us tailor the duration and severity of your withdrawal symptoms to your specific situation.
    """, """
    Here's what we need from you:
    - Your Birthday: Different age groups experience withdrawal symptoms with varying intensity and duration.
    - Gender: Women may experience more severe and frequent withdrawal symptoms compared to men.
    - When You First Started Using Cannabis: The length of time you have been consuming cannabis affects the severity and duration of withdrawal symptoms.
    - Current Mental Health Conditions: Any existing mental health conditions can affect withdrawal severity.
    - Existing Medical Conditions: Any medical conditions you have can impact the withdrawal process.
    - Substance Use Patterns: Whether you use other substances like tobacco or alcohol also affects withdrawal symptoms.
    """, """
    Using the information you provide, we calculate a severity score that adjusts the duration of your withdrawal symptoms. This score takes into account:
    - Demographic Information: Age and gender.
    - Cannabis Use History: Duration, frequency, and amount of use, as well as the mode of consumption.
    - Health and Lifestyle Factors: Current mental health and medical conditions, along with concurrent substance use.

    The severity score helps us determine where you fall within the range of typical withdrawal durations for each symptom. For instance, if your data indicates a shorter, less severe withdrawal, your timeline will reflect shorter durations for symptoms like insomnia or anxiety. Conversely, if your data suggests a longer, more severe withdrawal, your timeline will show longer durations for these symptoms.
    """, "If you have any questions or need further assistance, don’t hesitate to reach out through the app’s support feature. We’re here to support you every step of the way!")

        /// display informational message
        val intent = Intent(this, InfoExplanationActivity::class.java).apply {
            // Both arrays travel as String array extras, so the receiving activity must read the
            // same "headers" and "texts" keys.
            putExtra("headers", headers)
            putExtra("texts", texts)
        }
        startActivity(intent)
    }

    // MARK: -- Setup User Preferences
    private fun setupDefaults() {
        // The setup functions run in this fixed order through function references, and each one
        // configures its own control independently of the others.
        for (func in listOf(::setupDefaultGender, ::setupDefaultBirthday, ::setupDefaultFirstUsedDate, ::setupDefaultMentalHealthCondition, ::setupDefaultMedicalCondition, ::setupDefaultSubstanceUsePattern)) {
            func()
        }
    }

    /**
     * Exactly one of the two branches below runs: the let block when a gender is stored, or the
     * null check when none is. Either way the control gets the same options and callbacks.
     */
    private fun setupDefaultGender() {
        // Setup gender picker
        preferencesManager.gender?.let { gender ->
            selectedGender = gender
            // The stored string maps to its option position; for example, "Female" gives 1. Any
            // other stored string gives null, which leaves the control with no initial selection.
            val selectedGenderIndex = when (gender) {
                "Male" -> 0
                "Female" -> 1
                else -> null
            }
            // The selection callback only prints the index; the chosen value is read from the
            // control when save runs.
            binding.genderCustomSegmentedControl.setup(
                "Gender",
                listOf("Male", "Female"),
                listOf(null, null),
                2,
                isReversible = true,
                onInfoClicked = { infoButtonTapped(reasonings["gender"]!!) },
                onSelectionChanged = { index -> println("Selected index: $index") },
                initialSelectedIndex = selectedGenderIndex
            )
        }

        // Runs only when nothing is stored, building the same control without an initial index.
        if (preferencesManager.gender == null) {
            binding.genderCustomSegmentedControl.setup(
                "Gender",
                listOf("Male", "Female"),
                listOf(null, null),
                2,
                isReversible = true,
                onInfoClicked = { infoButtonTapped(reasonings["gender"]!!) },
                onSelectionChanged = { index -> println("Selected index: $index") }
            )
        }
    }

    private fun setupDefaultBirthday() {
        // The birthday is stored as yyyy-MM-dd text. SimpleDateFormat.parse throws ParseException
        // on text that does not match, so a malformed stored value would fail here.
        val birthdayDate = preferencesManager.birthday?.let {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(it)
        }

        if (birthdayDate != null) {
            // Calendar months are zero-based: "2000-03-15" gives year 2000, month 2, day 15, and
            // those values are passed to setInitialDate unchanged.
            val calendar = Calendar.getInstance().apply { time = birthdayDate }
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            findViewById<CustomDatePickerView>(R.id.birthdayDatePicker).apply {
                setup("Your Birthday", CustomDatePickerView.PickerType.DATE, true, { infoButtonTapped(reasonings["birthday"]!!) })
                setInitialDate(year, month, day)
            }
        } else
            findViewById<CustomDatePickerView>(R.id.birthdayDatePicker).apply {
                // With no stored birthday, the picker is set up without an initial date.
                setup("Your Birthday", CustomDatePickerView.PickerType.DATE, true, { infoButtonTapped(reasonings["birthday"]!!) })
            }
    }

    private fun setupDefaultFirstUsedDate() {
        // durationOfUse holds a first-use date in the same yyyy-MM-dd format as the birthday, not
        // a length of time. It is parsed the same way before the picker is set up.
        val firstUsedDate = preferencesManager.durationOfUse?.let {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(it)
        }
        if (firstUsedDate != null) {
            val calendar = Calendar.getInstance().apply{time = firstUsedDate}
            findViewById<CustomDatePickerView>(R.id.firstUsedDatePicker).apply {
                setup(
                    "When did you started using Marijuana?",
                    CustomDatePickerView.PickerType.DATE,
                    true,
                    { infoButtonTapped("The length of time you have been consuming cannabis affects the severity and duration of withdrawal symptoms.") }
                )
                // The month here is zero-based as well, matching the birthday picker.
                setInitialDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
            }
        } else
            findViewById<CustomDatePickerView>(R.id.firstUsedDatePicker).apply {
                setup(
                    "When did you started using Marijuana?",
                    CustomDatePickerView.PickerType.DATE,
                    true,
                    { infoButtonTapped("The length of time you have been consuming cannabis affects the severity and duration of withdrawal symptoms.") }
                )
            }
    }

    /**
     * The stored Int is used directly as the option index, where 0 is None, 1 Mild, 2 Moderate and
     * 3 Severe.
     */
    private fun setupDefaultMentalHealthCondition() {
        // Setup mental health condition picker
        preferencesManager.mentalHealthConditions?.let { condition ->
            selectedMentalHealthCondition = condition
            // The descriptions list lines up with the labels by position, one sentence for each
            // option.
            binding.mentalHealthCustomSegmentedControl.setup(
                "Mental Health Conditions",
                listOf("None", "Mild", "Moderate", "Severe"),
                listOf("You have no diagnosed mental health conditions.", "You have a diagnosed mental health condition that is well-managed with minimal symptoms (e.g., mild anxiety or occasional depressive episodes).", "You have a mental health condition that is moderately impacting your daily life but is manageable with regular treatment (e.g., moderate anxiety or depression).", "You have a severe mental health condition that heavily impacts daily functioning and may involve intensive treatment (e.g., severe depression, bipolar disorder, schizophrenia)."),
                2,
                isReversible = true,
                onInfoClicked = { infoButtonTapped(reasonings["mentalHealthConditions"]!!) },
                onSelectionChanged = { index -> println("Selected index: $index") },
                initialSelectedIndex = selectedMentalHealthCondition
            )
        }

        // Runs only when no mental health value is stored, leaving the control without an initial
        // selection.
        if (preferencesManager.mentalHealthConditions == null) {
            binding.mentalHealthCustomSegmentedControl.setup(
                "Mental Health Conditions",
                listOf("None", "Mild", "Moderate", "Severe"),
                listOf("You have no diagnosed mental health conditions.", "You have a diagnosed mental health condition that is well-managed with minimal symptoms (e.g., mild anxiety or occasional depressive episodes).", "You have a mental health condition that is moderately impacting your daily life but is manageable with regular treatment (e.g., moderate anxiety or depression).", "You have a severe mental health condition that heavily impacts daily functioning and may involve intensive treatment (e.g., severe depression, bipolar disorder, schizophrenia)."),
                2,
                isReversible = true,
                onInfoClicked = { infoButtonTapped(reasonings["mentalHealthConditions"]!!) },
                onSelectionChanged = { index -> println("Selected index: $index") }
            )
        }
    }

    private fun setupDefaultMedicalCondition() {
        // The stored Int is the option index, where 0 is None and 1 is Present.
        preferencesManager.medicalConditions?.let { condition ->
            selectedMedicalCondition = condition
            binding.existingMedicalConditionsCustomSegmentedControl.setup(
                "Existing Medical Conditions",
                listOf("None", "Present"),
                listOf("You have no diagnosed medical conditions.", "You have one or more diagnosed medical conditions."),
                2,
                isReversible = true,
                onInfoClicked = { infoButtonTapped(reasonings["existingMedicalConditions"]!!) },
                onSelectionChanged = { index -> println("Selected index: $index") },
                initialSelectedIndex = selectedMedicalCondition
            )
        }

        // Runs only when no medical value is stored.
        if (preferencesManager.medicalConditions == null) {
            binding.existingMedicalConditionsCustomSegmentedControl.setup(
                "Existing Medical Conditions",
                listOf("None", "Present"),
                listOf("You have no diagnosed medical conditions.", "You have one or more diagnosed medical conditions."),
                2,
                isReversible = true,
                onInfoClicked = { infoButtonTapped(reasonings["existingMedicalConditions"]!!) },
                onSelectionChanged = { index -> println("Selected index: $index") }
            )
        }
    }

    private fun setupDefaultSubstanceUsePattern() {
        // The stored Int is the option index into the five substance options, from 0 for None to 4
        // for Multiple Substances.
        preferencesManager.substanceUsePatterns?.let { pattern ->
            selectedSubstanceUsePattern = pattern
            // This call passes 1 as its fourth argument, while every other segmented control
            // passes 2.
            binding.concurrentSubstanceCustomSegmentedControl.setup(
                "Do you use other drugs ?",
                listOf("None", "Tobacco", "Alcohol", "Other Drugs", "Multiple Substances"),
                listOf("You do not use any other substances.", "You smoke or use tobacco products.", "You consume alcohol.", "You consume other substances such as cocaine, heroin, or other illicit drugs.", "You consume a combination of substances such as tobacco, alcohol, and other drugs."),
                1,
                isReversible = true,
                onInfoClicked = { infoButtonTapped(reasonings["concurrentSubstance"]!!) },
                onSelectionChanged = { index -> println("Selected index: $index") },
                initialSelectedIndex = selectedSubstanceUsePattern
            )
        }

        // Runs only when no substance-use value is stored.
        if (preferencesManager.substanceUsePatterns == null) {
            binding.concurrentSubstanceCustomSegmentedControl.setup(
                "Do you use other drugs ?",
                listOf("None", "Tobacco", "Alcohol", "Other Drugs", "Multiple Substances"),
                listOf("You do not use any other substances.", "You smoke or use tobacco products.", "You consume alcohol.", "You consume other substances such as cocaine, heroin, or other illicit drugs.", "You consume a combination of substances such as tobacco, alcohol, and other drugs."),
                1,
                isReversible = true,
                onInfoClicked = { infoButtonTapped(reasonings["concurrentSubstance"]!!) },
                onSelectionChanged = { index -> println("Selected index: $index") }
            )
        }
    }

    // MARK: -- Informative Btns

    /// Displays an alert with the provided message
    private fun infoButtonTapped(message: String) {
        // A null listener on the positive button means OK just dismisses the dialog.
        val alert = AlertDialog.Builder(this)
            .setTitle("Importance")
            .setMessage(message)
            .setPositiveButton("OK", null)
            .create()
        alert.show()
    }

    // MARK: -- Save Btone
    private fun save(view: View) {
        /// important date formatter and current date
        val currentDate = Calendar.getInstance()
        // This pattern matches the one used when the pickers are set up, so the saved strings can
        // be parsed back on the next launch.
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        // save birthday
        val selectedBirthday = findViewById<CustomDatePickerView>(R.id.birthdayDatePicker).getSelectedDate()
        // The birthday is written only when it falls strictly before the current moment. A date
        // that is not earlier leaves the previously stored birthday unchanged, without any message
        // to the user.
        if (selectedBirthday.before(currentDate)) {
            preferencesManager.birthday = dateFormatter.format(selectedBirthday.time)
        }

        // save gender
        val selectedGenderIndex = binding.genderCustomSegmentedControl.getSelectedIndex()
        // A null index means nothing is selected, and nothing is written. Only indexes 0 and 1 map
        // to a gender string; any other index is ignored.
        selectedGenderIndex?.let { index ->
            when (index) {
                0 -> preferencesManager.gender = "Male"
                1 -> preferencesManager.gender = "Female"
            }
        }

        // save Duration of use
        val selectedFirstUseDate = findViewById<CustomDatePickerView>(R.id.firstUsedDatePicker).getSelectedDate()
        // The same strict before-now check applies here, so a first-use date that is not earlier
        // than now is not saved.
        if (selectedFirstUseDate.before(currentDate))
            preferencesManager.durationOfUse = dateFormatter.format(selectedFirstUseDate.time)

        // save mental health conditions
        val selectedMentalHealthIndex = binding.mentalHealthCustomSegmentedControl.getSelectedIndex()
        // The index is stored as-is, so it round-trips to the initial selection on the next
        // launch.
        selectedMentalHealthIndex?.let { index ->
            preferencesManager.mentalHealthConditions = index
        }

        // save medical conditions
        val selectedMedicalConditionIndex = binding.existingMedicalConditionsCustomSegmentedControl.getSelectedIndex()
        // As with the other segmented controls, a null index keeps the stored value.
        selectedMedicalConditionIndex?.let { index ->
            preferencesManager.medicalConditions = index
        }

        // save concurrent substance use
        val substanceUseIndex = binding.concurrentSubstanceCustomSegmentedControl.getSelectedIndex()
        // Any index from the five options is stored directly.
        substanceUseIndex?.let { index ->
            preferencesManager.substanceUsePatterns = index
        }

        // provide feedback to the user
        Toast.makeText(this, "Preferences saved", Toast.LENGTH_SHORT).show()
        // The screen closes right after saving. Each field that failed its check or had no
        // selection keeps its old stored value.
        finish()
    }

    // handles left navigation button
    override fun onSupportNavigateUp(): Boolean {
        // Returning true reports that the up navigation was handled after delegating to the back
        // action.
        onBackPressed()
        return true
    }
}
