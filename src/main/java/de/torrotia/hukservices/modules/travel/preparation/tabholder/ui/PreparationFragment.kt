/*
 * Shows the travel preparation tabs in one of two modes, chosen by the host's supportsSelection():
 * a vertical, selectable list fed by preparationList, or a ViewPager with the activity's tab strip
 * fed by preparationTabs. The selected tab is tracked as selectedTabId. It is restored from saved
 * state, defaults to the first tab, is updated by page settles and by setTabSelection, and is
 * reported to the host through PreparationNavigationListener. On each pager tab change the shared
 * EditableTabHelper flags are updated so the host can start or finish a delete action mode.
 * onAttach must run first, because it injects the factory and checks the host type.
 */
package de.torrotia.hukservices.modules.travel.preparation.tabholder.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import dagger.android.support.AndroidSupportInjection
import de.torrotia.digscore.modules.travel.preparation.entity.EditableTab
import de.torrotia.hukservices.modules.travel.preparation.tab.common.EditableTabHelper
import de.torrotia.hukservices.modules.travel.preparation.tab.ui.PreparationTabFragment
import de.torrotia.hukservices.modules.travel.preparation.tabholder.model.FragmentViewPagerAdapter
import de.torrotia.hukservices.modules.travel.preparation.tabholder.model.PreparationHeaderItem
import de.torrotia.hukservices.modules.travel.preparation.tabholder.model.PreparationHeaderViewHolder
import de.torrotia.hukservices.modules.travel.preparation.tabholder.model.PreparationItemViewHolder
import de.torrotia.hukservices.modules.travel.preparation.tabholder.model.PreparationTab
import de.torrotia.hukservices.modules.travel.preparation.tabholder.model.PreparationTabItem
import de.torrotia.hukservices.modules.travel.preparation.tabholder.model.PreparationViewModel
import de.torrotia.mobile.R
import de.torrotia.mobile.core.base.BaseFragment
import de.torrotia.mobile.core.viewmodel.ViewModelFactory
import de.torrotia.mobile.databinding.FragmentTravelPreparationBinding
import de.torrotia.myhealth.infobar.showInfoBarFixed
import de.torrotia.myhealth.uikit.presentation.view.HukTabLayout
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.RecyclerViewDivider
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.adapter.TypedViewHolderAdapter
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.TypedViewHolder
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.factory.TypedViewHolderFactory
import javax.inject.Inject

class PreparationFragment : BaseFragment(), ViewPager.OnPageChangeListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PreparationViewModel>
    /**
     * Created on first access, so it needs viewModelFactory to have been injected in onAttach
     * beforehand; the factory is lateinit and throws if read earlier.
     */
    private val viewModel by lazy {
        viewModelFactory.create(PreparationViewModel::class.java)
    }

    /**
     * Inflated once per fragment instance with no parent, and onCreateView returns this same root
     * each time.
     */
    private val viewBinding by lazy {
        FragmentTravelPreparationBinding.inflate(layoutInflater)
    }

    /**
     * Casts the context on every read; onAttach throws unless the host implements the interface,
     * so the cast holds while the fragment is attached.
     */
    private val preparationTabNavigationListener
        get() = context as PreparationNavigationListener

    var adapter: FragmentViewPagerAdapter? = null
    private var listAdapter: TypedViewHolderAdapter<Any>? = null

    /**
     * Null means nothing is selected yet; showTabLayout and findAndMarkSelection then default it
     * to the first tab.
     */
    private var selectedTabId: Long? = null

    /**
     * The page the pager last settled on and that was taken as selected; none before its first
     * layout.
     */
    private var settledPosition = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key matches onSaveInstanceState; on first creation there is no bundle, so the safe
        // call leaves the id null.
        selectedTabId = savedInstanceState?.getLong("argument/preparation/tab/id")

        // List mode sets up the recycler; the info bar is only considered in pager mode, and only
        // when the view model allows it.
        if (preparationTabNavigationListener.supportsSelection()) {
            attachLayoutManager()
            attachAdapter()
            context?.let {
                viewBinding.uiTravelPreparationRecycler?.addItemDecoration(RecyclerViewDivider(it, 0, true))
            }
        } else if (viewModel.showInfoBar()) {
            activity?.run {
                val appBarLayout = findViewById<AppBarLayout>(R.id.uiAppBarLayout) ?: return@run
                // Closing the bar records the user's dismissal through the view model.
                appBarLayout.showInfoBarFixed(
                    R.string.travel_preparation_checklist_info_title,
                    R.string.travel_preparation_checklist_info_message
                ) {
                    viewModel.persistUserClosedInfoBar()
                }
            }
        }

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed; each
        // emission redraws the list or pager.
        if (preparationTabNavigationListener.supportsSelection()) {
            viewModel.preparationList.observe(
                viewLifecycleOwner,
                Observer { showTabList(it) }
            )
        } else {
            viewModel.preparationTabs.observe(
                viewLifecycleOwner,
                Observer { showTabLayout(it) }
            )
        }
    }

    private fun attachAdapter() {
        // The list mixes headers and tab items, so the adapter is typed Any and picks a view
        // holder by each item's class.
        listAdapter = TypedViewHolderAdapter.Builder<Any>()
            .addFactory(object : TypedViewHolderFactory<PreparationHeaderItem>(PreparationHeaderItem::class.java) {
                override fun build(parent: ViewGroup): TypedViewHolder<PreparationHeaderItem> {
                    return PreparationHeaderViewHolder(parent)
                }
            })
            .addFactory(object : TypedViewHolderFactory<PreparationTabItem>(PreparationTabItem::class.java) {
                override fun build(parent: ViewGroup): TypedViewHolder<PreparationTabItem> {
                    return PreparationItemViewHolder(parent)
                }
            })
            .build()
            ?.apply {
                // Enables highlighting, which selectPosition relies on in findAndMarkSelection and
                // setTabSelection.
                isSelectionEnabled = true
                viewBinding.uiTravelPreparationRecycler?.adapter = this
            }
    }

    private fun attachLayoutManager() {
        viewBinding.uiTravelPreparationRecycler?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    /**
     * Example: for [Header, Item(id=7), Item(id=9)] with no id yet, the header is skipped and the
     * id becomes 7. Then index 1 is reported to the host and highlighted. If a kept id is no
     * longer in the list, the highlight is cleared with -1 and the host is not told.
     */
    private fun findAndMarkSelection(tabs: List<Any>) {
        if (!preparationTabNavigationListener.supportsSelection()) return
        if (selectedTabId == null) {
            val item = tabs.firstOrNull { it is PreparationTabItem }
            selectedTabId = (item as PreparationTabItem?)?.id
        }
        selectedTabId?.let {
            val preparationTabItem = tabs.firstOrNull { tab -> tab is PreparationTabItem && tab.id == it }
            if (preparationTabItem == null) {
                listAdapter?.selectPosition(-1)
                return
            }
            // The index counts header rows, because it is taken from the mixed list.
            preparationTabNavigationListener.onTabSelected(preparationTabItem as PreparationTabItem, tabs.indexOf(preparationTabItem))
            listAdapter?.selectPosition(tabs.indexOf(preparationTabItem))
        }
    }

    private fun showTabLayout(tabs: List<PreparationTab>) {
        // An empty emission changes nothing, so the pager keeps whatever adapter it had before.
        if (tabs.isEmpty()) return

        // Only the first non-empty emission picks a default, and the host is told of it once here.
        if (selectedTabId == null) {
            selectedTabId = tabs.first().id
            preparationTabNavigationListener.onTabSelected(selectedTabId)
        }

        activity?.let {
            // Each emission replaces the adapter with one built over the new tab list.
            adapter = FragmentViewPagerAdapter(it, it.supportFragmentManager, tabs)
        }
        viewBinding.uiPreparationViewPager?.adapter = adapter

        activity?.let {
            it.findViewById<HukTabLayout>(R.id.uiTabs)?.show()
        }

        activity?.let {
            it.findViewById<HukTabLayout>(R.id.uiTabs)?.setupWithViewPager(viewBinding.uiPreparationViewPager)
        }

        viewBinding.uiPreparationViewPager?.addOnPageChangeListener(this)

        // Moves the pager back to the kept tab; if that id is gone, the pager stays on the new
        // adapter's default page.
        val tab = tabs.firstOrNull { it.id == selectedTabId }
        tab?.let {
            viewBinding.uiPreparationViewPager?.currentItem = tabs.indexOf(it)
        }
    }

    private fun showTabList(tabs: List<Any>) {
        // The items are bound and refreshed before selection, so the positions used in
        // findAndMarkSelection refer to the new list.
        listAdapter?.bindItems(tabs)
        listAdapter?.notifyDataSetChanged()
        findAndMarkSelection(tabs)
    }

    fun getCurrentFragment(): PreparationTabFragment? {
        return activity?.let {
            // Maps the tab strip's selected position to the pager adapter's fragment; returns null
            // when detached or before any adapter exists.
            adapter?.getItem(it.findViewById<HukTabLayout>(R.id.uiTabs).selectedTabPosition)
        }
    }

    fun handleEditModeOnTabChange() {
        // An id the view model does not know leaves the helper flags and action mode unchanged.
        selectedTabId ?: return
        viewModel.getTabById(selectedTabId!!)?.let {
            // This overwrites the value just set in onPageScrolled with one based on the view
            // model's tab type.
            EditableTabHelper.isEditableTab = it is EditableTab
            if (EditableTabHelper.isEditableTab && EditableTabHelper.isSelectionMode) {
                preparationTabNavigationListener.onDeleteActionModeStart()
            } else {
                preparationTabNavigationListener.onDeleteActionModeFinish(false)
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach, so the factory is ready before any view code
        // reads viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        if (context !is PreparationNavigationListener) throw IllegalStateException("Hosting activity $context must implement PreparationNavigationListener.")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return viewBinding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Hides the activity's shared tab strip, which showTabLayout showed.
        if (activity != null) activity!!.findViewById<HukTabLayout>(R.id.uiTabs)?.hide()
    }

    override fun onPageScrollStateChanged(state: Int) {
        // ignored
    }

    /**
     * Called repeatedly while a drag or scroll is in progress, with position being the leftmost
     * visible page. A page is taken as selected only once the pages settle on it, and only when it
     * is another page than the last one settled on.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // A zero pixel offset means the pages rest exactly on position. Example: a swipe from page
        // 0 to 1 calls in with nonzero offsets until a final (1, 0f, 0), which is taken as
        // selected; later calls at 1 are skipped. At first layout, (0, 0f, 0) against -1 selects
        // page 0.
        if (positionOffsetPixels != 0 || position == settledPosition) return
        settledPosition = position
        viewBinding.uiPreparationViewPager?.let { viewPager ->
            val preparationAdapter = viewPager.adapter as FragmentViewPagerAdapter
            // Returns the page's fragment, creating it if the adapter has none yet.
            val preparationTabFragment = preparationAdapter.instantiateItem(viewPager, position) as PreparationTabFragment
            EditableTabHelper.isEditableTab = preparationAdapter.isEditableTab(position)

            // The adapter's item id serves as the tab id, keeping the pager and view-model lookups
            // consistent.
            selectedTabId = preparationAdapter.getItemId(position)
            handleEditModeOnTabChange()

            preparationTabFragment.onTabSelected()
            // The host is notified only after the page fragment has handled its own selection.
            preparationTabNavigationListener.onTabSelected(selectedTabId)
        }
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The id is stored only once a tab has been chosen.
        selectedTabId?.run {
            outState.putLong("argument/preparation/tab/id", this)
        }
    }

    /**
     * Updates the id and the highlight without notifying the host or the view model.
     */
    fun setTabSelection(tabItem: PreparationTabItem, position: Int) {
        selectedTabId = tabItem.id
        listAdapter?.selectPosition(position)
    }

}
