/*
 * Lets the user record a new entry or edit an existing one, and onCreate picks the mode from the
 * "isEditEntry" intent extra. New mode reads preferences and wires an empty form. Edit mode fills
 * the form from intent extras and loads trigger and symptom rows from MyDBHandler by the entry id.
 * The session, trigger and symptom screens all start with request code 1, and their results land
 * in the shared fields such as equipmentPref and emotionDictJson. The save button then writes
 * those fields next to the entry row, inserting in new mode and updating in edit mode.
 */
package com.mimevan.grounded.Activities

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.Classes.EntryObj
import com.mimevan.grounded.Classes.SessionObj
import com.mimevan.grounded.Classes.SymptomObj
import com.mimevan.grounded.Classes.TriggerObj
import com.mimevan.grounded.Database.MyDBHandler
import com.mimevan.grounded.Managers.CurrencyManager
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.R
import com.mimevan.grounded.SalesPage.SalesPageActivity
import com.mimevan.grounded.SetupActivities.MainActivity
import com.mimevan.grounded.databinding.ActivityEntryBinding

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Suppress("NAME_SHADOWING")
class EntryActivity: AppCompatActivity() {

    /**
     * Read from the "measurement" preference. setWeightSymbol maps 0 to 3 to a unit and treats
     * null or any other value as grams.
     */
    var measurementOption: Int? = null
    /**
     * Read from the "groundedMode" preference. The value 2 changes the stored isMyStash flag and
     * where the user is sent after saving.
     */
    var groundedMethod: Int? = null

    private lateinit var binding : ActivityEntryBinding
    /**
     * Comes from the session screen's result, or in edit mode from the "sessionFrequency" extra
     * (default 1). It is written in the SessionObj.
     */
    var sessionFrequencyPref: Int = 0
    /**
     * setupCalendarView sets this to today as "MM-dd-yyyy". In edit mode it is overwritten with
     * the "date" extra and parsed as month-day-year. The save paths build their own local
     * dateString and do not read this field.
     */
    var dateString = ""
    /**
     * This and the next two JSON strings come back from the trigger screen. They stay null when
     * nothing non-empty was returned.
     */
    var emotionDictJson: String? = null
    var copeDictJson: String? = null
    var peopleDictJson: String? = null
    var symptomDictJson: String? = null
    /**
     * Set only in edit mode when a symptom row already exists. updateEntry uses it to choose
     * between updating that row and adding a new one.
     */
    var symptomId: Int? = null
    private var isEditEntry = false
    private lateinit var currencyManager: CurrencyManager
    /**
     * selectedDate uses "yyyy-MM-dd" and selectedTime uses "HH:mm:ss", both in Locale.US. Saving
     * joins them with "T", giving the pattern yyyy-MM-ddTHH:mm:ss.
     */
    var selectedDate = ""
    var selectedTime = ""

    var equipmentPref = ""
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Row id of the entry being edited, from the "id" extra (default 1). Trigger, symptom and
     * session lookups and updates use it.
     */
    var id = 1

    /**
     * binding must be inflated and set as the content view before any setup helper calls
     * findViewById. currencyManager must be created before either setup branch, because both call
     * setCurrencyType.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = ActivityEntryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        val actionbar = supportActionBar
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("screen_view_EntryActivity", null)
        // The toolbar passed to setSupportActionBar above is what supplies this action bar.
        actionbar!!.title = ""
        actionbar.setDisplayHomeAsUpEnabled(true)
        isEditEntry = intent.getBooleanExtra("isEditEntry", false)
        currencyManager = CurrencyManager(this)

        if (isEditEntry) {
            setupEditActivity()
        } else {
            setupEntryActivity()
        }

        // This lets the craving text to show blank instead of a zero
        setupCravingCountZeroCheck()
        // These run after either setup branch, so they attach to the values that edit mode has
        // already written into the fields.
        setupSpentAmountZeroCheck()
        setupGramCountZeroCheck()

        val preferencesManager = PreferencesManager(this)
        // Only the lock icons are hidden here. The premium check that decides between opening the
        // trigger or symptom screen and the sales page happens again at each click.
        if (preferencesManager.isPremiumUser()) {
            binding.symptomLockIcon.visibility = View.GONE
            binding.lockIcon.visibility = View.GONE
        }
    }

    /**
     * Touching the field clears a "0" placeholder so typing does not append to it. Leaving it
     * empty restores "0", so toInt at save time can still parse it.
     */
    private fun setupCravingCountZeroCheck() {
        val cravingText = findViewById<EditText>(R.id.cravingCount)
        cravingText.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (cravingText.text.toString() == "0") {
                    cravingText.setText("")
                }
                // Hands the touch on to the view's own handling so cursor placement and focus
                // still work. It returns true only when the view is null.
                return v?.onTouchEvent(event) ?: true
            }
        })

        cravingText.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus && cravingText.text.toString() == "") {
                cravingText.setText("0")
            }
        }
    }

    /**
     * Same pattern as the craving field, but with "0.0". That is what Double.toString gives for
     * 0.0, and it is the text that edit mode writes through showDidSmokeInfo.
     */
    private fun setupSpentAmountZeroCheck() {
        val spentText = findViewById<EditText>(R.id.spentAmount)
        spentText.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (spentText.text.toString() == "0.0") {
                    spentText.setText("")
                }
                return v?.onTouchEvent(event) ?: true
            }
        })

        spentText.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus && spentText.text.toString() == "") {
                spentText.setText("0.0")
            }
        }
    }

    /**
     * Gram field version of the same placeholder logic, again keyed on "0.0".
     */
    private fun setupGramCountZeroCheck() {
        val gramText = findViewById<EditText>(R.id.gramCount)
        gramText.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (gramText.text.toString() == "0.0") {
                    gramText.setText("")
                }
                return v?.onTouchEvent(event) ?: true
            }
        })
        gramText.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus && gramText.text.toString() == "") {
                gramText.setText("0.0")
            }
        }
    }

    var weightSymbol: String? = null
    /**
     * Must run after measurementOption is read. For example, 1 shows "oz", while null or 4 falls
     * to the else branch and shows "g".
     */
    private fun setWeightSymbol() {

        weightSymbol = when (measurementOption) {
            0 -> {
                "g"
            }
            1 -> {
                "oz"
            }
            2 -> {
                "mg"
            }
            3 -> {
                "ml"
            }
            else -> {
                "g"
            }
        }
        binding.weightSymbolTV.text = weightSymbol
    }

    /**
     * In edit mode the text is prefilled from the "notes" extra.
     */
    private fun setupNotesView() {
        // This lets the user scroll the texts using the edittext
        val notesText = findViewById<EditText>(R.id.notesText)
        if (isEditEntry) {
            val notesFromIntent = intent.getStringExtra("notes")
            notesText.setText(notesFromIntent.toString())
        }
        // While a finger is down, the parent is asked not to intercept, so the EditText scrolls
        // its own text instead of the outer layout scrolling. ACTION_UP releases this. Returning
        // false lets the EditText still handle the event.
        notesText.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            return@setOnTouchListener false
        }
    }

    /**
     * Used only in new mode; edit mode installs its own session listener in setupSegue. All child
     * screens share request code 1, so onActivityResult tells them apart by which marker extra is
     * present.
     */
    private fun setupSessionView() {
        val sessionView = findViewById<LinearLayout>(R.id.sessionTableRow)
        sessionView.setOnClickListener {
            val sessionIntent = Intent(this, SessionInformationActivity::class.java)
            startActivityForResult(sessionIntent, 1)
        }
    }

    /**
     * The premium check runs at click time. A non-premium user is sent to the sales page, which
     * also closes this screen.
     */
    private fun setupTriggerView() {
        val triggerView = findViewById<LinearLayout>(R.id.enterTriggerView)
        triggerView.setOnClickListener {
            if (PreferencesManager(this).isPremiumUser()) {
                val triggerIntent = Intent(this, TriggerInfoActivity::class.java)
                startActivityForResult(triggerIntent, 1)
            } else {
                goToSalesPage()
            }
        }
    }

    /**
     * Called in both modes, but symptomDictJson is passed only when editing. The field is read at
     * click time, so it includes rows loaded by setupSegue and earlier results from the symptom
     * screen.
     */
    private fun setupSymptomView() {
        val symptomView = findViewById<LinearLayout>(R.id.enterSymptomView)
        symptomView.setOnClickListener {
            if (PreferencesManager(this).isPremiumUser()) {
                val symptomIntent = Intent(this, SymptomsActivity::class.java)
                if (isEditEntry) symptomIntent.putExtra("symptomDictJson", symptomDictJson)
                startActivityForResult(symptomIntent, 1)
            } else {
                goToSalesPage()
            }
        }
    }

    /**
     * Sets the craving intensity slider to 50 as the new-entry default. Preferences are read first
     * because setWeightSymbol depends on measurementOption.
     */
    private fun setupEntryActivity() {
        val preferencesManager = PreferencesManager(this)
        measurementOption = preferencesManager.getInt("measurement")
        groundedMethod = preferencesManager.getInt("groundedMode")
        val cravingIntensityBar = findViewById<SeekBar>(R.id.cravingIntensity)
        cravingIntensityBar.progress = 50

        setWeightSymbol()
        setCurrencyType()
        setupSessionView()
        setupTriggerView()
        setupCalendarView()
        showDidSmokeInfo()
        setupSaveEntryBtn()
        setupNotesView()
        setupSymptomView()
    }

    /**
     * A single Calendar is captured by both picker listeners, so a date change keeps the chosen
     * time and the other way round. The buttons show locale-formatted text, while selectedDate and
     * selectedTime keep the fixed Locale.US storage formats. In edit mode,
     * setupCalendarAndTimeView runs afterwards and overwrites the selected values and button text,
     * but not this Calendar. The pickers therefore open at this Calendar's values.
     */
    private fun setupCalendarView() {
        /* DATE SETUP: */
        val dateFormat = SimpleDateFormat("MM-dd-yyyy")
        dateString = dateFormat.format(Date()).toString()
        val dateButton = binding.dateButton
        val timeButton = binding.timeButton
        val calendar = Calendar.getInstance()
        val readableDateFormat = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
        val readableTimeFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
        dateButton.text = readableDateFormat.format(calendar.time)
        timeButton.text = readableTimeFormat.format(calendar.time)

        val sqlDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val sqlTimeFormat = SimpleDateFormat("HH:mm:ss", Locale.US)
        selectedDate = sqlDateFormat.format(calendar.time)
        selectedTime = sqlTimeFormat.format(calendar.time)

        dateButton.setOnClickListener {
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val datePickerDialog = DatePickerDialog(this, { dp, year, month, day ->
                calendar.set(year, month, day)
                selectedDate = sqlDateFormat.format(calendar.time)
                dateButton.text = SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(calendar.time)
            }, year, month, day)

            datePickerDialog.show()
        }

        timeButton.setOnClickListener {
            // HOUR_OF_DAY is 0 to 23. The dialog is still shown in 12-hour style because
            // is24HourView is false.
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            val minute = calendar.get(Calendar.MINUTE)
            val timePickerDialog = TimePickerDialog(this, { tp, hour, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minute)
                selectedTime = sqlTimeFormat.format(calendar.time)
                timeButton.text = SimpleDateFormat("h:mm a", Locale.getDefault()).format(calendar.time)
            }, hour, minute, false)
            timePickerDialog.show()
        }
    }

    /**
     * In edit mode the grams, spent amount and switch state are first filled from extras, where
     * "used" equal to 1 means checked. The UI is then synced once to the switch, and the click
     * listener repeats the same sync on each toggle. The gram, spent and session rows are shown
     * only while the switch is on.
     */
    private fun showDidSmokeInfo() {
        val switch = findViewById<Switch>(R.id.switch1)

        if (isEditEntry) {
            val used = intent.getIntExtra("used", 0)
            findViewById<EditText>(R.id.gramCount).setText(intent.getDoubleExtra("grams", 0.0).toString())
            findViewById<EditText>(R.id.spentAmount).setText(intent.getDoubleExtra("spent", 0.0).toString())
            switch.isChecked = used == 1
        }

        // This controls the UI based on whether the switch is checked or not.
        if (switch.isChecked) {
            binding.smoked.text = "Did You Smoke? (Yes)"
            binding.gramCountRow.visibility = View.VISIBLE
            binding.spentRow.visibility = View.VISIBLE
            binding.sessionTableRow.visibility = View.VISIBLE
        } else {
            binding.smoked.text = "Did You Smoke? (No)"
            binding.gramCountRow.visibility = View.GONE
            binding.spentRow.visibility = View.GONE
            binding.sessionTableRow.visibility = View.GONE
        }


        switch.setOnClickListener {
            if (switch.isChecked) {
                binding.smoked.text = "Did You Smoke? (Yes)"
                binding.gramCountRow.visibility = View.VISIBLE
                binding.spentRow.visibility = View.VISIBLE
                binding.sessionTableRow.visibility = View.VISIBLE
            } else {
                binding.smoked.text = "Did You Smoke? (No)"
                binding.gramCountRow.visibility = View.GONE
                binding.spentRow.visibility = View.GONE
                binding.sessionTableRow.visibility = View.GONE
            }
        }
    }

    /**
     * An empty craving field is set to "0" before parsing. Any exception thrown anywhere in
     * addNewEntry shows the same invalid-field dialog, not only parse failures. This includes
     * exceptions raised after some rows have already been written.
     */
    private fun setupSaveEntryBtn() {
        binding.saveEntryBtn.setOnClickListener{
            try {
                val cravingText = findViewById<EditText>(R.id.cravingCount)
                if (cravingText.text.isEmpty()) {
                    cravingText.setText("0")
                }
                addNewEntry()
            } catch (e: Exception) {
                invalidField()
            }
        }

    }

    /**
     * Each result carries a marker extra, "sessionDataEntered" or "triggerDataEntered". Only when
     * that marker is non-empty are the matching fields replaced, so a result without it leaves
     * earlier values in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK && data != null) {

                // the data returned from the other activities.
                val sessionData = data.getStringExtra("sessionDataEntered")
                // sessionFrequency arrives as a string and is parsed with toInt. A missing or
                // empty value gives 0, and a missing or empty equipment value gives "".
                if (sessionData != null && sessionData.isNotEmpty()) {
                    sessionFrequencyPref = if (data.getStringExtra("sessionFrequency") != null
                        && data.getStringExtra("sessionFrequency")?.isNotEmpty() == true) {
                        data.getStringExtra("sessionFrequency").toString().toInt()
                        } else {
                        0
                    }
                   equipmentPref = if (data.getStringExtra("equipment") != null
                        && data.getStringExtra("equipment")?.isNotEmpty() == true) {
                        data.getStringExtra("equipment").toString()
                    } else {
                        ""
                    }

                }

                val triggerData = data.getStringExtra("triggerDataEntered")
                // A missing or empty value for any of the three JSON strings is stored as null
                // rather than "".
                if (triggerData != null && triggerData.isNotEmpty()) {
                    emotionDictJson = if (data.getStringExtra("emotionDictJson") != null
                        && data.getStringExtra("emotionDictJson")?.isNotEmpty() == true) {
                        data.getStringExtra("emotionDictJson")
                    } else {
                        null
                    }

                    copeDictJson = if (data.getStringExtra("copeDictJson") != null
                        && data.getStringExtra("copeDictJson")?.isNotEmpty() == true) {
                        data.getStringExtra("copeDictJson")
                    } else {
                        null
                    }

                    peopleDictJson = if (data.getStringExtra("peopleDictJson") != null
                        && data.getStringExtra("peopleDictJson")?.isNotEmpty() == true) {
                        data.getStringExtra("peopleDictJson")
                    } else {
                        null
                    }

                }
                // Symptom results are recognised by a non-empty "symptomsDictJson" extra and need
                // no separate marker.
                val symptomData = data.getStringExtra("symptomsDictJson")
                if (symptomData != null && symptomData.isNotEmpty()) {
                    symptomDictJson = data.getStringExtra("symptomsDictJson").toString()
                }
            }
        }
    }



    /**
     * Inserts the entry, then uses the row id returned by addEntry as the link for the session,
     * trigger and symptom rows. After that it routes to the next screen. This activity is not
     * finished.
     */
    private fun addNewEntry(){
        val context = this
        val dbHandler = MyDBHandler(context, null, null, 1)
        val didSmoke: Int
        val switch = findViewById<Switch>(R.id.switch1)
        val cravingCount = findViewById<EditText>(R.id.cravingCount)
        val cravingIntensityBar = findViewById<SeekBar>(R.id.cravingIntensity)
        val dateString: String = selectedDate+"T"+selectedTime
        // Both numbers are parsed even when the switch is off and their rows are hidden. A field
        // that cannot be parsed there still throws before they are zeroed.
        var spentAmount = findViewById<EditText>(R.id.spentAmount).text.toString().toDouble()
        var gramCount = findViewById<EditText>(R.id.gramCount).text.toString().toDouble()
        val notes = findViewById<EditText>(R.id.notesText)
        didSmoke = if (switch.isChecked) 1 else 0
        if (didSmoke == 0) {
            gramCount = 0.0
            spentAmount = 0.0
        }
        val cravingCountInt =  cravingCount.text.toString().toInt()
        val cravingIntensity = cravingIntensityBar.progress.toDouble()
        val notesString =  notes.text.toString()

        // A groundedMethod of 2 stores 0. Any other value, including null, stores 1.
        val isMyStash: Int = if (groundedMethod == 2) 0 else 1

        val entryId: Long = dbHandler.addEntry(EntryObj(dateString, spentAmount, gramCount, didSmoke, cravingCountInt, cravingIntensity, notesString, isMyStash))
        // The session row is added on every save, even when didSmoke is 0.
        dbHandler.addSessionInfo(SessionObj(entryId, equipmentPref, sessionFrequencyPref))
        val preferencesManager = PreferencesManager(context)
        // For premium users a trigger row is added even when all three JSON strings are null.
        if (preferencesManager.isPremiumUser()) dbHandler.addTriggerInfo(
            TriggerObj(entryId, emotionDictJson, copeDictJson, peopleDictJson)
        )
        if (preferencesManager.isPremiumUser()) {
            // Skips the symptom row when the JSON is null, empty or the literal text "null".
            if (!symptomDictJson.isNullOrEmpty() && symptomDictJson != "null") {
               dbHandler.addSymptom(SymptomObj(entryId.toInt(), symptomDictJson!!))
            }
        }

        val nextIntent = Intent(context, WellDoneActivity::class.java)
        val nextStepsIntent = Intent(context, NextStepsActivity::class.java)

        // Outside mode 2, a checked switch leads to NextStepsActivity and an unchecked one to
        // WellDoneActivity. Mode 2 instead compares today's totals in readTrackValues.
        if(groundedMethod != 2) {
            if (binding.switch1.isChecked) {
                startActivity(nextStepsIntent)
            } else {
                startActivity(nextIntent)
            }
        } else {
            readTrackValues()
        }
        firebaseAnalytics.logEvent("saved_entry", null)
    }

    /**
     * This screen is finished before the sales page starts, so anything typed into the form is
     * lost.
     */
    fun goToSalesPage() {
        finish()
        startActivity(Intent(this, SalesPageActivity::class.java))
    }

    /**
     * Compares today's summed grams and spending with the "gramsPerDay" and "pricePerDay" limits.
     * Exceeding either one leads to TrackNextStepsActivity; otherwise, or when there is no data,
     * the target is MainActivity. For example, with grams 1.0 against a limit of 2.5 and spent 12
     * against a limit of 10, the second check still switches to TrackNextStepsActivity. A value
     * equal to its limit does not count as exceeding.
     */
    private fun readTrackValues() {

        val context = this
        val dbHandler = MyDBHandler(context, null, null, 1)
        val data: EntryObj? = dbHandler.getTrackingSumTodayData()
        var nextIntent = Intent(context, MainActivity::class.java)
        val preferencesManager = PreferencesManager(context)

        if (data != null) {
          val gramsPerDay = preferencesManager.getFloat("gramsPerDay")
          val pricePerDay = preferencesManager.getFloat("pricePerDay")
            nextIntent = if(data.grams > gramsPerDay) {
                Intent(context, TrackNextStepsActivity::class.java)
            } else {
                Intent(context, MainActivity::class.java)
            }

            // When spending is within the limit, the choice made by the grams check is kept.
            nextIntent = if(data.spent > pricePerDay) {
                Intent(context, TrackNextStepsActivity::class.java)
            } else {
                nextIntent
            }
        }
        startActivity(nextIntent)
    }

    /**
     * Inside this extension, context and windowToken refer to the receiving View, not the
     * activity.
     */
    fun View.hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * The toolbar's up arrow behaves exactly like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }


    /**
     * Runs before child views receive the event, so every touch first hides the keyboard for
     * whichever view has focus, and then the touch is dispatched as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val v: View? = currentFocus
        if (v != null) {
            val input = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            input!!.hideSoftInputFromWindow(v.windowToken, 0)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The order matters. setupCalendarView runs before setupCalendarAndTimeView so the stored date
     * can override today's. setupUpdateEntryBtn takes the save button's listener slot, since
     * setupSaveEntryBtn is not called in this mode. setupSegue runs last and loads the trigger and
     * symptom data by id. The stored intensity is a Double and is truncated to Int for the slider.
     */
    private fun setupEditActivity() {
        val preferencesManager = PreferencesManager(this)
        groundedMethod = preferencesManager.getInt("groundedMode")
        measurementOption = preferencesManager.getInt("measurement")
        val craving_count = intent.getIntExtra("cravingCount", 0)
        val cravingText = findViewById<EditText>(R.id.cravingCount)
        cravingText.setText(craving_count.toString())
        val cravingIntensityBar = findViewById<SeekBar>(R.id.cravingIntensity)
        cravingIntensityBar.progress = intent.getDoubleExtra("intensity", 0.0).toInt()
        id = intent.getIntExtra("id", 1)
        setWeightSymbol()
        setupCalendarView()
        setCurrencyType()
        setupNotesView()
        showDidSmokeInfo()
        setupCalendarAndTimeView()
        setupUpdateEntryBtn()
        setupSymptomView()
        setupSegue()

    }

    /**
     * The "date" extra is read as "MM-dd-yyyy": index 0 is the month, index 1 the day and index 2
     * the year. The month is reduced by one for Calendar, so month 3 becomes index 2.
     * dropLastWhile removes trailing empty pieces left by split.
     */
    private fun setupCalendarAndTimeView() {
        dateString = intent.getStringExtra("date").toString()
        val dateComponents = dateString.split("-").dropLastWhile { it.isEmpty() }.toTypedArray()

        val timeString  = intent.getStringExtra("time")

        val day = Integer.parseInt(dateComponents[1])
        val month = Integer.parseInt(dateComponents[0]) - 1
        val year = Integer.parseInt(dateComponents[2])

        // Set the calendar to the updated date
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = day

        // The parsed date is applied only when a time extra is present. Without it, selectedDate,
        // selectedTime and the buttons keep today's values from setupCalendarView.
        if (timeString != null && timeString != "") {
            // Extract time components from the timeString in the "HH:mm:ss" format
            val timeComponents = timeString.split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
            val hour = Integer.parseInt(timeComponents[0])
            val minute = Integer.parseInt(timeComponents[1])
            val second = Integer.parseInt(timeComponents[2])

            // Set the calendar to the updated time
            calendar[Calendar.HOUR_OF_DAY] = hour
            calendar[Calendar.MINUTE] = minute
            calendar[Calendar.SECOND] = second

            val dateButton = binding.dateButton
            val timeButton = binding.timeButton
            val readableDateFormat = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
            val readableTimeFormat = SimpleDateFormat("h:mm a", Locale.getDefault())

            val sqlDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val sqlTimeFormat = SimpleDateFormat("HH:mm:ss", Locale.US)
            selectedDate = sqlDateFormat.format(calendar.time)
            selectedTime = sqlTimeFormat.format(calendar.time)

            dateButton.text = readableDateFormat.format(calendar.time)
            timeButton.text = readableTimeFormat.format(calendar.time)

        }
    }

    /**
     * Uses the same parsing and zeroing rules as addNewEntry, except that an empty craving field
     * is not replaced with "0" here. An empty craving field at save time therefore leads to the
     * invalid-field dialog.
     */
    private fun setupUpdateEntryBtn() {
        binding.saveEntryBtn.setOnClickListener {
            try {
                val switch = findViewById<Switch>(R.id.switch1)
                val cravingCount = findViewById<EditText>(R.id.cravingCount)
                val cravingIntensityBar = findViewById<SeekBar>(R.id.cravingIntensity)
                val dateString: String = selectedDate+"T"+selectedTime
                var spentAmount: Double = findViewById<EditText>(R.id.spentAmount).text.toString().toDouble()
                var gramCount: Double = findViewById<EditText>(R.id.gramCount).text.toString().toDouble()
                val notes: EditText = findViewById(R.id.notesText)
                val didSmoke: Int
                if (switch.isChecked) {
                    didSmoke = 1
                } else {
                    didSmoke = 0
                    gramCount = 0.0
                    spentAmount = 0.0
                }

                val cravingCountInt = cravingCount.text.toString().toInt()
                val cravingIntensity = cravingIntensityBar.progress.toDouble()

                val notesString: String = notes.text.toString()
                // This reads as (groundedMethod ?: 0) == 2, so null counts as 0. Mode 2 stores 1
                // here, and any other mode stores 0.
                val isMyStash: Int = if (groundedMethod ?: 0 == 2) 1 else 0

                updateEntry(EntryObj(id, dateString, spentAmount, gramCount, didSmoke, cravingCountInt, cravingIntensity, notesString, isMyStash))
                // This replaces the activity's own intent. From then on, getIntent and any extras
                // read through it return this new intent rather than the one that opened the
                // screen.
                intent    = Intent(this, MainActivity::class.java)
                intent.putExtra("switchToEntriesTab", 1)
                startActivity(intent)
            } catch (e:Exception) {
                invalidField()
            }
        }
    }

    /**
     * The session listener passes the current equipment and frequency. Both listeners read the
     * fields at click time, so values returned later through onActivityResult are included.
     */
    private fun setupSegue() {
        // Segue to session table row
        val sessionView = findViewById<LinearLayout>(R.id.sessionTableRow)
        sessionView.setOnClickListener {
            val sessionIntent = Intent(this, SessionInformationActivity::class.java).apply {
                putExtra("equipment", equipmentPref)
                putExtra("sessionFrequency", sessionFrequencyPref)
            }
            startActivityForResult(sessionIntent, 1)

        }
        // Segue to trigger view
        val triggerView = findViewById<LinearLayout>(R.id.enterTriggerView)
        // The trigger and symptom rows are loaded by entry id only if they exist. Otherwise the
        // fields keep their defaults and symptomId stays null.
        val triggerInfo = getTriggerInfo(id)
        if (triggerInfo != null) {
            emotionDictJson = triggerInfo.emotion
            copeDictJson = triggerInfo.copingMechanism
            peopleDictJson = triggerInfo.people
        }
        val symptomsInfo = getSymtomsInfo(id)
        if (symptomsInfo != null) {
            symptomId = symptomsInfo.id
            symptomDictJson = symptomsInfo.symptom
        }
        triggerView.setOnClickListener {
            if (PreferencesManager(this).isPremiumUser()) {
                val triggerIntent = Intent(this, TriggerInfoActivity::class.java).apply {
                    putExtra("emotionDictJson", emotionDictJson)
                    putExtra("copeDictJson", copeDictJson)
                    putExtra("peopleDictJson", peopleDictJson)
                }
                startActivityForResult(triggerIntent, 1)
            } else {
                goToSalesPage()
            }
        }

        // Session values come from the intent, not the database. A missing frequency becomes 1,
        // and a missing or empty equipment value becomes "Bowls".
        sessionFrequencyPref = intent.getIntExtra("sessionFrequency", 1)
        equipmentPref = if (intent.getStringExtra("equipment")
            != null && intent.getStringExtra("equipment")?.isNotEmpty() == true) {
            intent.getStringExtra("equipment").toString()
        } else {
            "Bowls"
        }

    }


    /**
     * Updates the entry row first. For premium users it then updates the trigger and symptom rows
     * if they exist and adds them if not. The trigger check queries the database again, while the
     * symptom choice uses symptomId from setupSegue. The session row is updated or added only
     * while the switch is checked.
     */
    private fun updateEntry(entryObj: EntryObj) {
        val context = this
        val dbHandler = MyDBHandler(context, null, null, 1)
        dbHandler.updateEntry(entryObj)
        val triggerObj = TriggerObj(entryObj.id.toLong(), emotionDictJson, copeDictJson, peopleDictJson)
        val preferencesManager = PreferencesManager(context)
        if (preferencesManager.isPremiumUser()) {
            if (getTriggerInfo(entryObj.id) != null) {
                dbHandler.updateTrigger(triggerObj)
            } else {
                dbHandler.addTriggerInfo(triggerObj)
            }
        }

        if (preferencesManager.isPremiumUser()) {
            if (!symptomDictJson.isNullOrEmpty() && symptomDictJson != "null") {
                if (symptomId != null) {
                    dbHandler.updateSymptom(SymptomObj(symptomId!!, entryObj.id, symptomDictJson.toString()))
                } else {
                    dbHandler.addSymptom(SymptomObj(entryObj.id, symptomDictJson.toString()))
                }
            }
        }

        if (binding.switch1.isChecked) {
            val sessionObj = SessionObj(entryObj.id.toLong(), equipmentPref, sessionFrequencyPref)
            if (getSession(entryObj.id) != null) {
                dbHandler.updateSession(sessionObj)
            } else {
                dbHandler.addSessionInfo(sessionObj)
            }

        }
        firebaseAnalytics.logEvent("edited_entry", null)
    }

    /**
     * Each of these lookup helpers opens its own MyDBHandler. The expression res ?: return null
     * simply returns res, whether or not it is null.
     */
    private fun getSession(id: Int): SessionObj? {
        val context = this
        val dbHandler = MyDBHandler(context, null, null, 1)
        val res = dbHandler.getSession(id)
        return res ?: return null
    }

    private fun getSymtomsInfo(id: Int): SymptomObj? {
        val context = this
        val dbHandler = MyDBHandler(context, null, null, 1)
        val res = dbHandler.getWithdrawalSymptom(id)
        return res ?: return null
    }

    private fun getTriggerInfo(id: Int): TriggerObj? {
        val context = this
        val dbHandler = MyDBHandler(context, null, null, 1)
        val res = dbHandler.getTriggerInfo(id)
        return res ?: return null
    }

    /**
     * Needs currencyManager, which onCreate creates before either setup branch runs.
     */
    private fun setCurrencyType() {
        val currencyTextView: TextView = binding.checkinCurrencySymbolTV
        currencyTextView.text = currencyManager.currencySymbol
    }

    /**
     * The Ok button does nothing beyond closing the dialog, and the form keeps its input so the
     * user can correct it.
     */
    private fun invalidField() {
        val builder1 = AlertDialog.Builder(this)
        builder1.setTitle("Invalid Field")
        builder1.setMessage("One of the entered fields is invalid.")
        builder1.setPositiveButton(
            "Ok"
        ) { _, _ -> }
        val alert11 = builder1.create()
        alert11.show()
    }

}
