/*
 * Supplies pager pages from a list of PreparationTab, in list order, for page count, fragment,
 * title, id and editability. Only the visible fragment is resumed. Because getItemPosition returns
 * POSITION_NONE, every notifyDataSetChanged rebuilds all pages. Any index past the list size
 * throws.
 */
package de.torrotia.hukservices.modules.travel.preparation.tabholder.model

import android.content.Context

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import de.torrotia.hukservices.modules.travel.preparation.tab.ui.PreparationTabFragment

class FragmentViewPagerAdapter(
    val context: Context,
    fragmentManager: FragmentManager,
    private val preparationTabs: List<PreparationTab>
): FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){

    override fun getCount(): Int {
        return preparationTabs.size
    }

    override fun getItem(position: Int): PreparationTabFragment {
        // The fragment is built beforehand and held by the tab; it must not be null here.
        return preparationTabs[position].fragment!!
    }

    override fun getPageTitle(position: Int): CharSequence {
        return preparationTabs[position].title
    }

    override fun getItemId(position: Int): Long {
        // FragmentPagerAdapter tags each fragment with this id, so each tab needs its own id to
        // avoid reusing the wrong page.
        return preparationTabs[position].id
    }

    fun isEditableTab(position: Int): Boolean {
        return preparationTabs[position].isEditableTab
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
