/*
 * Runs the contextual action bar for mass deletion in PreparationActivity. Creating the mode turns
 * on selection mode in the shared EditableTabHelper. Destroying it clears the selection, unless
 * deleteItems is false, and then asks the activity to refresh its content fragment.
 */
package de.torrotia.hukservices.modules.travel.preparation.tab.model

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import de.torrotia.hukservices.modules.travel.preparation.tab.common.EditableTabHelper
import de.torrotia.hukservices.modules.travel.preparation.tabholder.ui.PreparationActivity
import de.torrotia.mobile.R

class DeleteActionMode(
    private val activity: PreparationActivity
): ActionMode.Callback {
    // Holder of the mode itself
    var actionMode: ActionMode? = null

    /**
     * If set to false before the mode ends, selection mode and the selected items survive
     * onDestroyActionMode. Each newly created mode resets it to true.
     */
    var deleteItems = true

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.uiActionModeMassDelete -> activity.handleMassDelete()
        }

        return true
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        actionMode = mode

        mode?.menuInflater?.inflate(R.menu.actionmode_mass_delete, menu)

        EditableTabHelper.isSelectionMode = true
        deleteItems = true

        return true
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        actionMode = null

        if(deleteItems) {
            EditableTabHelper.isSelectionMode = false
            EditableTabHelper.itemsSelected.clear()
        }

        activity.onActionModeFinishUpdateContentFragment()
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        menu?.findItem(R.id.uiActionModeMassDelete)?.setShowAsAction(
            MenuItem.SHOW_AS_ACTION_ALWAYS
        )

        // Returning false tells the framework the menu was not changed.
        return false
    }
}
