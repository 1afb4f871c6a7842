/*
 * Shows the service guide's category list and reports loading, selection and search requests to
 * the hosting context through Delegate. When the view is created, the fragment observes the view
 * model's category stream and requests categories when none are cached or when a cache clear was
 * requested. Each result either fills the list and shows the search button, or hides the button
 * and shows an authentication or network error. On tablets, the stored category is opened once
 * loading finishes. The host keeps the current position, which the fragment reads and updates.
 */
package de.torrotia.myhealth.serviceguide.presentation.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import de.torrotia.myhealth.authkit.presentation.extensions.handleAuthenticationError
import de.torrotia.myhealth.serviceguide.databinding.FragmentServiceGuideCategoryBinding
import de.torrotia.myhealth.serviceguide.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.serviceguide.presentation.model.ServiceGuideCategoryEntity
import de.torrotia.myhealth.serviceguide.presentation.model.ServiceGuideEntity
import de.torrotia.myhealth.serviceguide.presentation.view.holder.CategoryViewHolder
import de.torrotia.myhealth.serviceguide.presentation.viewmodel.CategoryViewModel
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.tracking.presentation.trackScreen
import de.torrotia.myhealth.uikit.presentation.extensions.isTablet
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.extensions.showNetworkErrorDialog
import de.torrotia.myhealth.uikit.presentation.extensions.visibilityGone
import de.torrotia.myhealth.uikit.presentation.extensions.visibilityVisible
import de.torrotia.myhealth.uikit.presentation.extensions.visibleIf

class CategoryFragment : Fragment() {

    companion object {
        const val TAG = "ServiceGuideCategoryFragment"

        private const val CLEAR_CACHE = "CLEAR_CACHE"

        /**
         * The flag is stored in the arguments so it survives fragment recreation. clearCache reads
         * it back.
         */
        fun newInstance(clearCache: Boolean) =
            CategoryFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(CLEAR_CACHE, clearCache)
                }
            }
    }

    /**
     * The hosting context implements this. It is looked up on every access, so it is null when the
     * fragment is detached or the host does not implement it.
     */
    interface Delegate {
        val currentCategoryPosition: Int
        fun onCurrentCategoryPosition(currentCategoryPosition: Int)
        fun onServiceGuideLoadingCompleted()
        fun onServiceGuideSearch()
    }

    private val viewModel: CategoryViewModel by viewModels()
    private val viewBinding by lazy { FragmentServiceGuideCategoryBinding.inflate(layoutInflater) }

    /**
     * This is false when there are no arguments. A true value stays in the arguments, so every new
     * view forces another load.
     */
    private val clearCache: Boolean
        get() = arguments?.getBoolean(CLEAR_CACHE) ?: false

    private val delegate: Delegate?
        get() = context as? Delegate

    /**
     * This also serves as the retry action of the network error dialog, so a retry shows the
     * loading state again.
     */
    private fun loadCategories() {
        viewBinding.uiRecyclerServiceGuideCategory.onLoading()
        viewModel.loadCategories(clearCache)
    }

    private fun observeCategoryStream() {
        // Bound to the view lifecycle so the observer is removed with the view; onViewCreated
        // registers it again for each new view.
        viewModel.categoryStream.observe(viewLifecycleOwner) {
            it.trackError().onSuccess {
                onCategoryStreamUpdate(it)
            }.onFailure {
                trackScreen(TrackingIdentifier.Section.HUK, TrackingIdentifier.Page.ServiceGuide.Error)
                viewBinding.uiExtendedFabServiceGuideSearch.visibilityGone()
                // The network dialog appears only when the extension did not handle the failure as
                // an authentication error.
                if(handleAuthenticationError(it, de.torrotia.myhealth.serviceguide.R.string.label_service_guide_title).not()) {
                    showNetworkErrorDialog(this::loadCategories)
                }
            }
        }
    }

    private fun onCategoryStreamUpdate(serviceGuide: ServiceGuideEntity) {
        viewBinding.uiExtendedFabServiceGuideSearch.visibilityVisible()
        viewBinding.uiRecyclerServiceGuideCategory.build(serviceGuide)
        delegate?.onServiceGuideLoadingCompleted()
        // On tablets the current category is opened right away
        if(context?.isTablet() == true) {
            // A missing position defaults to 0. getOrNull skips out-of-range positions: position 5
            // with 3 categories opens nothing. The handler is the activity, not the Delegate.
            serviceGuide.categories.getOrNull(delegate?.currentCategoryPosition ?: 0)?.let {
                (activity as? CategoryViewHolder.Delegate)?.onTouchCategoryItem(it)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here, before onViewCreated can call loadCategories.
        ConfigurationCenter.component?.inject(viewModel)
    }

    fun onCategorySelected(category: ServiceGuideCategoryEntity) {
        val index = viewBinding.uiRecyclerServiceGuideCategory.selectItem(category)
        // A null index from selectItem is stored as position 0.
        delegate?.onCurrentCategoryPosition(index ?: 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = viewBinding.root

    fun onSearchStatusChanged(isActive: Boolean) {
        viewBinding.uiExtendedFabServiceGuideSearch.visibleIf(isActive.not())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeCategoryStream()
        // A cached result is reused unless clearCache is set.
        if (viewModel.categoryStream.value == null || clearCache) {
            loadCategories()
        }
        viewBinding.uiExtendedFabServiceGuideSearch.setDelayedClickListener {
            delegate?.onServiceGuideSearch()
        }
    }
}
