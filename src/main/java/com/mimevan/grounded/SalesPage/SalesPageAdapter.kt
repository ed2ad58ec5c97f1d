/*
 * Supplies the four pages of the sales pager. createFragment builds a SalesPageFragment for each
 * position from an icon name, a description and a heading. getPageTitle returns the tab label the
 * activity's mediator shows for that same position, so both methods must keep their positions in
 * step.
 */
package com.mimevan.grounded.SalesPage

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class SalesPageAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        // A count of 4 limits pager positions to 0 through 3, so the pager itself never reaches
        // the else branches.
        return 4
    }

    override fun createFragment(position: Int): Fragment {
        // Each branch passes the icon name, then the description, then the heading; for example,
        // position 2 gives "ic_analysis" with the heading "Know Yourself Better".
        return when (position) {
            0 -> SalesPageFragment.newInstance(
                    "ic_health_stats",
                    "Discover withdrawal symptoms, watch your health improve over time, or watch your tolerance reset.",
                    "Improve Your Health"
                )
            1 -> SalesPageFragment.newInstance(
                    "ic_community",
                    "Stay accountable by joining our in app community and get support from like-minded people.",
                    "Get Anonymous Support"
                )
            2 -> SalesPageFragment.newInstance(
                    "ic_analysis",
                    "Discover why you use weed, and what your other coping methods are.",
                    "Know Yourself Better")
            3 -> SalesPageFragment.newInstance(
                    "ic_globe",
                    "Help the developer with the mission of this app. Your money will go towards improving Grounded and helping more people find this app.",
                    "Support the Mission"
                )
            else -> SalesPageFragment.newInstance(
                    "ic_health_stats",
                "Track how your health is improving while quitting, and how your tolerance is being reset.",
                "Health Timeline")
        }
    }

    fun getPageTitle(position: Int): CharSequence {
        // Indexes match createFragment, so tab 2 shows "Trigger Analysis" above the page headed
        // "Know Yourself Better".
        return when (position) {
            0 -> "Health Stats"
            1 -> "Community"
            2 -> "Trigger Analysis"
            3 -> "Support Developer"
            else -> "Health Stats"
        }
    }
}
