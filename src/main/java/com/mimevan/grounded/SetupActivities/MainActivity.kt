/*
 * Runs the home screen: a navigation drawer whose items open feature activities, an outside web
 * page or an email chooser, above a five-tab ViewPager fed by TabPagerAdapter. onCreate caches the
 * stored "groundedMode" in groundedMethod, and that cached value decides which guide the drawer
 * opens. The tab listener instead reads mode and premium status afresh each time tab 2 is
 * selected. The up and back buttons are tied to the drawer.
 */
package com.mimevan.grounded.SetupActivities

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.Activities.AnalysisOptionsActivity
import com.mimevan.grounded.Activities.DailyMotivationActivity
import com.mimevan.grounded.Activities.LibraryActivity
import com.mimevan.grounded.Activities.QuitGuideActivity
import com.mimevan.grounded.Activities.SettingsActivity
import com.mimevan.grounded.Activities.TBreakGuideActivity
import com.mimevan.grounded.Adapters.TabPagerAdapter
import com.mimevan.grounded.Constants.GroundedConstants
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.R
import com.mimevan.grounded.SalesPage.SalesPageActivity
import com.mimevan.grounded.StreamIO.FeedNavigationActivity
import com.mimevan.grounded.StreamIO.StreamCreateUserActivity
import com.suddenh4x.ratingdialog.AppRating
import com.suddenh4x.ratingdialog.preferences.MailSettings
import com.suddenh4x.ratingdialog.preferences.RatingThreshold

class MainActivity : AppCompatActivity() {

    private lateinit var drawerLayout: DrawerLayout
    private lateinit var actionBarToggle: ActionBarDrawerToggle
    private lateinit var navView: NavigationView
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Filled once in onCreate. The drawer's guide item checks this cached value, whereas the
     * Health Stats tab listener re-reads groundedMode from preferences on every selection.
     */
    var groundedMethod: Int? = null
    private val constants = GroundedConstants()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mContext = this
        val preferencesManager = PreferencesManager(mContext)
        // An unset mode defaults to 0, which the guide item maps to the quit guide.
        groundedMethod = preferencesManager.getInt("groundedMode", 0)
        setContentView(R.layout.activity_main)

        drawerLayout = findViewById(R.id.container)
        actionBarToggle = ActionBarDrawerToggle(this, drawerLayout, 0, 0)
        drawerLayout.addDrawerListener(actionBarToggle)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        actionBarToggle.syncState()

        navView = findViewById(R.id.navView)
        navView.bringToFront()

        // Returning true marks the tapped item as handled and selected; ids not listed here return
        // false.
        navView.setNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.library -> {
                    val libraryNavIntent = Intent(this, LibraryActivity::class.java)
                    startActivity(libraryNavIntent)
                }

                R.id.community -> {
                    val preferencesManager = PreferencesManager(this)
                    val userId = preferencesManager.getString("userId", null)
                    val streamNavIntent = Intent(this, FeedNavigationActivity::class.java)
                    val createStreamNavIntent = Intent(this, StreamCreateUserActivity::class.java)
                    val salesPageNavIntent = Intent(this, SalesPageActivity::class.java)
                    // A premium user with a non-empty Stream user id opens the feed, and a premium
                    // user with a null or empty id opens user creation. Every non-premium user
                    // goes to the sales page. For example, a premium user whose userId is missing
                    // (null) goes to StreamCreateUserActivity.
                    val navIntent = if (preferencesManager.isPremiumUser()) {
                        if (!userId.isNullOrEmpty()) {
                            streamNavIntent
                        } else if (userId.isNullOrEmpty()) {
                            createStreamNavIntent // premium user without a Stream user yet
                        } else {
                            salesPageNavIntent
                        }
                    } else {
                        salesPageNavIntent
                    }
                    startActivity(navIntent)
                }

                R.id.guide -> {
                    // groundedMethod 0 opens the quit guide and 1 opens the t-break guide; any
                    // other value, such as 2, or null shows unavailableForTrackAlert instead.
                    if (groundedMethod != null && groundedMethod == 0) {
                        val quitGuideNavIntent = Intent(this, QuitGuideActivity::class.java)
                        startActivity(quitGuideNavIntent)
                    } else if (groundedMethod != null && groundedMethod == 1) {
                        val tBreakNavIntent = Intent(this, TBreakGuideActivity::class.java)
                        startActivity(tBreakNavIntent)
                    } else {
                            unavailableForTrackAlert()
                        }
                    }

                R.id.entryInsights -> {
                    val analysisOptionsNavIntent = Intent(this, AnalysisOptionsActivity::class.java)
                    startActivity(analysisOptionsNavIntent)
                }

                R.id.calculator -> {
                    // Hands the address to whatever app handles ACTION_VIEW for web links, so the
                    // user leaves this app.
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://calculator.marijuanacentral.com/710/calc-1.php"))
                    startActivity(browserIntent)
                }

                R.id.motivation -> {
                    val motivationNavIntent = Intent(this, DailyMotivationActivity::class.java)
                    // If a DailyMotivationActivity is already in this task, the activities above
                    // it are closed rather than a second copy being stacked on top.
                    motivationNavIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(motivationNavIntent)
                }

                R.id.contact -> {
                    // Sends with an empty body; if the chooser can't be started, sendEmail falls
                    // back to a dialog showing the address.
                    sendEmail("feedback@app-support.example".trim(),
                        "Grounded Feedback (Android)".trim(),
                        "")
                }

                R.id.settings -> {
                    val settingsNavIntent = Intent(this, SettingsActivity::class.java)
                    startActivity(settingsNavIntent)
                }

                else -> return@setNavigationItemSelectedListener false
            }
            return@setNavigationItemSelectedListener true
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(mContext)

        appRateBuilder()

        val viewPager = findViewById<ViewPager>(R.id.viewpager_main)
        val tabLayout = findViewById<TabLayout>(R.id.tabs_main)
        val pagerAdapter = TabPagerAdapter(supportFragmentManager, mContext)
        viewPager.adapter = pagerAdapter
        tabLayout.setupWithViewPager(viewPager)

        // The !! calls expect the adapter to supply at least five pages; with fewer, getTabAt
        // returns null and onCreate throws.
        tabLayout.getTabAt(0)!!.setIcon(R.drawable.ic_stopwatch)
        tabLayout.getTabAt(1)!!.setIcon(R.drawable.ic_graph)
        tabLayout.getTabAt(2)!!.setIcon(R.drawable.ic_health_stats)
        tabLayout.getTabAt(3)!!.setIcon(R.drawable.ic_journal)
        tabLayout.getTabAt(4)!!.setIcon(R.drawable.ic_achievement)


        // Check if the intent contains the extra indicating to switch to Entries tab
        val switchToEntriesTab = intent.getIntExtra("switchToEntriesTab", 0)

        // The extra defaults to 0, so only callers passing 1 land on tab 3. setupWithViewPager
        // links tab selection to the pager, so this also moves the page. It runs before the
        // listener below is added, so that listener doesn't see this selection.
        if (switchToEntriesTab == 1) {
            // Switch to the Entries tab
            tabLayout.getTabAt(3)!!.select() // Assuming the Entries tab index is 3
        }

        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        // Called for taps and also for swipes, since the page change listener above selects the
        // matching tab. Reselecting the current tab does nothing.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tabSelectedIndex = tab.position
                viewPager.currentItem = tabSelectedIndex

                if (viewPager.currentItem == 2) {
                    // Read afresh so a mode change made elsewhere counts without recreating this
                    // activity. A non-premium user goes to the sales page whatever the mode.
                    val selectedItem = preferencesManager.getInt("groundedMode", 0)
                    if (!preferencesManager.isPremiumUser()) {
                        goToSalesPage()
                    } else if (selectedItem == 2) {
                        healthStatsOffAlert()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

    }

    /**
     * Wraps an ACTION_SEND intent in a chooser. Any exception thrown while starting it shows
     * showFallbackDialog, which gives the address to write to by hand.
     */
    private fun sendEmail(recipientEmail: String, subject: String, message: String) {
        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            data = Uri.parse("mailto:")
            type = "text/plain"
            putExtra(Intent.EXTRA_EMAIL, arrayOf(recipientEmail))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, message)
        }

        try {
            startActivity(Intent.createChooser(emailIntent, "Choose Email Client..."))
        } catch (e: Exception) {
            // Handle the case where no email client is installed
            showFallbackDialog()
        }
    }

    private fun showFallbackDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Email Error")
        builder.setMessage("We couldn't open an email client. Please manually send an email to feedback@app-support.example .")
        builder.setPositiveButton("OK") { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * The prompt appears only after 5 launches and 3 days, and again only after at least 5
     * launches and 10 days; showIfMeetsConditions makes that check and shows nothing otherwise. A
     * rating under the FOUR threshold leads to the library's feedback dialog, which uses the mail
     * settings below.
     */
    private fun appRateBuilder() {
        AppRating.Builder(this)
            .setRatingThreshold(RatingThreshold.FOUR)
            .setShowOnlyFullStars(true)
            .setMinimumLaunchTimes(5)
            .setMinimumDays(3)
            .setMinimumLaunchTimesToShowAgain(5)
            .setMinimumDaysToShowAgain(10)
            .showRateNeverButtonAfterNTimes()
            .setMailSettingsForFeedbackDialog(
                MailSettings(
                    recipientMail = "feedback@app-support.example",
                    subject = "Grounded Suggestions (Android)",
                    message = ""

                )
            )
            .showIfMeetsConditions()
    }

    /**
     * Shown by the drawer's guide item when groundedMethod is neither 0 nor 1. Its only button
     * closes it and changes nothing.
     */
    fun unavailableForTrackAlert() {
        val builder = AlertDialog.Builder(this)

        builder.setTitle("This Feature for Quit/T-Break Goals")
        builder.setMessage("This Guide feature is for quitting or t-break goals. If you would like to see the Quit/Track Guide switch your goal to quit or tbreak in 'update usage info' in settings. If you're interested in a guide for tracking use, please reach out to me by going to contact developer in settings.")
        builder.setPositiveButton("Ok") { dialogInterface: DialogInterface, i: Int -> }

        val preTickAlertDialog = builder.create()

        preTickAlertDialog.show()
    }

    /**
     * Shown when a premium user selects the Health Stats tab while groundedMode is 2. The button
     * only closes it.
     */
    fun healthStatsOffAlert() {
        val builder = AlertDialog.Builder(this)

        builder.setTitle("Health Stats Inactive")
        builder.setMessage("Health Stats start when you are quitting or taking a tolerance break.")
        builder.setPositiveButton("Ok") {
                _, _ -> }

        val alertDialog = builder.create()

        alertDialog.show() }

    /**
     * Adds the origin name under the "activity" key. The drawer's community item opens the same
     * sales page without this extra.
     */
    fun goToSalesPage() {
        val salesPageActivityNavIntent = Intent(this, SalesPageActivity::class.java)

        salesPageActivityNavIntent.putExtra("activity", "HealthStatsFragment")

        this.startActivity(salesPageActivityNavIntent)
    }

    /**
     * The up button toggles the drawer: it closes the drawer when open at START, otherwise it
     * opens navView. Returning true stops the default up navigation.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            drawerLayout.openDrawer(navView)
        }
        return true
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            drawerLayout.closeDrawer(GravityCompat.START)
            moveTaskToBack(true)
        }
    }
}
