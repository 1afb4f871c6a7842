/*
 * Shows search results for service types matching a query that is kept in the fragment's
 * arguments. onViewCreated restores the query and any selected service type from saved state,
 * starts observing the view model's stream, and then asks the view model to search. Results come
 * back through observeServiceTypeStream, which fills the recycler view or leaves the fragment on a
 * failure that is not an authentication error. The host can change the query later through
 * onQueryUpdated, which searches again only when the query differs. On tablets, a restored
 * selection is passed to the hosting context once the list has been laid out.
 */
package de.torrotia.myhealth.serviceguide.presentation.ui

import android.content.Context
import android.content.res.Configuration.ORIENTATION_PORTRAIT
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
import de.torrotia.myhealth.serviceguide.presentation.model.ServiceTypeEntity
import de.torrotia.myhealth.serviceguide.presentation.view.holder.ServiceTypeViewHolder
import de.torrotia.myhealth.serviceguide.presentation.viewmodel.ServiceTypeViewModel
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.uikit.presentation.extensions.isTablet
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.extensions.positionInWindow

class ServiceGuideSearchFragment : Fragment() {

  companion object {
    const val TAG = "ServiceGuideSearchFragment"
    private const val QUERY = "QUERY"

    /**
     * The query is stored under QUERY, and the query getter reads it only from there.
     */
    fun newInstance(query: String): ServiceGuideSearchFragment = ServiceGuideSearchFragment()
      .apply { arguments = Bundle().apply { putString(QUERY, query) } }
  }

  /**
   * This is null when there are no arguments or they hold no query, and loadServiceTypes then pops
   * back instead of searching.
   */
  private val query: String? get() = arguments?.getString(QUERY)
  private val viewModel by viewModels<ServiceTypeViewModel>()
  /**
   * The binding is inflated lazily once and reused, so onCreateView returns the same root view
   * every time.
   */
  private val viewBinding by lazy {
    FragmentServiceGuideServiceTypeBinding.inflate(
      layoutInflater
    )
  }
  /**
   * This holds the selection restored from saved state and is cleared after it has been passed on
   * once on a tablet.
   */
  var currentServiceType: ServiceTypeEntity? = null

  private fun loadServiceTypes() {
    query?.let { query ->
      viewBinding.uiRecyclerServiceGuideServiceType.onLoading()
      viewModel.searchServiceTypes(query)
    } ?: onError()
  }

  private fun observeServiceTypeStream() {
    viewModel.serviceTypeStream.observe(viewLifecycleOwner) {
      // Each emission is a Result; a failure is first offered to handleAuthenticationError, and
      // the fragment leaves only if that returns false.
      it.trackError().apply {
        onSuccess(::onServiceTypeStreamUpdate)
        exceptionOrNull()?.let { error ->
          if (!handleAuthenticationError(error, R.string.label_service_guide_title)) {
            onError()
          }
        }
      }
    }
  }

  private fun onError() {
    // Every error path, including a missing query, removes this fragment by popping the parent
    // back stack.
    parentFragmentManager.popBackStack()
  }

  /**
   * called when the service type stream delivers a list of service types
   */
  private fun onServiceTypeStreamUpdate(data: List<ServiceTypeEntity>) {
    if (data.isEmpty()) {
      viewBinding.uiRecyclerServiceGuideServiceType.onNoResult()
    } else {
      viewBinding.uiRecyclerServiceGuideServiceType.build(data)
      // The selection is passed on only on tablets, so on phones currentServiceType stays set.
      if (context?.isTablet() == true) {
        currentServiceType?.let { serviceType ->
          viewBinding.uiRecyclerServiceGuideServiceType.run {
            // re-select the restored service type once the list has been measured
            viewTreeObserver.addOnGlobalLayoutListener(object :
              ViewTreeObserver.OnGlobalLayoutListener {
              override fun onGlobalLayout() {
                // Layout passes that happen before the list has a size are ignored, and removing
                // the listener on the first sized pass makes the selection fire only once.
                if (measuredWidth > 0 && measuredHeight > 0) {
                  viewTreeObserver.removeOnGlobalLayoutListener(this)
                  // If no view holder exists for the type, nothing is passed on, but the selection
                  // is still cleared.
                  getViewHolder(serviceType)?.let { viewHolder ->
                    (context as? ServiceTypeViewHolder.Delegate)?.onTouchServiceTypeItem(
                      viewHolder.positionInWindow(),
                      serviceType
                    )
                  }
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
    // Reading viewModel here creates it and injects it before the first search, and no injection
    // happens if component is null.
    ConfigurationCenter.component?.inject(viewModel)
    super.onAttach(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    return viewBinding.root
  }

  fun onQueryUpdated(query: String) {
    // This makes sure arguments exist so that the putString below has a bundle to write to.
    if (arguments == null) {
      arguments = Bundle()
    }
    // An unchanged query returns early, so it does not start a duplicate search.
    if (this.query == query) {
      return
    }
    arguments?.putString(QUERY, query)
    loadServiceTypes()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // The query is saved so that onViewCreated can rebuild the arguments if they come back without
    // one.
    outState.putString(QUERY, query)
    outState.putParcelable("CURRENT_SERVICE_TYPE", currentServiceType)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    if (savedInstanceState != null && query == null) {
      arguments = Bundle().apply {
        putString(QUERY, savedInstanceState.getString(QUERY))
      }
    }
    if (view.context.isTablet()) {
      // For example, a tablet in portrait shows 2 columns and any other orientation shows 3.
      viewBinding.uiRecyclerServiceGuideServiceType.totalColumns = if (resources.configuration.orientation == ORIENTATION_PORTRAIT) 2 else 3
    }
    currentServiceType = savedInstanceState?.getParcelable("CURRENT_SERVICE_TYPE")
    // The observer is tied to viewLifecycleOwner, so each recreated view observes again and then
    // triggers a fresh search.
    observeServiceTypeStream()
    loadServiceTypes()
  }
}
