/*
 * Runs the service guide screen. It swaps fragments in the uiList container between the category
 * list, search results, service types and service type information, and on tablets it also uses
 * the uiContent container. Fragments, view holders and the search toolbar action call back into
 * the activity through the Delegate interfaces it implements, and the activity decides whether to
 * add, replace or reuse a fragment and whether to push it onto the back stack. Every back stack
 * change rebuilds the options menu, and each rebuild re-attaches the insurant initials observer
 * that fills the insurant switch action. The current query and a configuration-change flag are
 * kept across recreation through the saved state bundle.
 */
package de.torrotia.myhealth.serviceguide.presentation.ui

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.asLiveData
import de.torrotia.myhealth.authkit.presentation.extensions.checkActivityStartPrerequisites
import de.torrotia.myhealth.foundation.presentation.model.FeatureIdentifier
import de.torrotia.myhealth.insurant.common.ServiceContext
import de.torrotia.myhealth.insurant.presentation.ui.InsurantActivity
import de.torrotia.myhealth.serviceguide.R
import de.torrotia.myhealth.serviceguide.databinding.ActivityServiceGuideCategoryBinding
import de.torrotia.myhealth.serviceguide.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.serviceguide.presentation.model.ServiceGuideCategoryEntity
import de.torrotia.myhealth.serviceguide.presentation.model.ServiceTypeEntity
import de.torrotia.myhealth.serviceguide.presentation.ui.extension.transitionToMaster
import de.torrotia.myhealth.serviceguide.presentation.ui.extension.transitionToMasterDetail
import de.torrotia.myhealth.serviceguide.presentation.ui.support.SearchToolbarAction
import de.torrotia.myhealth.serviceguide.presentation.view.CategoryRecyclerView
import de.torrotia.myhealth.serviceguide.presentation.view.holder.CategoryViewHolder
import de.torrotia.myhealth.serviceguide.presentation.view.holder.ServiceTypeViewHolder
import de.torrotia.myhealth.serviceguide.presentation.viewmodel.ServiceGuideViewModel
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackAction
import de.torrotia.myhealth.tracking.presentation.trackScreen
import de.torrotia.myhealth.uikit.presentation.extensions.hideKeyboard
import de.torrotia.myhealth.uikit.presentation.extensions.initialiseToolbar
import de.torrotia.myhealth.uikit.presentation.extensions.isTablet
import de.torrotia.myhealth.uikit.presentation.extensions.onHomeItemSelected
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.ui.RecyclerOverlayActivity
import de.torrotia.myhealth.uikit.presentation.ui.ServiceOnboardingActivity
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.ServiceOnboarding

class ServiceGuideActivity : AppCompatActivity(),
    CategoryViewHolder.Delegate,
    ServiceTypeViewHolder.Delegate,
    CategoryFragment.Delegate,
    SearchToolbarAction.Delegate,
    CategoryRecyclerView.Delegate,
    ServiceTypeInformationFragment.Delegate {

    /**
     * Written only by onCurrentCategoryPosition; it is exposed as an override so delegates can
     * read the last reported position.
     */
    override var currentCategoryPosition: Int = 0
    /**
     * Null means no search is active. It is set by onQueryChanged, restored in onCreate and
     * cleared after a successful insurant switch. onCreateOptionsMenu shows the search action only
     * while it is non-null.
     */
    override var currentQuery: String? = null

    /**
     * The menu from the last onCreateOptionsMenu call; obtainInsurantSwitchView returns null until
     * a menu exists.
     */
    private var menu: Menu? = null

    /**
     * True when the previous instance was destroyed by a configuration change.
     * onServiceGuideLoadingCompleted uses it to skip one screen tracking call and then resets it.
     */
    private var isRecreatedByConfigurationChange = false

    /**
     * Lazy, so one LiveData instance is kept; removeObservers in observeInsurantInitials then acts
     * on the same object that earlier observers were added to.
     */
    private val insurantInitialsLiveData by lazy { viewModel.insurantInitialsStream.asLiveData() }

    private val viewModel: ServiceGuideViewModel by viewModels()

    private val viewBinding by lazy { ActivityServiceGuideCategoryBinding.inflate(layoutInflater) }

    private val searchToolbarAction by lazy { SearchToolbarAction(this) }

    /**
     * Both launchers are registered as property initialisers, which run before onCreate, because
     * registration has to happen before the activity is started.
     */
    private val insurantResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onInsurantActivityResult(result = it)
    }

    private val onboardingResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onOnboardingActivityResult(result = it)
    }

    /**
     * Null whenever uiList holds any other fragment, so calls made through this property are then
     * silently skipped.
     */
    private val categoryFragment: CategoryFragment?
        get() = supportFragmentManager.findFragmentById(R.id.uiList) as? CategoryFragment

    /**
     * The initials are written into the switch only while the category list is in uiList.
     */
    private val isInsurantSwitchVisible: Boolean
        get() = supportFragmentManager.findFragmentById(R.id.uiList) is CategoryFragment

    private val isSearchBarHidden: Boolean
        get() = supportFragmentManager.findFragmentById(R.id.uiList) is ServiceTypeInformationFragment

    // region Activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the prerequisites are not met, the rest of setup is skipped and no content view is
        // set.
        if (!checkActivityStartPrerequisites(FeatureIdentifier.Common.SERVICE_GUIDE)) return
        // Injection must come before the view model is used; if the component is null, nothing is
        // injected.
        ConfigurationCenter.component?.inject(viewModel)

        setContentView(viewBinding.root)
        initialiseToolbar()

        // On recreation the fragment manager restores the fragments itself, so the
        // CategoryFragment is added only on first creation; adding it again would stack a
        // duplicate.
        if (savedInstanceState != null) {
            currentQuery = savedInstanceState.getString(CURRENT_QUERY)
            isRecreatedByConfigurationChange = savedInstanceState.getBoolean(CHANGING_CONFIGURATIONS, false)
        } else {
            supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                add(R.id.uiList, CategoryFragment.newInstance(clearCache = true), "ServiceGuideCategoryFragment")
            }.commit()
        }

        // Rebuilds the menu so search visibility and the insurant switch follow the fragment that
        // is now on top.
        supportFragmentManager.addOnBackStackChangedListener {
            invalidateOptionsMenu()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadInsurantInitials()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Clearing is needed because invalidateOptionsMenu calls this method repeatedly. For
        // example, with currentQuery "abc" and a search fragment in uiList the search action is
        // visible; with ServiceTypeInformationFragment in uiList it is hidden.
        menu.clear()
        menuInflater.also { inflater ->
            searchToolbarAction.inflate(inflater, menu)
            searchToolbarAction.isVisible = (currentQuery != null && !isSearchBarHidden)
        }
        this.menu = menu
        // The new observer receives the latest initials from LiveData, so each freshly built menu
        // gets its switch filled; removing the old observers first prevents duplicates.
        observeInsurantInitials()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return onHomeItemSelected(item) ?: super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(CURRENT_QUERY, currentQuery)
        // isChangingConfigurations is true when the activity is being destroyed for a
        // configuration change, which the next instance reads back in onCreate.
        outState.putBoolean(CHANGING_CONFIGURATIONS, isChangingConfigurations)
    }

    // endregion

    // region Helper

    private fun observeInsurantInitials() {
        insurantInitialsLiveData.removeObservers(this)
        insurantInitialsLiveData.observe(this) { initials ->
            if (initials != null && isInsurantSwitchVisible) {
                setInsurantSwitchInitials(initials = initials)
            }
        }
    }

    /**
     * Returns the existing action view if there is one. Otherwise it inflates the switch menu into
     * the current menu and, on phones, widens the toolbar's end padding.
     */
    private fun obtainInsurantSwitchView(): View? {
        val menu = menu ?: return null
        menu.findItem(R.id.uiToolbarActionInsurant)?.actionView?.let { return it }

        menuInflater.inflate(R.menu.toolbar_action_switch_insurant, menu)

        if (!isTablet()) {
            findViewById<Toolbar?>(R.id.uiToolbar)?.let { toolbar ->
                toolbar.setPadding(
                    toolbar.paddingLeft,
                    toolbar.paddingTop,
                    resources.getDimension(R.dimen.padding_insurant_toolbar_action).toInt(),
                    toolbar.paddingBottom,
                )
            }
        }

        return menu.findItem(R.id.uiToolbarActionInsurant)?.actionView
    }

    private fun onInsurantActivityResult(result: ActivityResult) {
        // Only a successful result resets the screen: the query is cleared, the search action is
        // hidden, and a fresh CategoryFragment with clearCache true replaces whatever is in
        // uiList.
        if (result.resultCode != RESULT_OK) return
        currentQuery = null
        searchToolbarAction.isVisible = false
        invalidateOptionsMenu()
        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.uiList,
                CategoryFragment.newInstance(clearCache = true),
                "ServiceGuideCategoryFragment"
            )
        }.commit()
    }

    private fun onOnboardingActivityResult(result: ActivityResult) {
        // Any result other than RESULT_OK, such as leaving onboarding with back, closes the guide.
        if (result.resultCode != RESULT_OK) {
            finish()
        } else {
            viewModel.setOnboardingCompleted()
        }
    }

    private fun onTouchInsurantToolbarAction() {
        trackAction(action = TrackingIdentifier.Action.ServiceGuide.InsurantSwitch)
        insurantResultLauncher.launch(
            Intent(this, InsurantActivity::class.java).also { intent ->
                intent.putExtra("SERVICE_CONTEXT", ServiceContext.ServiceGuide)
            }
        )
    }

    private fun setInsurantSwitchInitials(initials: String) {
        obtainInsurantSwitchView()?.let { view ->
            view.findViewById<TextView?>(R.id.uiTextInsurantInitials)?.text = initials
            view.findViewById<TextView?>(R.id.uiTextInsurantInitials)?.setPadding(0, 0, 0, 0)
            view.findViewById<ImageView?>(R.id.uiImageInsurant)?.setPadding(0, 0, 0, 0)
            // Each menu rebuild sets the click listener again on the current action view.
            view.setDelayedClickListener { onTouchInsurantToolbarAction() }
        }
    }

    // endregion

    // region Interfaces

    override fun initialiseToolbar() {
        // The title depends on which fragment is in uiList at the moment of the call.
        initialiseToolbar(toolbar = viewBinding.uiToolbar, title = getString(
            if (supportFragmentManager.findFragmentById(R.id.uiList) is ServiceTypeInformationFragment) {
                R.string.label_service_guide_information_title
            } else {
                R.string.label_service_guide_title
            }
        ))
    }

    /**
     * The fragment is told first. onQueryChanged(null) then clears the query and restores the
     * category list, unless the information fragment is showing.
     */
    override fun onSearchFinished() {
        categoryFragment?.onSearchStatusChanged(isActive = false)
        onQueryChanged(null)
        hideKeyboard(viewBinding.root)
    }

    override fun onSearchStarted() {
        categoryFragment?.onSearchStatusChanged(isActive = true)
    }

    override fun onQueryChanged(query: String?) {
        // While service type information is shown, query changes are ignored and currentQuery
        // stays unchanged.
        if (isSearchBarHidden) return
        // An empty string ends the search just like null. For example, "" sets currentQuery to
        // null and swaps a search fragment back to categories. "ab" creates a
        // ServiceGuideSearchFragment the first time and only updates it on later keystrokes.
        if (query.isNullOrEmpty()) {
            currentQuery = null
            if (supportFragmentManager.findFragmentById(R.id.uiList) !is CategoryFragment) {
                supportFragmentManager.beginTransaction().apply {
                    setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                    replace(
                        R.id.uiList,
                        CategoryFragment(),
                        "ServiceGuideCategoryFragment"
                    )
                }.commit()
            }
            transitionToMasterDetail()
        } else {
            currentQuery = query
            (supportFragmentManager.findFragmentById(R.id.uiList) as? ServiceGuideSearchFragment)?.let {
                // Reusing the existing search fragment avoids recreating it on every keystroke.
                it.onQueryUpdated(query = query)
            } ?: supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                replace(
                    R.id.uiList,
                    ServiceGuideSearchFragment.newInstance(query = query),
                    "ServiceGuideSearchFragment"
                )
            }.commit()
            transitionToMaster()
        }
    }

    override fun onCurrentCategoryPosition(currentCategoryPosition: Int) {
        this.currentCategoryPosition = currentCategoryPosition
    }

    override fun onServiceGuideEmpty() {
        transitionToMaster()
        categoryFragment?.onSearchStatusChanged(isActive = true)
    }

    override fun onServiceGuideSearch() {
        searchToolbarAction.isVisible = true
    }

    override fun onServiceGuideLoadingCompleted() {
        // Onboarding is launched each time loading completes while it is still not marked
        // completed.
        if (!viewModel.isOnboardingCompleted()) {
            ServiceOnboardingActivity.start(
                context = this,
                launcher = onboardingResultLauncher,
                onboarding = ServiceOnboarding(
                    title = R.string.label_service_guide_title,
                    icon = R.drawable.ic_service_guide_onboarding,
                    description = R.string.label_service_guide_onboarding_description,
                    buttonLabel = R.string.label_service_guide_onboarding_proceed_label
                ),
                title = getString(R.string.common_label_insurance)
            )
        }
        // Tracking happens only when neither this instance nor the previous one is involved in a
        // configuration change. Because the flag is reset afterwards, later completions are
        // tracked again.
        if (!isChangingConfigurations && !isRecreatedByConfigurationChange) {
            trackScreen(
                section = TrackingIdentifier.Section.HUK,
                page = TrackingIdentifier.Page.ServiceGuide.Categories
            )
        }
        isRecreatedByConfigurationChange = false
    }

    override fun onTouchCategoryItem(category: ServiceGuideCategoryEntity) {
        // On tablets, an existing ServiceTypeFragment in uiContent is reused through its tag, or
        // one is added without a back stack entry. On phones the fragment is pushed onto uiList's
        // back stack, so back returns to the categories.
        if (isTablet()) {
            (supportFragmentManager.findFragmentByTag("ServiceTypeFragment") as? ServiceTypeFragment)?.let {
                it.onCategorySelected(category = category)
            } ?: supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                add(R.id.uiContent, ServiceTypeFragment.newInstance(category = category), "ServiceTypeFragment")
            }.commit()
        } else {
            supportFragmentManager.beginTransaction().apply {
                // These run straight away while the transaction is being built, so the search is
                // ended before the new fragment is committed.
                onSearchFinished()
                invalidateOptionsMenu()
                setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                add(R.id.uiList, ServiceTypeFragment.newInstance(category = category), "ServiceTypeFragment")
                addToBackStack("ServiceTypeFragment")
            }.commit()
        }
        // The category fragment is told about the selection in both layouts.
        categoryFragment?.onCategorySelected(category = category)
    }

    /**
     * On tablets an overlay activity is anchored at the touched item's window rectangle and shows
     * a rebound copy of the item. On phones the information fragment is pushed onto the back
     * stack, which makes isSearchBarHidden true.
     */
    override fun onTouchServiceTypeItem(positionOnWindow: Rect, serviceType: ServiceTypeEntity) {
        if (isTablet()) {
            RecyclerOverlayActivity.start(
                context = this@ServiceGuideActivity,
                position = positionOnWindow,
                itemViewCreator = { newView ->
                    ServiceTypeViewHolder(parent = newView).apply { bind(dataItem = serviceType) }.itemView
                },
                contentCreator = { ServiceTypeInformationFragment.newInstance(serviceType = serviceType) }
            )
        } else {
            supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                add(
                    R.id.uiList,
                    ServiceTypeInformationFragment.newInstance(serviceType = serviceType),
                    "ServiceGuideServiceTypeInformationFragment"
                )
                addToBackStack("ServiceGuideServiceTypeInformationFragment")
            }.commit()
        }
    }

    // endregion

    companion object {
        /**
         * Bundle keys used by onSaveInstanceState and read back in onCreate.
         */
        private const val CURRENT_QUERY = "CURRENT_QUERY"

        private const val CHANGING_CONFIGURATIONS = "CHANGING_CONFIGURATIONS"
    }
}
