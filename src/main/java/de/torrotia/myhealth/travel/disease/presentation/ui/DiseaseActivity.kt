/*
 * Shows the disease list screen: a list fragment in uiList, a detail fragment in uiContent on
 * tablets, and a toolbar search action whose text filters the list. The list view and list
 * fragment call back into this activity to show or hide the search action and to ask whether
 * search is open or the query is empty. The query text is kept in currentQuery, saved across
 * recreation and applied again whenever the options menu is rebuilt. Selecting a disease updates
 * or creates the detail fragment on tablets, or opens a separate activity on phones, and then
 * tells the list fragment.
 */
package de.torrotia.myhealth.travel.disease.presentation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView

import de.torrotia.country.R
import de.torrotia.country.databinding.ActivityDiseaseBinding
import de.torrotia.myhealth.authkit.presentation.extensions.checkActivityStartPrerequisites
import de.torrotia.myhealth.foundation.presentation.model.FeatureIdentifier
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackAction
import de.torrotia.myhealth.tracking.presentation.trackScreen
import de.torrotia.myhealth.travel.disease.presentation.model.DiseaseEntity
import de.torrotia.myhealth.travel.disease.presentation.view.DiseaseRecyclerView
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseFragment
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseToolbar
import de.torrotia.myhealth.uikit.presentation.extensions.isTablet
import de.torrotia.myhealth.uikit.presentation.extensions.removeIcon

internal class DiseaseActivity : AppCompatActivity(), DiseaseRecyclerView.Delegate,
    DiseaseFragment.Delegate, SearchView.OnQueryTextListener,
    MenuItem.OnActionExpandListener {
    companion object {
        /**
         * Bundle key under which currentQuery is saved and restored.
         */
        private const val CURRENT_QUERY = "CURRENT_QUERY"

        fun start(context: Context) {
            val intent = Intent(context, DiseaseActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Last text reported by the search view, or null until the user types or a saved value is
     * restored; onCreateOptionsMenu uses it to reopen the search.
     */
    private var currentQuery: String? = null
    /**
     * True between the search item's expand and collapse callbacks.
     */
    private var searchActionActive = false
    private val viewBinding by lazy { ActivityDiseaseBinding.inflate(layoutInflater) }
    /**
     * Decides whether onCreateOptionsMenu inflates the search item. Only hideSearchAction and
     * showSearchAction change it, and they invalidate the menu only when the value actually flips.
     */
    private var isSearchActionVisible: Boolean = true

    private val contentFragment: DiseaseInformationFragment?
        get() {
            // The safe cast yields null when uiContent is empty or holds a fragment of another
            // type.
            return supportFragmentManager.findFragmentById(R.id.uiContent) as? DiseaseInformationFragment
        }

    private val listFragment: DiseaseFragment?
        get() {
            return supportFragmentManager.findFragmentById(R.id.uiList) as? DiseaseFragment
        }

    override fun hideSearchAction() {
        // Prevent from constant menu refresh when calling frequently
        if (!isSearchActionVisible) {
            return
        }
        isSearchActionVisible = false
        invalidateOptionsMenu()
    }

    override fun isContentInitialised(): Boolean {
        return contentFragment != null
    }

    override fun isQueryEmpty(): Boolean {
        return currentQuery.isNullOrEmpty()
    }

    override fun isSearchActionActive(): Boolean {
        return searchActionActive
    }

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the prerequisites fail, the method returns before any content, tracking or
        // fragments are set up.
        if (!checkActivityStartPrerequisites(featureId = FeatureIdentifier.Travel.DISEASES)) {
            return
        }

        setContentView(viewBinding.root)

        // Restored here so that the later menu build can expand the search with the saved text.
        currentQuery = savedInstanceState?.getString(CURRENT_QUERY)

        trackScreen(section = TrackingIdentifier.Section.Services, page = TrackingIdentifier.Page.Disease.Overview)
        initialiseToolbar(toolbar = viewBinding.uiToolbar, title = getString(R.string.label_disease_title))

        initialiseFragment("DiseaseFragment", R.id.uiList, false) {
            DiseaseFragment()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // With the action hidden, no search item is inflated at all.
        if (!isSearchActionVisible) {
            return super.onCreateOptionsMenu(menu)
        }

        menuInflater.inflate(R.menu.toolbar_action_search, menu)

        val searchMenuItem = menu.findItem(R.id.uiSearchView)
        searchMenuItem?.let { menuItem ->
            menuItem.title = getString(R.string.common_label_search_hint)
            val menuSearchView = menuItem.actionView as SearchView
            menuSearchView.setOnQueryTextListener(this)
            menuItem.setOnActionExpandListener(this)
            menuSearchView.removeIcon()

            if (!currentQuery.isNullOrEmpty()) {
                // The value is copied first because expanding the SearchView can clear its text
                // and report that through onQueryTextChange, which would overwrite currentQuery.
                val restoredQuery = currentQuery
                menuItem.expandActionView()
                menuSearchView.setQuery(restoredQuery, false)
            }
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onDiseaseSelected(disease: DiseaseEntity) {
        // Tablets show details in this activity's uiContent pane, while phones open a separate
        // activity.
        if (isTablet()) {
            contentFragment?.let { fragment ->
                if (fragment.isAdded) {
                    fragment.onDiseaseSelected(disease)
                } else {
                    supportFragmentManager.beginTransaction()
                        .apply {
                            replace(R.id.uiContent, fragment)
                            commit()
                        }
                }
            } ?: run {
                // With no detail fragment yet, a new one is built with the selected disease.
                val newFragment = DiseaseInformationFragment.newInstance(disease)
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.uiContent, newFragment)
                    commit()
                }
            }
        } else {
            DiseaseInformationActivity.start(this, disease)
        }

        // Runs for both tablets and phones after the detail is shown.
        listFragment?.onDiseaseSelected(disease)
    }

    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        // Tracking is sent only when the search closes, not when it opens.
        trackAction(TrackingIdentifier.Action.Disease.OverviewSearch)
        searchActionActive = false
        listFragment?.onSearchActionEnd()
        return true
    }

    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        searchActionActive = true
        listFragment?.onSearchActionStart()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        currentQuery = newText

        // Every change refilters the list, including a change to an empty or null query.
        listFragment?.filterDiseases(currentQuery)

        // Any non-empty text clears the detail selection. For example, typing "a" deselects the
        // disease, but clearing the field to "" leaves the detail as it is.
        if (!currentQuery.isNullOrEmpty()) {
            contentFragment?.onDiseaseDeselected()
        }

        // Returning false leaves the SearchView's default handling in place.
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Submitting does nothing extra, since filtering already happens on each text change.
        return false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate under the same key.
        outState.putString(CURRENT_QUERY, currentQuery)
    }

    override fun showSearchAction() {
        // Prevent from constant menu refresh when calling frequently
        if (isSearchActionVisible) {
            return
        }
        isSearchActionVisible = true
        invalidateOptionsMenu()
    }
}
