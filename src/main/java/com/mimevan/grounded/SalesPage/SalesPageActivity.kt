/*
 * Shows a tabbed pager of sales pages. onCreate logs a screen-view event, attaches a
 * SalesPageAdapter to the ViewPager2, and labels each tab through the adapter's getPageTitle. The
 * intent's "activity" extra is read once in onCreate and later decides what the back button does.
 */
package com.mimevan.grounded.SalesPage

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import com.mimevan.grounded.R
import com.mimevan.grounded.SetupActivities.MainActivity

class SalesPageActivity : AppCompatActivity() {
    /**
     * This is set in onCreate, so onBackPressed can rely on it being initialised.
     */
    private lateinit var previousActivity: String

    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout
    private lateinit var pagerAdapter: SalesPageAdapter

    private lateinit var firebaseAnalytics: FirebaseAnalytics



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sales_page)

        // init fire base logger
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("screen_view_SalesPageActivity", null)

        viewPager = findViewById(R.id.viewPager)
        tabLayout = findViewById(R.id.tabLayout)

        previousActivity = getPreviousActivity()

        // Set up the ViewPager2 adapter
        pagerAdapter = SalesPageAdapter(this)
        viewPager.adapter = pagerAdapter

        // This runs after the adapter is set because attach needs the pager's adapter already in
        // place.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = pagerAdapter.getPageTitle(position)
        }.attach()
    }

    fun getPreviousActivity(): String {
        // Calling toString on a null String? gives the text "null", so a missing extra never
        // yields a Kotlin null.
        return (intent.getStringExtra("activity") as String?).toString()
    }

    override fun onBackPressed() {
        // When the activity was opened from HealthStatsFragment, back starts MainActivity instead
        // of finishing this screen.
        if (previousActivity == "HealthStatsFragment") {
                startActivity(Intent(this, MainActivity::class.java))
        } else {
            finish()
        }
    }
}
