package de.torrotia.myhealth.travel.country.presentation.ui.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import de.torrotia.country.R
import de.torrotia.country.databinding.ActivityCountryBinding
import de.torrotia.myhealth.authkit.presentation.extensions.checkActivityStartPrerequisites
import de.torrotia.myhealth.foundation.presentation.model.FeatureIdentifier
import de.torrotia.myhealth.infobar.showInfoBar
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackAction
import de.torrotia.myhealth.tracking.presentation.trackScreen
import de.torrotia.myhealth.travel.country.presentation.model.CountryEntity
import de.torrotia.myhealth.travel.country.presentation.ui.detail.CountryDetailActivity
import de.torrotia.myhealth.travel.country.presentation.ui.detail.CountryDetailFragment
import de.torrotia.myhealth.travel.country.presentation.view.CountryRecyclerView
import de.torrotia.myhealth.travel.country.presentation.view.holder.details.CountryDetailInformationViewHolder
import de.torrotia.myhealth.uikit.presentation.extensions.hideKeyboard
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseToolbar
import de.torrotia.myhealth.uikit.presentation.extensions.isTablet
import de.torrotia.myhealth.uikit.presentation.extensions.onHomeItemSelected
import de.torrotia.myhealth.uikit.presentation.extensions.removeIcon

private const val COUNTRY_INFORMATION_EXPANDED = "COUNTRY_INFORMATION_EXPANDED"

/**
 * Main country view. Holds the country list and, on tablets, the country details.
 */
class CountryActivity :
    AppCompatActivity(),
    SearchView.OnQueryTextListener,
    CountryRecyclerView.Delegate,
    CountryDetailInformationViewHolder.Delegate,
    CountryFragment.Delegate,
    MenuItem.OnActionExpandListener {

    /**
     * Intent provider to start activity.
     */
    companion object {

        private const val CURRENT_QUERY = "CURRENT_QUERY"

        fun start(context: Context) = context.startActivity(Intent(context, CountryActivity::class.java))
    }

    /**
     * The binding is inflated lazily on first use in onCreate, when layoutInflater is available,
     * and never when the prerequisite check returns early.
     */
    private val viewBinding: ActivityCountryBinding by lazy { ActivityCountryBinding.inflate(layoutInflater) }

    private var currentQuery: String? = null

    /**
     * Country information expanded (true) or collapsed (false).
     */
    override var isCountryInformationExpanded: Boolean = false
    private var isSearchActionVisible: Boolean = true

    /**
     * Search action active (true) or not (false).
     */
    private var isSearchActionActive: Boolean = false
        /**
         * Only the expand and collapse callbacks change this value. Delegates can only read it.
         */
        private set

    override fun isSearchActionActive(): Boolean = isSearchActionActive

    /**
     * @return attached list fragment instance
     */
    private fun getListFragment(): CountryFragment? =
        supportFragmentManager.findFragmentById(R.id.uiList) as? CountryFragment

    /**
     * @return attached detail fragment instance
     */
    private fun getContentFragment(): CountryDetailFragment? =
        supportFragmentManager.findFragmentById(R.id.uiContent) as? CountryDetailFragment

    /**
     * Hide search view action (hide button).
     */
    override fun hideSearchAction() {
        // The early return skips a menu rebuild when the state is unchanged.
        if (!isSearchActionVisible) return
        isSearchActionVisible = false
        invalidateOptionsMenu()
    }

    /**
     * Show search view action (show button).
     */
    override fun showSearchAction() {
        if (isSearchActionVisible) return
        isSearchActionVisible = true
        invalidateOptionsMenu()
    }

    /**
     * Valid way to check if content is already initialised or is missing (maybe null or not)
     *
     * @return true if content already exists and is attached
     */
    override fun isContentInitialised(): Boolean =
        getContentFragment() != null

    /**
     * Way to check if search query is filled or not.
     */
    override fun isQueryEmpty(): Boolean = currentQuery.isNullOrEmpty()

    /**
     * Called when activity is going to create.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the check fails, nothing below runs: no layout, no restored state and no list
        // fragment.
        if (!checkActivityStartPrerequisites(FeatureIdentifier.Travel.COUNTRIES)) {
            return
        }

        setContentView(viewBinding.root)

        // A null bundle gives false. currentQuery is restored before the menu is built because
        // onCreateOptionsMenu uses it to reopen the search.
        isCountryInformationExpanded = savedInstanceState?.getBoolean(COUNTRY_INFORMATION_EXPANDED) ?: false
        currentQuery = savedInstanceState?.getString(CURRENT_QUERY)

        initialiseToolbar(
            viewBinding.uiToolbar,
            getString(R.string.label_country_title)
        )

        // The list fragment is added only on first creation. After recreation the fragment manager
        // restores it, so adding it again would stack a second list.
        savedInstanceState ?: run {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.uiList, CountryFragment(), "CountryFragment")
                commit()
            }
        }
    }

    /**
     * Create option menu for actual activity.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // When the action is hidden, nothing is inflated. hideSearchAction and showSearchAction
        // call invalidateOptionsMenu to rebuild the menu.
        if (!isSearchActionVisible) return super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.toolbar_action_search, menu)
        val searchItem = menu.findItem(R.id.uiSearchView)
        searchItem?.let {
            searchItem.title = getString(R.string.label_country_search)
            (searchItem.actionView as SearchView).apply {
                setOnQueryTextListener(this@CountryActivity)
                searchItem.setOnActionExpandListener(this@CountryActivity)
                removeIcon()
                // A restored query is put back without submitting it, and the action view is
                // expanded so the search stays open.
                if (!currentQuery.isNullOrEmpty()) {
                    val restoredQuery = currentQuery
                    searchItem.expandActionView()
                    setQuery(restoredQuery, false)
                }
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Called when a country (list item) is favorised or unfavorised (star clicked).
     *
     * @param countryEntity selected country
     */
    override fun onFavoriteEvent(countryEntity: CountryEntity) {
        // The info bar appears only when the list fragment returns a notification and the
        // container view exists.
        getListFragment()
            ?.onFavoriteEvent(countryEntity.isFavorite)
            ?.let { notifyUserEvent ->
                findViewById<CoordinatorLayout>(R.id.uiContainerSupportIdentifier)?.let { container ->
                    container.showInfoBar(
                        title = notifyUserEvent.message,
                        icon = notifyUserEvent.icon
                    )
                }
            }
    }

    /**
     * Called when a country (list item) is selected.
     *
     * @param countryEntity selected country instance
     */
    override fun onCountrySelected(countryEntity: CountryEntity) {
        trackScreen(TrackingIdentifier.Section.Services, TrackingIdentifier.Page.Country.Detail)

        // On tablets the detail is shown in the uiContent pane next to the list. On phones a
        // separate detail activity is started.
        if (isTablet()) {
            // A newly selected country always starts with its information collapsed.
            isCountryInformationExpanded = false
            hideKeyboard(viewBinding.root)
            getContentFragment()?.run {
                // An attached detail fragment is reused. One that is found but not added is put
                // back into uiContent.
                if (isAdded) {
                    onCountrySelected(countryEntity = countryEntity)
                } else {
                    supportFragmentManager.beginTransaction().apply {
                        replace(R.id.uiContent, this@run)
                        commit()
                    }
                }
            } ?: run {
                // If there is no detail fragment yet, one is created for this country.
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.uiContent, CountryDetailFragment.newInstance(countryEntity = countryEntity))
                    commit()
                }
            }
        } else {
            val intent = Intent(this, CountryDetailActivity::class.java).apply {
                // The receiving activity must read the country under this same literal key.
                putExtra("INTENT_COUNTRY", countryEntity)
            }
            startActivity(intent)
        }

        // This runs for both tablet and phone, so the list updates its selection either way.
        getListFragment()?.onCountrySelected(country = countryEntity)
    }

    /**
     * Called when a country (list item - star) is clicked.
     *
     * @param countryEntity selected country
     */
    override fun onFavoriteSelected(countryEntity: CountryEntity) {
        getListFragment()?.onFavoriteSelected(countryEntity = countryEntity)
    }

    /**
     * Called when search action menu item collapse action is called.
     *
     * @param item search action menu item
     */
    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        // The search action is tracked only when the search closes, not when it opens.
        trackAction(TrackingIdentifier.Action.Country.OverviewSearch)
        isSearchActionActive = false
        getListFragment()?.onSearchActionEnd()
        // Returning true lets the item collapse. Returning false would keep it expanded.
        return true
    }

    /**
     * Called when search action menu item expand action is called.
     *
     * @param item search action menu item
     */
    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        isSearchActionActive = true
        getListFragment()?.onSearchActionStart()
        return true
    }

    /**
     * Handle toolbar item interactions (back / home button).
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = onHomeItemSelected(item) ?: super.onOptionsItemSelected(item)

    /**
     * Called when the search query text changes.
     *
     * @param newText current search query.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        currentQuery = newText
        getListFragment()?.filterCountries(currentQuery)
        // A non-empty query deselects the shown detail. Clearing the query leaves the detail as it
        // is.
        if (!currentQuery.isNullOrEmpty()) {
            getContentFragment()?.onCountryDeselected()
        }
        // Returning false lets SearchView carry out its default handling.
        return false
    }

    /**
     * Called when user submit current search query.
     *
     * @param query selected query to search
     */
    override fun onQueryTextSubmit(query: String?): Boolean = false

    /**
     * Save current relevant data before next onCreate call.
     *
     * @param outState bundle to save data into.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both values are read back in onCreate. A null query stays null.
        outState.putString(CURRENT_QUERY, currentQuery)
        outState.putBoolean(COUNTRY_INFORMATION_EXPANDED, isCountryInformationExpanded)
    }
}
