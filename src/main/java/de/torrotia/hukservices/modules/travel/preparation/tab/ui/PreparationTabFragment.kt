/*
 * Shows one preparation tab as a RecyclerView list and routes item actions to the view model and
 * to the hosting PreparationNavigationListener. After injection in onAttach, onViewCreated sets up
 * the recycler and adapter and then onTabSelected records the tab in the view model. onResume and
 * loadTabById then bind the tab's data. A static tab shows flattened sections plus an optional
 * footer. An editable tab shows plain items with swipe-to-delete and multi-select deletion. The
 * selection set and the editable and selection-mode flags live in the shared EditableTabHelper
 * object. The saved scroll position sits in a companion field shared by every instance.
 */
package de.torrotia.hukservices.modules.travel.preparation.tab.ui

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.AndroidSupportInjection
import de.torrotia.digscore.modules.travel.preparation.entity.EditableTab
import de.torrotia.digscore.modules.travel.preparation.entity.Item
import de.torrotia.digscore.modules.travel.preparation.entity.StaticTab
import de.torrotia.hukservices.modules.travel.preparation.tab.common.EditableTabHelper
import de.torrotia.hukservices.modules.travel.preparation.tab.model.FooterItem
import de.torrotia.hukservices.modules.travel.preparation.tab.model.PreparationTabViewHolderActions
import de.torrotia.hukservices.modules.travel.preparation.tab.model.PreparationTabViewModel
import de.torrotia.hukservices.modules.travel.preparation.tab.model.SimpleSwipeCallback
import de.torrotia.hukservices.modules.travel.preparation.tab.ui.extensions.flattenSections
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.RecyclerSpaceItemDecoration
import de.torrotia.hukservices.modules.travel.preparation.tabholder.ui.PreparationNavigationListener
import de.torrotia.mobile.R
import de.torrotia.mobile.core.base.BaseFragment
import de.torrotia.mobile.core.viewmodel.ViewModelFactory
import de.torrotia.mobile.databinding.FragmentPreparationListBinding
import de.torrotia.myhealth.uikit.presentation.extensions.removeItemDecorationByType
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.RecyclerViewDivider
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.adapter.TypedViewHolderAdapter
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.SectionItem
import javax.inject.Inject

class PreparationTabFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PreparationTabViewModel>

    /**
     * Lazy, so it must first be read after onAttach has injected viewModelFactory; an earlier read
     * would throw for the uninitialised lateinit.
     */
    private val viewModel by lazy {
        viewModelFactory.create(PreparationTabViewModel::class.java)
    }

    /**
     * Inflated once per fragment instance, so every onCreateView call on the same instance returns
     * this same root view.
     */
    private val viewBinding: FragmentPreparationListBinding by lazy {
        FragmentPreparationListBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Lives in the companion, so one value is shared across all instances and outlives each
         * one. It is only assigned in onViewStateRestored, and checkRecyclerViewIsEmpty only
         * applies it when the view model's current tab matches.
         */
        private var listState: Parcelable? = null

        fun newInstance(
            tabId: Long,
        ): PreparationTabFragment =
            PreparationTabFragment().apply {
                // This tab-id key is the one read by currentTabId and overwritten by loadTabById.
                arguments = Bundle()
                arguments?.putLong("argument/preparation/tab/id", tabId)
            }
    }

    /**
     * Stays null until attachAdapter runs in onViewCreated; every use goes through safe calls, so
     * earlier calls do nothing.
     */
    var adapter: TypedViewHolderAdapter<Any>? = null

    private var itemTouchHelper: ItemTouchHelper? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are ready for the rest of
        // the lifecycle.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // navigationListener casts the context on every access, so a host that lacks the interface
        // fails here with IllegalStateException instead of at the first click.
        check(context is PreparationNavigationListener) { "$context has to implements Callback" }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FrameLayout {
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before onTabSelected notifies it, so the recycler is set up
        // first.
        initRecycler()
        onTabSelected()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            listState =
                savedInstanceState.getParcelable<Parcelable>("PREPARATION_LIST_STATE")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putParcelable(
            "PREPARATION_LIST_STATE",
            viewBinding.uiPreparationRecycler.layoutManager?.onSaveInstanceState()
        )
    }

    override fun onResume() {
        super.onResume()
        // Rebinds the tab from the view model on every resume, so changes made on other screens
        // show up.
        showTab()
    }

    private fun attachAdapter() {
        // The list mixes Item, SectionItem and FooterItem entries. Each factory is given the class
        // of the entries it builds holders for.
        adapter = TypedViewHolderAdapter.Builder<Any>().addFactory(
            ItemHolderFactory(
                Item::class.java, this
            )
        ).addFactory(
            SectionHolderFactory(
                SectionItem::class.java
            )
        ).addFactory(
            FooterHolderFactory(
                FooterItem::class.java
            )
        ).build()

        viewBinding.uiPreparationRecycler.adapter = adapter
    }

    private fun attachLayoutManager() {
        viewBinding.uiPreparationRecycler.layoutManager =
            LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)
    }

    /**
     * A new map is built on each read. ITEM_SELECT_CLICK toggles membership in the shared
     * selection and starts delete action mode on the first pick and ends it when the last one is
     * removed. For example, select A (start, 1), select B (2), deselect A (1), deselect B (finish,
     * 0). The toolbar count is updated after every toggle.
     */
    internal val callbacks: Map<PreparationTabViewHolderActions, (Item) -> Unit>
        get() = mutableMapOf<PreparationTabViewHolderActions, (Item) -> Unit>().apply {
            set(
                PreparationTabViewHolderActions.CHECKBOX_CLICK,
                { item -> viewModel.toggleCompleteStatus(item) }
            )
            set(
                PreparationTabViewHolderActions.ITEM_EDIT_CLICK,
                { item -> currentTabId?.let { navigationListener.onUpdateItem(it, item.id) } }
            )
            set(
                PreparationTabViewHolderActions.ITEM_SELECT_CLICK,
                { item ->
                    if (EditableTabHelper.itemsSelected.contains(item)) {
                        EditableTabHelper.itemsSelected.remove(item)
                        if (EditableTabHelper.itemsSelected.size == 0) {
                            navigationListener.onDeleteActionModeFinish()
                        }
                    } else {
                        if (EditableTabHelper.itemsSelected.size == 0) {
                            navigationListener.onDeleteActionModeStart()
                        }
                        EditableTabHelper.itemsSelected.add(item)
                    }
                    navigationListener.onUpdateToolbarItemSelection(EditableTabHelper.itemsSelected.size)
                }
            )
        }

    /**
     * Bundle.getLong returns 0 when the key is absent, so this is null only when there are no
     * arguments at all.
     */
    private val currentTabId: Long?
        get() = arguments?.getLong("argument/preparation/tab/id")

    private fun initCreateItemButton() {
        viewBinding.uiPreparationItemAdd.visibility = if (EditableTabHelper.isEditableTab) {
            View.VISIBLE
        } else {
            View.GONE
        }
        viewBinding.uiPreparationItemAdd.setDelayedClickListener {
            // Any running delete action mode is closed before the create-item screen opens.
            navigationListener.onDeleteActionModeFinish()
            arguments?.let { args ->
                navigationListener.onCreateItem(args.getLong("argument/preparation/tab/id"))
            }
        }
    }

    private fun initRecycler() {
        val animator = DefaultItemAnimator().apply {
            addDuration = 100
            removeDuration = 100
        }
        // The old spacing decoration is removed first so repeated calls do not stack spacing.
        viewBinding.uiPreparationRecycler.removeItemDecorationByType(RecyclerSpaceItemDecoration::class)
        viewBinding.uiPreparationRecycler.addItemDecoration(RecyclerSpaceItemDecoration(resources.getDimension(R.dimen.spacing_word).toInt()))
        viewBinding.uiPreparationRecycler.itemAnimator = animator
        context?.let { context ->
            viewBinding.uiPreparationRecycler.addItemDecoration(
                RecyclerViewDivider(
                    context = context,
                    insetLeft = resources.getDimension(R.dimen.recycler_touch_area_inset).toInt()
                )
            )
        }
        attachLayoutManager()
        attachAdapter()
    }

    private fun initRecyclerSwipeGestures() {
        // The previous helper is detached first so only one helper handles swipes.
        itemTouchHelper?.attachToRecyclerView(null)
        context?.let { context ->

            // swipe to delete item
            itemTouchHelper = ItemTouchHelper(
                SimpleSwipeCallback(
                    context,
                    onSwipedCallback = { viewHolder, _ ->
                        viewHolder?.let {
                            // The item is read before removeAt, because the removal shifts the
                            // positions.
                            val removedItem = adapter?.items?.get(it.bindingAdapterPosition)
                            adapter?.items?.removeAt(it.bindingAdapterPosition)
                            adapter?.notifyDataSetChanged()

                            checkRecyclerViewIsEmpty()

                            currentTabId?.let { currentTabId ->
                                viewModel.removeItem(
                                    currentTabId,
                                    removedItem as? Item
                                )
                            }
                        }
                    },
                )
            ).also {
                it.attachToRecyclerView(viewBinding.uiPreparationRecycler)
            }
        }
    }

    private fun showEditableTab(tab: EditableTab) {
        EditableTabHelper.isEditableTab = true
        val itemsAndHeaders = arrayListOf<Any>().apply {
            // A null item list binds an empty list, which checkRecyclerViewIsEmpty turns into the
            // empty view.
            tab.items?.let { addAll(it) }
        }

        adapter?.bindItems(itemsAndHeaders)

        checkRecyclerViewIsEmpty()

        initRecyclerSwipeGestures()
    }

    private fun showStaticTab(tab: StaticTab) {
        EditableTabHelper.isEditableTab = false
        // ItemTouchHelper is itself a RecyclerView item decoration, so this takes it out of the
        // recycler's decorations.
        itemTouchHelper?.let { viewBinding.uiPreparationRecycler.removeItemDecoration(it) }
        val groupedItems = tab.flattenSections()
        // The footer, when present, is always the last row.
        tab.footer?.let { footer -> groupedItems.add(FooterItem(footer)) }
        adapter?.bindItems(groupedItems)

        checkRecyclerViewIsEmpty()
    }

    private fun showTab() {
        currentTabId?.let { tabId ->
            when (val tab = viewModel.getTabById(tabId)) {
                is StaticTab -> showStaticTab(tab)
                is EditableTab -> showEditableTab(tab)
            }
        }
    }

    fun checkRecyclerViewIsEmpty() {
        adapter?.notifyDataSetChanged()
        viewBinding.uiRecyclerViewEmpty.visibility = if (adapter?.itemCount == 0) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The scroll state is only restored when this fragment's tab is the one the view model
        // last marked as current. For example, state saved while tab 5 was current is not applied
        // to a fragment showing tab 3.
        if (listState != null && viewModel.currentTabId == currentTabId) {
            viewBinding.uiPreparationRecycler.layoutManager?.onRestoreInstanceState(listState)
        }
    }

    fun handleMassItemDelete() {
        // Adapter rows are removed locally first; the view model removes the same items from
        // storage.
        adapter?.items?.removeAll(EditableTabHelper.itemsSelected.toSet())
        currentTabId?.let { viewModel.removeItems(it, EditableTabHelper.itemsSelected) }
        navigationListener.onDeleteActionModeFinish()
        checkRecyclerViewIsEmpty()
    }

    fun onTabSelected() {
        // This value is what checkRecyclerViewIsEmpty compares against before restoring the scroll
        // state.
        viewModel.currentTabId = currentTabId
        if (!EditableTabHelper.isEditableTab) {
            itemTouchHelper?.let { viewBinding.uiPreparationRecycler.removeItemDecoration(it) }
        } else if (!EditableTabHelper.isSelectionMode) {
            initRecyclerSwipeGestures()
        }
        initCreateItemButton()
        adapter?.notifyDataSetChanged()
        viewBinding.uiPreparationRecycler.scrollToPosition(0)
    }

    private val navigationListener: PreparationNavigationListener
        get() = context as PreparationNavigationListener

    fun loadTabById(tabId: Long) {
        // If arguments is null, nothing is stored and showTab does nothing, because currentTabId
        // is then null.
        arguments?.putLong("argument/preparation/tab/id", tabId)
        showTab()
    }
}
