/*
 * Robolectric tests of the quit guide, the t-break guide and the library, each opened from the
 * main drawer after startedDaysAgo sets the mode and a quit date a whole number of days before
 * now. The guide labels are checked against percentages and countdowns worked out from that day
 * count. Each tap returns the next intent the screen started; it is peeked rather than taken, so a
 * following next call can still open that screen.
 */
package com.mimevan.grounded.Activities

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.mimevan.grounded.Managers.PreferencesManager
import com.mimevan.grounded.R
import com.mimevan.grounded.Screens.context
import com.mimevan.grounded.Screens.fromDrawer
import com.mimevan.grounded.Screens.idle
import com.mimevan.grounded.Screens.next
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class GuidesTest {
    private fun startedDaysAgo(mode: Int, days: Int) {
        val prefs = PreferencesManager(context)
        prefs.putInt("groundedMode", mode)
        // Counts back whole 24-hour days from now, so the countdowns below fall a few seconds
        // short of whole days.
        prefs.putString("quitDate", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date(System.currentTimeMillis() - days * 86_400_000L)))
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.tap(id: Int): Intent {
        findViewById<TextView>(id).performClick()
        idle()
        return shadowOf(this).peekNextStartedActivity()
    }

    @Test
    fun quitGuideShowsProgressPhaseCountdownAndTips() {
        startedDaysAgo(0, 14)
        val guide = fromDrawer(R.id.guide)
        // 14 of the 42 days: 100 - round(28 / 42 * 100 = 66.7) = 33; days 13 to 21 are phase 2.
        assertEquals("Quit Journey 33% Complete", guide.text(R.id.journeyPercentageLbl))
        assertEquals("Phase 2: Psychological Focus", guide.text(R.id.phaseTitle))
        // 28 days remain, less the seconds since the quit time.
        assertTrue(guide.text(R.id.timeLeftLbl).startsWith("27d 23h 59m"))
        assertEquals(QuitGuideOverviewActivity::class.java.name, guide.tap(R.id.quitOverview).component!!.className)
        next(guide)
        guide.tap(R.id.phaseTipTitle)
        assertEquals("Phase 2: Psychological Focus", next(guide).text(R.id.phaseTitle))
    }

    @Test
    fun tBreakGuideShowsGoalProgressDayTipsAndPdf() {
        // Mode 1 is the t-break, and three days in reads as day 3 of the guide.
        startedDaysAgo(1, 3)
        PreferencesManager(context).putInt("tBreakLength", 0)
        val guide = fromDrawer(R.id.guide)
        // Length 0 is a 7-day goal; 4 of 7 days remain: 100 - round(57.1) = 43.
        assertEquals("T-Break Journey 43% Complete", guide.text(R.id.journeyPercentageLbl))
        assertEquals("Day 3 – Food", guide.text(R.id.dayTitle))
        // The 4 days left, less the seconds already gone, read as just under 4 days.
        assertTrue(guide.text(R.id.timeLeftLbl).startsWith("3d 23h 59m"))
        // The day tip opens with the day number in its days extra.
        assertEquals(3, guide.tap(R.id.dayTipTitle).getIntExtra("days", 0))
        assertTrue(next(guide).text(R.id.dayTitle).startsWith("Day 3 –"))
        val pdf = guide.tap(R.id.tBreakOverview)
        assertEquals(Intent.ACTION_VIEW, pdf.action)
        // The t-break overview is a PDF opened by a view intent, not a screen of the app.
        assertTrue(pdf.dataString!!.endsWith("T-Break_Guide1.pdf"))
    }

    @Test
    fun libraryOpensArticlesAndWebLinks() {
        startedDaysAgo(0, 1)
        val library = fromDrawer(R.id.library)
        // Communities opens an article inside the app, while CBD goes straight to a web page.
        library.tap(R.id.libCommunitiesId)
        val article = next(library)
        assertEquals("Communities", article.text(R.id.articleTitleText))
        assertTrue(article.text(R.id.articleText).contains("https://www.reddit.com/r/leaves/"))
        val link = library.tap(R.id.libCBDId)
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://grounded.example/what-is-cbd/", link.dataString)
    }
}
