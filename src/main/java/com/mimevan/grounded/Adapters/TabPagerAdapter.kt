/*
 * Supplies the five pages of a tabbed pager, building a new fragment for whichever position is
 * asked for. Every page title is empty, so tabs show no text.
 */
package com.mimevan.grounded.Adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.mimevan.grounded.Fragments.AchievementsFragment
import com.mimevan.grounded.Fragments.EntriesFragment
import com.mimevan.grounded.Fragments.HealthStatsFragment
import com.mimevan.grounded.Fragments.StatsFragment
import com.mimevan.grounded.Fragments.TimerFragment

class TabPagerAdapter(fm: FragmentManager, c: Context) : FragmentPagerAdapter(fm) {
    var context: Context = c

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> TimerFragment()
            1 -> StatsFragment()
            2 -> HealthStatsFragment()
            3 -> EntriesFragment()
            // Position 4 and any index outside 0–4 both yield AchievementsFragment, so an
            // unexpected index does not throw.
            4 -> AchievementsFragment()
            else -> AchievementsFragment()

        }

    }

    override fun getPageTitle(position: Int): CharSequence {
        // Return an empty string for every tab
        return ""
    }

    override fun getCount(): Int {
        // Must stay in step with getItem's branches; a larger count would only repeat
        // AchievementsFragment.
        return 5
    }
}
