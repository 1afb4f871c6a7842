/*
 * Shows a list of country emergency entries in a swipe-to-refresh recycler view, fed by a view
 * model whose result stream is observed only while the fragment is resumed. The view model is
 * injected on attach and loads with the cache kept on create, while swipe refresh and the error
 * dialog reload with the cache cleared. A host context that implements Delegate is told when to
 * show or hide its search action. Search start and end toggle swipe refresh, and queries go
 * straight to the view model for filtering.
 */
package de.torrotia.myhealth.travel.country.presentation.ui.sos

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import de.torrotia.country.databinding.FragmentCountrySosBinding
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.tracking.presentation.trackScreen
import de.torrotia.myhealth.travel.country.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.travel.country.presentation.model.CountrySosEntity
import de.torrotia.myhealth.travel.country.presentation.viewmodel.CountrySosViewModel
import de.torrotia.myhealth.uikit.presentation.extensions.applyColor
import de.torrotia.myhealth.uikit.presentation.extensions.showNetworkErrorDialog
import de.torrotia.myhealth.uikit.presentation.extensions.spacingDefault

class CountrySosFragment : Fragment() {

    internal val viewModel by viewModels<CountrySosViewModel>()

    /**
     * Null when the context does not implement Delegate, so every delegate call is then skipped.
     */
    private val delegate get() = context as? Delegate

    /**
     * Inflated once without a parent, so onCreateView hands back the same root on each call.
     */
    private val viewBinding by lazy {
        FragmentCountrySosBinding.inflate(layoutInflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Runs before onCreate, so the view model is injected before its first load; if component
        // is null nothing is injected.
        ConfigurationCenter.component?.inject(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.loadCountriesSos(clearCache = false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = viewBinding.root

    override fun onPause() {
        super.onPause()

        // Pairs with observeCountrySos in onResume, so pause and resume cycles never stack
        // duplicate observers.
        viewModel.getCountrySosStream().removeObservers(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()

        observeCountrySos()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.uiRecyclerViewCountrySos.apply {
            spacingDefault().also { setPadding(it, it, it, it) }
        }

        initialiseSwipeRefresh()
    }

    fun filterCountriesSos(query: String?) {
        viewModel.filterCountriesSos(query)
    }

    fun onSearchActionEnd() {
        viewBinding.uiSwipeRefresh.isEnabled = true
    }

    fun onSearchActionStart() {
        viewBinding.uiSwipeRefresh.isEnabled = false
    }

    private fun initialiseSwipeRefresh() {
        viewBinding.uiSwipeRefresh.apply {
            // Stays disabled until a result arrives and enables it.
            isEnabled = false

            applyColor(
                backgroundSchemeColorRes = de.torrotia.country.R.color.petrolblue,
                schemeColorRes = de.torrotia.country.R.color.white,
            )

            setOnRefreshListener {
                viewModel.loadCountriesSos(clearCache = true)
                // The spinner is cleared at once rather than when the reload finishes.
                viewBinding.uiSwipeRefresh.isRefreshing = false
            }
        }
    }

    private fun observeCountrySos() {
        viewBinding.uiSwipeRefresh.isRefreshing = false

        viewModel.getCountrySosStream().observe(viewLifecycleOwner) { result ->
            result.trackError()
                .onSuccess { onCountriesSosStreamUpdate(countriesSos = it) }
                .onFailure {
                    // On failure, refresh is enabled so the user can retry by swiping as well as
                    // through the dialog.
                    delegate?.hideSearchAction()
                    viewBinding.uiSwipeRefresh.isEnabled = true
                    showNetworkErrorDialog(onSubmit = { viewModel.loadCountriesSos(clearCache = true) })
                }
        }
    }

    private fun onCountriesSosStreamUpdate(countriesSos: List<CountrySosEntity>) {
        trackScreen(
            section = TrackingIdentifier.Section.Services,
            page = TrackingIdentifier.Page.Country.SOS,
        )

        viewBinding.uiSwipeRefresh.apply {
            // Enabled only when a delegate exists and its search is inactive; with no delegate
            // this is false.
            isEnabled = delegate?.isSearchActionActive()?.not() ?: false

            delegate?.showSearchAction()
        }

        viewBinding.uiRecyclerViewCountrySos.apply {
            // Entries with a null or empty emergencyCall are dropped, so three entries with one
            // empty call show two rows.
            build(countriesSos = countriesSos.filter { it.emergencyCall.isNullOrEmpty().not() })
            scrollToPosition(0)
        }
    }

    /**
     * Implemented by the host context to let this fragment drive its search action.
     */
    interface Delegate {
        fun isSearchActionActive(): Boolean
        fun hideSearchAction()
        fun showSearchAction()
    }

    companion object {
        const val TAG = "CountrySosFragment"
    }
}
