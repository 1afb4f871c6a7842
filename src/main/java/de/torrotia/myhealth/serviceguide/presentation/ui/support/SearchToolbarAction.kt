/*
 * Connects a toolbar search menu item to a Delegate that owns the query. inflate must run first,
 * because it stores the item and registers for expand and collapse events. Setting isVisible then
 * expands or collapses that item. Each expand or collapse tells the delegate search started or
 * finished and shows or hides the item. While the item is expanded, text changes are forwarded to
 * the delegate.
 */
package de.torrotia.myhealth.serviceguide.presentation.ui.support

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import de.torrotia.myhealth.serviceguide.R
import de.torrotia.myhealth.uikit.presentation.extensions.removeIcon
import kotlin.properties.Delegates

internal class SearchToolbarAction(
    private val delegate: Delegate
) : SearchView.OnQueryTextListener, MenuItem.OnActionExpandListener {

    /**
     * Stays null until inflate finds the search item, and while it is null, changes to isVisible
     * have no effect.
     */
    private var menuItem: MenuItem? = null

    // Expands or collapses the search action view to follow the requested visibility
    var isVisible by Delegates.observable(false) { _, _, newValue ->
        if (newValue && menuItem?.isActionViewExpanded == false) {
            menuItem?.expandActionView()
        }
        if (!newValue && menuItem?.isActionViewExpanded == true) {
            menuItem?.collapseActionView()
        }
    }

    fun inflate(inflater: MenuInflater, menu: Menu?): Boolean {
        inflater.inflate(R.menu.toolbar_action_service_guide_search, menu)
        // Returns false and leaves menuItem unset when the menu is null or has no search item.
        return menu?.findItem(R.id.uiSearchViewServiceGuide)?.let {
            menuItem = it
            it.setOnActionExpandListener(this)
            true
        } ?: false
    }

    private fun hideSearchToolbarAction(item: MenuItem) {
        item.isVisible = false
        val searchView = item.actionView as? SearchView ?: return
        // With the listener removed, text changes made while the view is collapsing are not
        // forwarded to the delegate.
        searchView.setOnQueryTextListener(null)
    }

    private fun showSearchToolbarAction(item: MenuItem) {
        item.isVisible = true
        val searchView = item.actionView as? SearchView ?: return
        searchView.removeIcon()
        // The listener is attached only after 200 ms, and then the delegate's stored query is
        // restored; setQuery with submit false raises onQueryTextChange, so that query is sent
        // back through onQueryChanged.
        searchView.postDelayed({
            searchView.setOnQueryTextListener(this)
            searchView.setQuery(delegate.currentQuery, false)
        }, 200)
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Submitting is consumed without any action, since every change has already been
        // forwarded.
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        delegate.onQueryChanged(newText)
        return true
    }

    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        // The delegate is told the search ended before the listener is detached.
        delegate.onSearchFinished()
        hideSearchToolbarAction(item)
        return true
    }

    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        delegate.onSearchStarted()
        showSearchToolbarAction(item)
        return true
    }

    interface Delegate {
        val currentQuery: String?

        fun onQueryChanged(query: String?)
        fun onSearchStarted()
        fun onSearchFinished()
    }
}
