/*
 * Hosts the travel preparation checklist as a master-detail screen: a PreparationFragment in
 * R.id.list and, on tablets, a PreparationTabFragment in R.id.content. Fragments report tab
 * changes, item creation and editing, and delete selection back through
 * PreparationNavigationListener. This class forwards those events to the content fragment or opens
 * PreparationEditActivity. The selected tab id lives in currentTabId and is saved across
 * recreation under the same key the content fragment reads as its argument. Delete selection runs
 * through a DeleteActionMode together with the shared state in EditableTabHelper.
 */
package de.torrotia.hukservices.modules.travel.preparation.tabholder.ui

import android.content.Intent
import android.os.Bundle
import androidx.transition.TransitionManager
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import de.torrotia.foundation.HukFoundation
import de.torrotia.hukservices.modules.travel.preparation.detail.ui.PreparationEditActivity
import de.torrotia.hukservices.modules.travel.preparation.tab.common.EditableTabHelper
import de.torrotia.hukservices.modules.travel.preparation.tab.model.DeleteActionMode
import de.torrotia.hukservices.modules.travel.preparation.tab.ui.PreparationTabFragment
import de.torrotia.hukservices.modules.travel.preparation.tabholder.model.PreparationTabItem
import de.torrotia.mobile.R
import de.torrotia.mobile.core.base.BaseActivity
import de.torrotia.mobile.core.util.isTablet
import de.torrotia.mobile.databinding.ActivityMasterDetailBinding
import de.torrotia.myhealth.authkit.presentation.extensions.checkActivityStartPrerequisites
import de.torrotia.myhealth.foundation.presentation.model.FeatureIdentifier
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackAction
import de.torrotia.myhealth.tracking.presentation.trackScreen
import javax.inject.Inject

class PreparationActivity : BaseActivity(), PreparationNavigationListener, HasAndroidInjector {

    @Inject lateinit var foundation: HukFoundation
    @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private val viewBinding by lazy { ActivityMasterDetailBinding.inflate(layoutInflater) }
    private var currentTabId: Long? = null
    private val deleteActionModeCallback: DeleteActionMode by lazy {
        DeleteActionMode(this)
    }

    /**
     * On tablets this is the fragment in R.id.content; on phones it is whatever the list fragment
     * reports as current. It can be null in either case, so every caller uses safe calls.
     */
    private val contentFragment: PreparationTabFragment?
        get() =
            when {
                supportsSelection() ->
                    supportFragmentManager
                        .findFragmentById(R.id.content) as? PreparationTabFragment
                else -> listFragment.getCurrentFragment()
            }

    /**
     * Throws if R.id.list holds no PreparationFragment, so it can only be used once the list
     * transaction from onCreate has executed.
     */
    private val listFragment: PreparationFragment
        get() = supportFragmentManager.findFragmentById(R.id.list) as PreparationFragment

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override val activityTitle: String
        get() = getString(R.string.huk_service_travel_preparation_title)

    fun handleMassDelete() {
        contentFragment?.handleMassItemDelete()
    }

    fun onActionModeFinishUpdateContentFragment() {
        contentFragment?.checkRecyclerViewIsEmpty()
        contentFragment?.onTabSelected()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection and setContentView run before super.onCreate, so injected fields and the
        // layout are already in place when BaseActivity's onCreate runs.
        AndroidInjection.inject(this)
        setContentView(viewBinding.root)

        super.onCreate(savedInstanceState)

        // If the checklist feature's start prerequisites fail, setup stops here and no fragments
        // are added.
        if (!checkActivityStartPrerequisites(FeatureIdentifier.Travel.CHECKLISTS)) return

        // Null on a fresh start; after recreation, it is the tab saved in onSaveInstanceState.
        currentTabId = savedInstanceState?.getLong("argument/preparation/tab/id")

        if (supportsSelection()) {
            supportFragmentManager.beginTransaction().apply {
                replace(
                    R.id.content,
                    PreparationTabFragment().apply {
                        arguments =
                            Bundle().apply {
                                // Passes -1 when no tab was saved. For example, a first launch
                                // gives -1, and a rotation with tab 7 selected gives 7.
                                putLong(
                                    "argument/preparation/tab/id",
                                    currentTabId ?: -1
                                )
                            }
                    }
                )
            }.commit()
        }

        // Runs on every create, including recreation, so a new PreparationFragment replaces the
        // list each time.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.list, PreparationFragment())
        }.commit()

        trackScreen(
            TrackingIdentifier.Section.Services,
            TrackingIdentifier.Page.Travel.Prepare
        )
    }

    override fun onCreateItem(tabId: Long) {
        trackAction(TrackingIdentifier.Action.Travel.PreparePersonalAddEntry)
        startActivity(
            Intent(
                applicationContext,
                PreparationEditActivity::class.java
            ).apply { putExtra("preparation/edit/intent/tab/id", tabId) }
        )
    }

    /**
     * Sets the delete flag on the callback before finishing its action mode. If no action mode is
     * active, only the flag changes.
     */
    override fun onDeleteActionModeFinish(deleteItems: Boolean) {
        deleteActionModeCallback.deleteItems = deleteItems
        deleteActionModeCallback.actionMode?.finish()
    }

    override fun onDeleteActionModeStart() {
        TransitionManager.beginDelayedTransition(findViewById(R.id.uiAppBarLayout))
        // Selection mode is set before the action mode starts, so the call below can write the
        // title with the current count of selected items.
        EditableTabHelper.isSelectionMode = true
        startSupportActionMode(deleteActionModeCallback)
        onUpdateToolbarItemSelection(EditableTabHelper.itemsSelected.size)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved only after a tab has been selected, under the key that onCreate reads back.
        currentTabId?.let { outState.putLong("argument/preparation/tab/id", it) }
    }

    override fun onTabSelected(tabItem: PreparationTabItem, position: Int) {
        // A null title becomes the text "null" through toString. The steps run in order: the
        // content loads the new tab, the list updates its selection and edit mode, and the
        // content's onTabSelected runs last.
        trackAction(TrackingIdentifier.Action.Travel.PrepareTab(tabItem.title.toString()))
        currentTabId = tabItem.id
        contentFragment?.loadTabById(tabItem.id)
        listFragment.setTabSelection(tabItem, position)
        listFragment.handleEditModeOnTabChange()
        contentFragment?.onTabSelected()
    }

    /**
     * Only records the id; unlike the other overload, it tracks nothing and updates no fragment.
     */
    override fun onTabSelected(tabId: Long?) {
        currentTabId = tabId
    }

    override fun onUpdateItem(tabId: Long, itemId: Long) {
        startActivity(
            Intent(
                applicationContext,
                PreparationEditActivity::class.java
            ).apply {
                putExtra("preparation/edit/intent/tab/id", tabId)
                putExtra("preparation/edit/intent/item/id", itemId)
            }
        )
    }

    /**
     * Ignored outside selection mode; for example, a value of 3 fills the selection title string
     * with 3.
     */
    override fun onUpdateToolbarItemSelection(value: Int) {
        if (EditableTabHelper.isSelectionMode) {
            deleteActionModeCallback.actionMode?.setTitle(
                getString(R.string.travel_preparation_personal_edit_selection, value)
            )
        }
    }

    /**
     * On tablets, list and content sit side by side. This decides where contentFragment comes from
     * and whether onCreate fills R.id.content.
     */
    override fun supportsSelection(): Boolean = isTablet()
}
