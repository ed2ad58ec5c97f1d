/*
 * Shows today's motivational quote and a list of earlier ones, kept as a JSON list under
 * "dailyMotivations" in preferences. onCreate loads that list, adds the premium topics, and then
 * calls updateQuotes. If no entry carries today's date, updateQuotes picks a random quote, puts it
 * at the front and saves the list. setupQuoteOfTheDay then shows the first entry and removes it
 * from the in-memory list, so the adapter gets only the older entries. This order is required: the
 * first entry must exist before it is shown and removed.
 */
package com.mimevan.grounded.Activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mimevan.grounded.Adapters.DailyMotivationAdapter
import com.mimevan.grounded.Classes.DailyMotivationObj
import com.mimevan.grounded.Classes.DateHelperObj
import com.mimevan.grounded.Classes.MotivationalQuote
import com.mimevan.grounded.Constants.GroundedConstants
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.R
import java.lang.reflect.Type
import java.util.Calendar

class DailyMotivationActivity : AppCompatActivity() {
    //Initialise objects
    private var groundedConstants = GroundedConstants()
    lateinit var viewPage : View
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private lateinit var newRecyclerView: RecyclerView
    private val dateHelperObj = DateHelperObj()
    /**
     * Only the size is used to choose a topic: 2 by default, or 4 once addPaidTopics has run.
     */
    private var topics = arrayOf("Tips", "Quitting")
    /**
     * Newest entry first, because selectQuote inserts at index 0.
     */
    private var userDefaultDailyMotivationObj = ArrayList<DailyMotivationObj>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_daily_motivation)

        //Setup app bar
        supportActionBar!!.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("screen_view_DailyMotivationActivity", null)

        //Setup recycler view
        this.newRecyclerView = findViewById(R.id.recyclerViewDailyMotivation)
        this.newRecyclerView.layoutManager = LinearLayoutManager(this)
        this.newRecyclerView.setHasFixedSize(true)
        // After updateQuotes the list is never empty: it either already holds today's entry or one
        // is added, so setupQuoteOfTheDay can safely read index 0.
        userDefaultDailyMotivationObj = setupUserDefaultDailyMotivationObj()
        addPaidTopics()
        updateQuotes()
        setupQuoteOfTheDay()
        this.newRecyclerView.adapter = DailyMotivationAdapter(userDefaultDailyMotivationObj)
    }

    /**********     SETUP APP BAR     **********/
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    //This creates the app bar
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.daily_motivation_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == R.id.navigation_daily_motivation) {
            //Open all quotes activity
            val i = Intent(this, AllMotivationPacksActivity::class.java)
            // If AllMotivationPacksActivity is already in the task, the activities above it are
            // closed and it comes to the front instead of a second copy starting.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(i)
        }

        // The home/up item still reaches super, which sends it on to onSupportNavigateUp.
        return super.onOptionsItemSelected(item)
    }

    private fun setupQuoteOfTheDay(){
        val dailyMotivationObj = userDefaultDailyMotivationObj[0]
        //Display the todays's date
        val c = Calendar.getInstance()
        val dayOfTheMonth = c.get(Calendar.DAY_OF_MONTH)
        val currentMonth = c.get(Calendar.MONTH) + 1

        val motivationalText = findViewById<TextView>(R.id.quoteOfTheDay)
        motivationalText.text = dailyMotivationObj.motivationalText
        findViewById<TextView>(R.id.todaysDate).text = "Today, " + dateHelperObj.getMonthName(currentMonth) + " " + dayOfTheMonth

        //Setup the adjustable text
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(motivationalText, 8, 16, 2, 1)
        } else {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(motivationalText, 8, 16, 2, TypedValue.COMPLEX_UNIT_DIP)
        }

        // The list was already saved in selectQuote before this removal, so the stored JSON keeps
        // this entry. Only the adapter's copy loses it.
        userDefaultDailyMotivationObj.removeAt(0)
    }

    /**
     * If nothing has been saved yet, this returns an empty list, and updateQuotes will then add
     * today's entry.
     */
    private fun setupUserDefaultDailyMotivationObj() :  ArrayList<DailyMotivationObj>{
        val preferencesManager = PreferencesManager(this)
        val gson  = Gson()
        val json = preferencesManager.getString("dailyMotivations") //Get saved daily motivations in json format

        val type: Type = object : TypeToken<ArrayList<DailyMotivationObj?>?>() {}.type

        //Convert retrieved json to object
        if(json != null){
            return gson.fromJson(json, type) as ArrayList<DailyMotivationObj>
        }

        return ArrayList()
    }

    private fun addPaidTopics(){
        val preferencesManager = PreferencesManager(this)
        if(preferencesManager.isPremiumUser()){
            topics = topics.plus("Motivation")
            topics = topics.plus("Affirmations")
        }
    }

    /**
     * Draws a random quote, redrawing while it matches the text of the current first entry, which
     * is the most recent saved day. This keeps two days in a row from repeating. The new entry
     * goes to the front and the whole list is saved.
     */
    private fun selectQuote(quoteArray: ArrayList<MotivationalQuote>, todaysDate: String, topic: String){
        //Generate a random index
        val randomIndex = quoteArray.indices.random()
        var newMotivationalText = quoteArray[randomIndex].quote

        //Make sure the quote isn't a duplicate of the quote of the day
        if(userDefaultDailyMotivationObj.isNotEmpty()){
            while(userDefaultDailyMotivationObj[0].motivationalText == newMotivationalText){
                //Set new motivational text
                val randomIndex2 = quoteArray.indices.random()
                newMotivationalText = quoteArray[randomIndex2].quote
            }
        }

        val dailyMotivationObj = DailyMotivationObj(newMotivationalText, topic, todaysDate)
        userDefaultDailyMotivationObj.add(0, dailyMotivationObj)
        addNewQuotes()
    }

    private fun addNewQuotes(){
        //Save the daily motivations in json format
        val preferencesManager = PreferencesManager(this)
        val gson  = Gson()
        val json = gson.toJson(userDefaultDailyMotivationObj)

        preferencesManager.putString("dailyMotivations", json)
    }

    private fun updateQuotes(){
        //Build today's date
        val c = Calendar.getInstance()
        val dayOfTheMonth = c.get(Calendar.DAY_OF_MONTH)
        val currentMonth = c.get(Calendar.MONTH) + 1
        val currentYear = c.get(Calendar.YEAR)

        // Month and day have no padding, so month 3, day 5 gives "3-5-" followed by the year.
        // containsTodaysDate compares by exact string, so this format must match the one saved
        // earlier.
        val todaysDate = "$currentMonth-$dayOfTheMonth-$currentYear" //Has no preceding 0's, is the justt month number not the name of the month

        //Make sure we don't re-request for today's quotes if they've already been set
        if(!containsTodaysDate(todaysDate)){
            //Shuffle topics
            topics.shuffle()

            //Determine which pack quote will belong to
            val randomTopicIndex = topics.indices.random()
            // Only the index decides the case, not the shuffled names. With 2 topics only case 0
            // (tips) or case 1 (quitting quotes) can come up. Cases 2 and 3 need the premium
            // topics.
            when (randomTopicIndex) {
                0 -> {
                    selectQuote(groundedConstants.tips, todaysDate, "Tip")
                }
                1 -> {
                    selectQuote(groundedConstants.quittingQuotes, todaysDate, "Quote")
                }
                2 -> {
                    selectQuote(groundedConstants.motivationalQuotes, todaysDate, "Quote")
                }
                3 -> {
                    selectQuote(groundedConstants.affirmationQuotes, todaysDate, "Affirmation")
                }
                else -> {
                    selectQuote(groundedConstants.tips, todaysDate, "Tip")
                }
            }
        }
    }

    /**
     * Scans every saved entry and returns true on the first one whose date string equals
     * todaysDate.
     */
    private fun containsTodaysDate(todaysDate: String) : Boolean{
        for(dailyMotivationObj in userDefaultDailyMotivationObj){
            if(dailyMotivationObj.motivationDate == todaysDate)
                return true
        }
        return false
    }
}
