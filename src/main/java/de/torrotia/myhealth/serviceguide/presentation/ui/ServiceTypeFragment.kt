/*
 * Lists the service types of one category, keeping the category name in the fragment arguments so
 * it can be read back at any time. On view creation the fragment restores the category and the
 * last selected service type, subscribes to the view model stream, and loads only if the stream
 * holds no value yet. Each load shows a loading state, records a screen view and asks the view
 * model for the category's types. Results rebuild the list, and failures either go through
 * authentication error handling or pop this screen. On tablets a remembered selection is replayed
 * to the host once the list has a size.
 */
package de.torrotia.myhealth.serviceguide.presentation.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import de.torrotia.myhealth.authkit.presentation.extensions.handleAuthenticationError
import de.torrotia.myhealth.serviceguide.R
import de.torrotia.myhealth.serviceguide.databinding.FragmentServiceGuideServiceTypeBinding
import de.torrotia.myhealth.serviceguide.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.serviceguide.presentation.model.ServiceGuideCategoryEntity
import de.torrotia.myhealth.serviceguide.presentation.model.ServiceTypeEntity
import de.torrotia.myhealth.serviceguide.presentation.view.holder.ServiceTypeViewHolder
import de.torrotia.myhealth.serviceguide.presentation.viewmodel.ServiceTypeViewModel
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.tracking.presentation.trackScreen
import de.torrotia.myhealth.uikit.presentation.extensions.isTablet
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.extensions.positionInWindow

class ServiceTypeFragment : Fragment() {

    companion object {
        const val TAG = "ServiceTypeFragment"

        const val CATEGORY = "CATEGORY"
        const val CURRENT_SERVICE_TYPE = "CURRENT_SERVICE_TYPE"

        /**
         * Only the category name is stored; currentCategory reads it back from the arguments on
         * every access.
         */
        fun newInstance(category: ServiceGuideCategoryEntity): ServiceTypeFragment {
            return ServiceTypeFragment().apply {
                arguments = Bundle().apply {
                    putString(CATEGORY, category.name)
                }
            }
        }
    }

    /**
     * The binding is created once per fragment instance, so every onCreateView call returns the
     * same root view.
     */
    private val viewBinding by lazy { FragmentServiceGuideServiceTypeBinding.inflate(layoutInflater) }
    private val currentCategory: String?
        get() = arguments?.getString(CATEGORY)
    /**
     * Service type to reopen on tablets, set by onServiceTypeSelected or restored from saved
     * state, and cleared once it has been replayed.
     */
    internal var currentServiceType: ServiceTypeEntity? = null

    private val viewModel: ServiceTypeViewModel by viewModels()

    /**
     * Without a category nothing can be requested, so the fragment removes itself instead.
     */
    private fun loadServiceTypes() {
        if (currentCategory != null) {
            viewBinding.uiRecyclerServiceGuideServiceType.onLoading()
            trackScreen(
                section = TrackingIdentifier.Section.HUK,
                page = TrackingIdentifier.Page.ServiceGuide.Services(
                    category = currentCategory?.replace(" ", "_")!!
                )
            )
            viewModel.loadServiceTypes(categoryName = currentCategory!!)
        } else {
            onError()
        }
    }

    private fun observeServiceTypeStream() {
        viewModel.serviceTypeStream.observe(viewLifecycleOwner) {
            it.trackError().onSuccess { onServiceTypeStreamUpdate(it) }
                .onFailure {
                    // Authentication errors get their own handling, and only an error it reports
                    // as unhandled closes the screen.
                    val handled = handleAuthenticationError(
                        error = it,
                        title = R.string.label_service_guide_title,
                    )
                    if (!handled) onError()
                }
        }
    }

    private fun onError() {
        parentFragmentManager.popBackStack()
    }

    private fun onServiceTypeStreamUpdate(serviceTypes: List<ServiceTypeEntity>) {
        viewBinding.uiRecyclerServiceGuideServiceType.build(serviceTypes)

        val currentContext = context
        if (currentContext != null) {
            // On phones a remembered selection is kept but never replayed.
            if (currentContext.isTablet()) {
                currentServiceType?.let { currentListItem ->
                    viewBinding.uiRecyclerServiceGuideServiceType.apply {
                        // Reopen the previously selected service type once the list has been measured
                        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                // Layout passes can run before the list has a size, so the
                                // listener stays until both dimensions are positive and then
                                // removes itself, which makes the replay happen once.
                                if (measuredWidth > 0 && measuredHeight > 0) {
                                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                                    getViewHolder(currentListItem)?.let { viewHolder ->
                                        (context as? ServiceTypeViewHolder.Delegate)
                                            ?.onTouchServiceTypeItem(
                                                positionOnWindow = viewHolder.positionInWindow(),
                                                serviceType = currentListItem
                                            )
                                    }
                                    // Clearing it keeps a later stream update from reopening the
                                    // same item again.
                                    currentServiceType = null
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reading viewModel here creates it, and dependencies are injected only if a component is
        // configured.
        ConfigurationCenter.component?.inject(viewModel)
    }

    fun onCategorySelected(category: ServiceGuideCategoryEntity) {
        // Arguments are null when the fragment was created without newInstance.
        if (arguments == null) arguments = Bundle()
        // Choosing the current category again does nothing, so there is no reload and no second
        // screen record.
        if (arguments?.getString(CATEGORY) == category.name) return
        arguments?.putString(CATEGORY, category.name)
        loadServiceTypes()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return viewBinding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both values are read back in onViewCreated when the fragment is recreated.
        outState.putString(CATEGORY, currentCategory)
        outState.putParcelable(CURRENT_SERVICE_TYPE, currentServiceType)
    }

    fun onServiceTypeSelected(serviceType: ServiceTypeEntity) {
        currentServiceType = serviceType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The saved category is used only when the arguments hold none.
        if (savedInstanceState != null && currentCategory == null) {
            arguments = Bundle().apply {
                putString(CATEGORY, savedInstanceState.getString(CATEGORY))
            }
        }
        // Without saved state this resets the selection to null.
        currentServiceType = savedInstanceState?.getParcelable(CURRENT_SERVICE_TYPE)
        observeServiceTypeStream()
        // A value already in the stream means the view model outlived the previous view, so the
        // list is rebuilt from it by the observer without a new request.
        if (viewModel.serviceTypeStream.value == null) loadServiceTypes()
    }
}
