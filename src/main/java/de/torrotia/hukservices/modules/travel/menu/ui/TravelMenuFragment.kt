/*
 * Shows the travel services menu as a recycler list built from a JSON asset bundled with the app,
 * choosing a phone or tablet configuration file. Once the view exists, the fragment subscribes to
 * the view model's menu stream and then passes the raw asset bytes to the view model. Each
 * successful result rebuilds the list. A failure, whether from reading the asset or from the
 * stream, is tracked and answered with an error dialog whose callbacks either reload or finish the
 * host activity. Injection in onAttach must happen before the lazy view model is first used.
 */
package de.torrotia.hukservices.modules.travel.menu.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.android.support.AndroidSupportInjection

import de.torrotia.hukservices.modules.travel.menu.model.TravelMenuItem
import de.torrotia.hukservices.modules.travel.menu.model.TravelMenuViewModel
import de.torrotia.hukservices.modules.travel.menu.view.TravelMenuRecyclerView
import de.torrotia.mobile.core.base.BaseFragment
import de.torrotia.mobile.core.viewmodel.ViewModelFactory
import de.torrotia.mobile.databinding.FragmentTravelMenuBinding
import de.torrotia.myhealth.tracking.presentation.track
import de.torrotia.myhealth.uikit.presentation.extensions.hasPhoneFeature
import de.torrotia.myhealth.uikit.presentation.extensions.showNetworkErrorDialog

import javax.inject.Inject

class TravelMenuFragment : BaseFragment() {

    companion object {
        private const val MENU_CONFIGURATION_PATH = "travel/menu_configuration_travel_services.json"
        private const val MENU_CONFIGURATION_TABLET_PATH =
            "travel/menu_configuration_travel_services_tablet.json"
        fun newInstance(): TravelMenuFragment {
            return TravelMenuFragment()
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TravelMenuViewModel>

    private val viewModel: TravelMenuViewModel by lazy {
        viewModelFactory.create(TravelMenuViewModel::class.java)
    }

    private val viewBinding: FragmentTravelMenuBinding by lazy {
        FragmentTravelMenuBinding.inflate(layoutInflater)
    }

    /**
     * Devices reporting the phone feature get the phone file and all others the tablet file; use
     * closes the asset stream even when reading throws.
     */
    private fun loadMenuConfiguration(): ByteArray {
        return if (requireContext().hasPhoneFeature()) {
            requireContext().assets.open(MENU_CONFIGURATION_PATH).use { it.readBytes() }
        } else {
            requireContext().assets.open(MENU_CONFIGURATION_TABLET_PATH).use { it.readBytes() }
        }
    }

    /**
     * The loading state is shown before reading, and onError also passes this function as its
     * reload callback. Any exception thrown synchronously while reading the asset or inside
     * loadMenuItemStream is routed to onError instead of crashing.
     */
    internal fun loadMenuStream() {
        viewBinding.uiRecyclerTravelMenu.onLoading()
        runCatching { viewModel.loadMenuItemStream(items = loadMenuConfiguration()) }
            .onFailure { error -> onError(error) }
    }

    private fun observeMenuStream() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so build is
        // never called on a dead view.
        viewModel.menuItemStream.observe(viewLifecycleOwner) { result ->
            result.onSuccess { items -> onMenuItemStreamUpdate(items) }
            result.onFailure { error -> onError(error) }
        }
    }

    private fun onError(error: Throwable) {
        error.track()
        showNetworkErrorDialog(
            ::loadMenuStream,
            {
                activity?.finish()
            }
        )
    }

    private fun onMenuItemStreamUpdate(items: List<TravelMenuItem>) {
        viewBinding.uiRecyclerTravelMenu.build(items)
    }

    override fun onAttach(context: Context) {
        // This must run before anything touches viewModel, because its lazy initializer reads the
        // injected viewModelFactory.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): TravelMenuRecyclerView {
        // The binding is inflated lazily on first access with the fragment's layoutInflater, and
        // its root is the TravelMenuRecyclerView itself.
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribing before loading means the first result produced by loadMenuStream already has
        // an observer to reach.
        observeMenuStream()
        loadMenuStream()
    }
}
