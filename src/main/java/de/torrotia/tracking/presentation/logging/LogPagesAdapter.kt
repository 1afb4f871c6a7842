/*
 * Supplies the pager with a fixed pair of log pages, the event log at position 0 and the screen
 * log at position 1, so the page count and the tab labels in LogPagesActivity line up with this
 * array's order.
 */
package de.torrotia.tracking.presentation.logging

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import de.torrotia.tracking.presentation.logging.page.LogPageFragment
import de.torrotia.tracking.presentation.logging.page.event.EventLogFragment
import de.torrotia.tracking.presentation.logging.page.screen.ScreenLogFragment

class LogPagesAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    private val fragments: Array<LogPageFragment> = arrayOf(
        EventLogFragment(),
        ScreenLogFragment()
    )

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

}
