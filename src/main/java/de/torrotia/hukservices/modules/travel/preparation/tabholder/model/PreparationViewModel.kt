/*
 * Gives the travel preparation checklist to the UI as two LiveData streams, both built from
 * PreparationManager.getAllTabs(). One is a mixed list with an info header followed by one row per
 * tab; the other pairs each tab with a new content fragment. Each stream is created and filled
 * once, on first access, and this class never refreshes it afterwards. The class also reads and
 * clears the user preference that decides whether the info bar is shown.
 */
package de.torrotia.hukservices.modules.travel.preparation.tabholder.model

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import de.torrotia.digscore.DigsCore
import de.torrotia.digscore.modules.travel.preparation.PreparationManager
import de.torrotia.digscore.modules.travel.preparation.entity.EditableTab
import de.torrotia.digscore.modules.travel.preparation.entity.Tab
import de.torrotia.hukservices.modules.travel.preparation.tab.ui.PreparationTabFragment
import de.torrotia.mobile.R
import de.torrotia.mobile.common.di.qualifier.ApplicationContext
import de.torrotia.mobile.core.preferences.UserSharedPreferencesManager
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackAction
import javax.inject.Inject

class PreparationViewModel @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    digsCore: DigsCore,
    private val userSharedPreferencesManager: UserSharedPreferencesManager
    ) : ViewModel() {

    private val preparationManager: PreparationManager = digsCore.travelProxy.preparationManager
    /**
     * Stays null until preparationList is first read; after that it holds the single cached stream
     * for this ViewModel.
     */
    private var preparationListDispatcher: MutableLiveData<List<Any>>? = null
    private var preparationTabsDispatcher: MutableLiveData<List<PreparationTab>>? = null

    private fun loadPreparationListItems(): List<Any> {
        // Element types are mixed (PreparationHeaderItem, then PreparationTabItem), hence
        // List<Any>. The header always comes first, so N tabs give N+1 entries, and no tabs give
        // just the header.
        val items = mutableListOf<Any>()
        items.add(
            PreparationHeaderItem(
                applicationContext.getString(R.string.travel_preparation_checklist_info_title),
                applicationContext.getString(R.string.travel_preparation_checklist_info_message)
            )
        )

        items.addAll(
            preparationManager.getAllTabs().map { tab ->
                tab as Tab
                PreparationTabItem(
                    id = tab.retrieveId(),
                    title = tab.retrieveTitle()
                )
            }
        )

        return items
    }

    private fun loadPreparationTabs(): List<PreparationTab> {
        return preparationManager.getAllTabs().map { tab ->
            tab as Tab
            // A new fragment is created for each tab on every load. isEditableTab is true only for
            // EditableTab instances.
            PreparationTab(
                id = tab.retrieveId(),
                title = tab.retrieveTitle(),
                fragment = PreparationTabFragment.newInstance(tab.retrieveId()),
                isEditableTab = tab is EditableTab
            )
        }
    }

    val preparationList: LiveData<List<Any>>
        get() {
            // Loading runs synchronously on the first read through setValue, which LiveData
            // requires to be called on the main thread.
            if (preparationListDispatcher == null) {
                preparationListDispatcher = MutableLiveData<List<Any>>()
                preparationListDispatcher!!.value = loadPreparationListItems()
            }

            return preparationListDispatcher!!
        }

    val preparationTabs: LiveData<List<PreparationTab>>
        get() {
            if (preparationTabsDispatcher == null) {
                preparationTabsDispatcher = MutableLiveData<List<PreparationTab>>()
                preparationTabsDispatcher!!.value = loadPreparationTabs()
            }

            return preparationTabsDispatcher!!
        }

    fun getTabById(id: Long): Tab? {
        return preparationManager.getTab(id)
    }

    /**
     * Records the close action for tracking, then stores that the info bar should stay hidden;
     * showInfoBar reads this preference back.
     */
    fun persistUserClosedInfoBar() {
        trackAction(TrackingIdentifier.Action.Travel.PrepareInfoClose)
        userSharedPreferencesManager.setShowTravelPreparationNotification(false)
    }

    fun showInfoBar() = userSharedPreferencesManager.isShowTravelPreparationNotification()
}
