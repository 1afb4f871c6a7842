package de.torrotia.hukservices.modules.travel.preparation.detail.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.torrotia.digscore.DigsCore
import de.torrotia.digscore.modules.travel.preparation.PreparationManager
import de.torrotia.digscore.modules.travel.preparation.entity.EditableTab
import de.torrotia.digscore.modules.travel.preparation.entity.Item
import javax.inject.Inject

class PreparationEditViewModel @Inject constructor(digsCore: DigsCore) : ViewModel() {
    private val preparationManager: PreparationManager = digsCore.travelProxy.preparationManager

    private var preparationEditItemDispactcher: MutableLiveData<Item?>? = null


    /**
     * Get the editable item from the preparation manager;
     * it is loaded only on the first call
     */
    fun getPreparationEditItem(itemId: Long): LiveData<Item?> {
        // Loaded once per ViewModel; a later call with another itemId still returns the first
        // item.
        if (preparationEditItemDispactcher == null) {
            preparationEditItemDispactcher = MutableLiveData()
            // setValue runs synchronously on the calling thread, which LiveData requires to be the
            // main thread.
            preparationEditItemDispactcher!!.value = preparationManager.getEditableItem(itemId)
        }
        return preparationEditItemDispactcher!!
    }

    /**
     * Add a new item (id -1) to the tab or update an existing one
     */
    fun saveOrUpdateItem(tabId: Long, item: Item) {
        // Throws ClassCastException if the tab found is not an EditableTab.
        val editableTab = preparationManager.getTab(tabId) as EditableTab
        // -1 marks a new item; it is also the activity's default when no item id extra is given.
        if (item.id == -1L) {
            preparationManager.addEditableItem(editableTab, item)
        } else {
            preparationManager.updateEditableItem(editableTab, item)
        }
    }
}
