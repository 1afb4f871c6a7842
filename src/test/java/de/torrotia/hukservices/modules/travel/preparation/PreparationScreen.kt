package de.torrotia.hukservices.modules.travel.preparation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import de.torrotia.digscore.modules.travel.preparation.entity.RealmEditableTabRepository
import de.torrotia.hukservices.modules.travel.TravelApp
import de.torrotia.hukservices.modules.travel.menu.ui.TravelMenuActivity
import de.torrotia.hukservices.modules.travel.preparation.tabholder.ui.PreparationActivity
import de.torrotia.hukservices.modules.travel.preparation.tabholder.ui.PreparationFragment
import de.torrotia.mobile.R

/**
 * The travel preparation checklists as the user reaches them: the travel services menu's card,
 * after the app's start, whose module initialisation seeds them from
 * assets/preparation/preparation.json (tab 2, "My list", is the editable one).
 */
class PreparationScreen(private val app: TravelApp) {

    private val host get() = app.host

    /** Opens the checklists from the travel services menu (started first when it is not on screen). */
    fun open(): PreparationActivity {
        if (host.top !is TravelMenuActivity) app.openTravelMenu()
        host.await { host.texts().takeIf { "Travel preparation" in it } }
        check(host.tap("Travel preparation"))
        return host.await { (host.top as? PreparationActivity)?.takeIf { page() != null } }
    }

    /** The tab page on screen. */
    private fun page(): View? = ((host.top as? PreparationActivity)?.supportFragmentManager?.findFragmentById(R.id.list) as? PreparationFragment)
        ?.getCurrentFragment()?.view

    private fun rows(): List<View> = mutableListOf<View>().also { out ->
        fun walk(v: View) {
            if (v.id == R.id.uiPreparationItemContainer) out += v else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        page()?.let(::walk)
    }

    /** The item titles the tab page shows. */
    fun titles() = rows().map { it.findViewById<TextView>(R.id.uiPreparationItemTitle).text.toString() }

    fun row(title: String): View = host.await { rows().firstOrNull { it.findViewById<TextView>(R.id.uiPreparationItemTitle).text == title } }

    fun showTab(title: String) {
        check(host.tap(title))
        // the device's frames run the pager's scroll to the tab's page
        val pager = host.top!!.findViewById<ViewPager>(R.id.uiPreparationViewPager)
        host.await { pager.takeIf { it.scrollX == it.currentItem * it.width } }
        host.settle()
    }

    /** The editable tab's item titles as stored. */
    fun storedEditableTitles() = RealmEditableTabRepository().retrieve(2)!!.items!!.map { it.title }
}
