/*
 * Hosts a country emergency-numbers list fragment behind a feature access check and drives its
 * search from a collapsible toolbar SearchView. The fragment shows or hides the search action
 * through the Delegate methods, and each change rebuilds the options menu. Expanding or collapsing
 * the search item updates the active flag and notifies the fragment. Every text change is stored
 * and forwarded as a filter, and the stored query is restored whenever the menu is rebuilt.
 */
package de.torrotia.myhealth.travel.country.presentation.ui.sos

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import de.torrotia.country.R
import de.torrotia.country.databinding.ActivityCountryBinding
import de.torrotia.myhealth.authkit.presentation.extensions.checkActivityStartPrerequisites
import de.torrotia.myhealth.foundation.presentation.model.FeatureIdentifier
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseToolbar
import de.torrotia.myhealth.uikit.presentation.extensions.onHomeItemSelected
import de.torrotia.myhealth.uikit.presentation.extensions.removeIcon

class CountrySosActivity : AppCompatActivity(), SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener, CountrySosFragment.Delegate {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CountrySosActivity::class.java))
        }
    }

    private val viewBinding: ActivityCountryBinding by lazy {
        ActivityCountryBinding.inflate(layoutInflater)
    }

    /**
     * Starts true so the first menu build includes the search item.
     */
    private var isSearchActionVisible: Boolean = true
    private var isSearchActionActive = false
    private var currentQuery: String? = null

    /**
     * Yields null while the container holds no fragment or a different type, so callers use safe
     * calls.
     */
    private fun getListFragment(): CountrySosFragment? = supportFragmentManager.findFragmentById(
        R.id.uiContainerContent
    ) as? CountrySosFragment

    /**
     * Returns early when nothing changes, so the menu is only rebuilt on a real switch.
     */
    override fun hideSearchAction() {
        if (!isSearchActionVisible) {
            return
        }
        isSearchActionVisible = false
        invalidateOptionsMenu()
    }

    override fun isSearchActionActive(): Boolean = isSearchActionActive

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the prerequisites fail, setup stops here and no content view or fragment is
        // created.
        if (!checkActivityStartPrerequisites(FeatureIdentifier.Travel.EMERGENCY_NUMBERS)) {
            return
        }
        setContentView(viewBinding.root)

        initialiseToolbar(
            viewBinding.uiToolbar,
            getString(R.string.label_sos_actitivity_title)
        )
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and adding again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.uiContainerContent,
                    CountrySosFragment(),
                    "CountrySosFragment"
                )
                .commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (!isSearchActionVisible) {
            return super.onCreateOptionsMenu(menu)
        }
        menuInflater.inflate(R.menu.toolbar_action_search, menu)
        val searchItem = menu.findItem(R.id.uiSearchView)
        if (searchItem != null) {
            searchItem.title = getString(R.string.label_country_search)
            val searchView: SearchView = searchItem.actionView as SearchView
            searchView.setOnQueryTextListener(
                this
            )
            searchItem.setOnActionExpandListener(
                this
            )
            searchView.removeIcon()
            // Restore the running search after the menu has been recreated
            if (!currentQuery.isNullOrEmpty()) {
                // The query is copied first because expanding the view can report an empty text
                // change, which would overwrite currentQuery.
                val savedQuery = currentQuery
                searchItem.expandActionView()
                // Passing false refills the text without submitting, and the resulting text change
                // re-applies the filter.
                searchView.setQuery(savedQuery, false)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        isSearchActionActive = false
        getListFragment()?.onSearchActionEnd()
        // Returning true lets the collapse proceed.
        return true
    }

    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        isSearchActionActive = true
        getListFragment()?.onSearchActionStart()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = onHomeItemSelected(item) ?: super.onOptionsItemSelected(item)

    override fun onQueryTextChange(newText: String?): Boolean {
        currentQuery = newText
        getListFragment()?.filterCountriesSos(currentQuery)
        // Returning false leaves the SearchView's default suggestion handling in place.
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun showSearchAction() {
        if (isSearchActionVisible) {
            return
        }
        isSearchActionVisible = true
        invalidateOptionsMenu()
    }
}
