/*
 * Shows a list of countries inside a swipe-refresh container. The list is fed by
 * CountryViewModel's country stream, and a second view model handles favorites; both are injected
 * from ConfigurationCenter when the fragment attaches. Loading starts in onCreate, and the stream
 * is observed only between onResume and onPause. Each successful emission rebuilds the list, using
 * a scroll position chosen from the search state reported by the hosting context's Delegate.
 * currentPosition is the shared state: it is restored from the saved bundle, reset on manual
 * refresh, updated by selections and favorite toggles, and used for the scroll after every update.
 */
package de.torrotia.myhealth.travel.country.presentation.ui.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import de.torrotia.country.R
import de.torrotia.country.databinding.FragmentCountryOverviewBinding
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackAction
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.tracking.presentation.trackScreen
import de.torrotia.myhealth.travel.country.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.travel.country.presentation.model.CountryEntity
import de.torrotia.myhealth.travel.country.presentation.view.holder.NotifyUserEvent
import de.torrotia.myhealth.travel.country.presentation.viewmodel.CountryFavoriteViewModel
import de.torrotia.myhealth.travel.country.presentation.viewmodel.CountryViewModel
import de.torrotia.myhealth.uikit.presentation.extensions.applyColor
import de.torrotia.myhealth.uikit.presentation.extensions.showNetworkErrorDialog

class CountryFragment : Fragment() {

	/**
	 * List position to scroll back to after each stream update; it is persisted under
	 * CURRENT_POSITION.
	 */
	private var currentPosition: Int = 0

	internal val viewModel by viewModels<CountryViewModel>()

	private val favoriteViewModel by viewModels<CountryFavoriteViewModel>()

	private val viewBinding: FragmentCountryOverviewBinding by lazy {
		FragmentCountryOverviewBinding.inflate(layoutInflater)
	}

	/**
	 * Resolved from the current context on every access, so it is null before attach or when the
	 * host does not implement Delegate. In that case every `== true` and `== false` check below
	 * evaluates to false.
	 */
	private val delegate: Delegate?
		get() = context as? Delegate

	/***********************************************************
	 *  Lifecycle
	 **********************************************************/

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Runs before onCreate, so both view models are injected before loadCountries(false) is
		// first called; a null component skips injection without error.
		ConfigurationCenter.component?.inject(viewModel)
		ConfigurationCenter.component?.inject(favoriteViewModel)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The initial load passes false, while user refresh and the error-dialog retry pass true.
		viewModel.loadCountries(false)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return viewBinding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Falls back to the top of the list on first creation.
		currentPosition = savedInstanceState?.getInt(CURRENT_POSITION) ?: 0
		initialiseSwipeRefresh()
	}

	override fun onResume() {
		super.onResume()
		// Paired with the removal in onPause so repeated resumes do not stack observers; on
		// re-observe LiveData replays the latest value, so the list is rebuilt and the screen
		// tracked again.
		observeCountrieStream()
	}

	override fun onPause() {
		super.onPause()
		viewModel.getCountryStream().removeObservers(viewLifecycleOwner)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putInt(CURRENT_POSITION, currentPosition)
	}

	/***********************************************************
	 *  Initialisation
	 **********************************************************/

	private fun initialiseSwipeRefresh() {
		// Stays disabled until a successful update or a failure decides otherwise.
		viewBinding.uiSwipeRefresh.isEnabled = false
		viewBinding.uiSwipeRefresh.applyColor(
			backgroundSchemeColorRes = R.color.petrolblue,
			schemeColorRes = R.color.white
		)
		viewBinding.uiSwipeRefresh.setOnRefreshListener {
			// A manual refresh scrolls back to the first item.
			currentPosition = 0
			viewModel.loadCountries(true)
		}
	}

	/***********************************************************
	 *  Observer
	 **********************************************************/

	private fun observeCountrieStream() {
		viewModel.getCountryStream().observe(viewLifecycleOwner) {
			// Stops the spinner for both success and failure emissions.
			viewBinding.uiSwipeRefresh.isRefreshing = false
			it.trackError()
				.onSuccess(::onCountryStreamUpdate)
				.onFailure {
					delegate?.hideSearchAction()
					viewBinding.uiSwipeRefresh.isEnabled = true
					showNetworkErrorDialog({ viewModel.loadCountries(true) })
				}
		}
	}

	private fun onCountryStreamUpdate(countries: List<Any>) {

		trackScreen(TrackingIdentifier.Section.Services, TrackingIdentifier.Page.Country.Overview)

		// Pull-to-refresh is allowed only while search is reported inactive; with no delegate it
		// stays disabled.
		viewBinding.uiSwipeRefresh.isEnabled = delegate?.isSearchActionActive() == false
		delegate?.showSearchAction()

		viewBinding.uiRecyclerViewCountry.build(
			countries = countries,
			currentPosition = if (delegate?.isSearchActionActive() == true) {
				if (delegate?.isQueryEmpty() == false) RecyclerView.NO_POSITION else currentPosition
			} else {
				currentPosition
			},
			initialiseContent = shouldInitialiseContent(),
			viewModel = viewModel,
			favoriteViewModel = favoriteViewModel
		)

		// NO_POSITION would be an invalid scroll target, so it falls back to 0.
		viewBinding.uiRecyclerViewCountry.scrollToPosition(if (currentPosition != RecyclerView.NO_POSITION) currentPosition else 0)
	}

	/**
	 * True when content is not yet initialised, or when search is active with an empty query;
	 * always false when there is no delegate.
	 */
	private fun shouldInitialiseContent() =
		when {
			delegate?.isContentInitialised() == false -> true
			delegate?.isSearchActionActive() == true && delegate?.isQueryEmpty() == true -> true
			else -> false
		}

	/***********************************************************
	 *  Filter
	 **********************************************************/

	fun filterCountries(query: String?) {
		viewModel.filterCountries(query)
	}

	/***********************************************************
	 *  Selection
	 **********************************************************/

	fun onCountrySelected(country: CountryEntity) {
		val position = viewBinding.uiRecyclerViewCountry.selectItem(country)
		// The position is recorded only when search is reported inactive, not when the delegate is
		// missing.
		if (delegate?.isSearchActionActive() == false) currentPosition = position
	}

	/**
	 * Tracks the action on every call. false maps to the add-success message with a done icon;
	 * true maps to the remove-success message with no icon.
	 */
	fun onFavoriteEvent(isFavorite: Boolean): NotifyUserEvent {
		trackAction(TrackingIdentifier.Action.Country.OverviewFavorite)
		return when (isFavorite) {
			false -> NotifyUserEvent(message = R.string.country_section_favorite_add_success, icon = R.drawable.ic_done_white_new)
			true -> NotifyUserEvent(message = R.string.country_section_favorite_remove_success)
		}
	}

	fun onFavoriteSelected(countryEntity: CountryEntity) {
		// Unlike onCountrySelected, this stores the position regardless of search state.
		currentPosition = viewBinding.uiRecyclerViewCountry.selectItem(countryEntity)
		favoriteViewModel.toggleFavoriteStatus(countryEntity)
	}

	/***********************************************************
	 *  Search Action
	 **********************************************************/

	fun onSearchActionEnd() {
		// Counterpart to onSearchActionStart; refresh is only offered outside search.
		viewBinding.uiSwipeRefresh.isEnabled = true
	}

	fun onSearchActionStart() {
		viewBinding.uiSwipeRefresh.isEnabled = false
	}

	/***********************************************************
	 *  @Interface & Constants
	 **********************************************************/

	interface Delegate {
		fun isQueryEmpty(): Boolean
		fun isContentInitialised(): Boolean
		fun isSearchActionActive(): Boolean
		fun showSearchAction()
		fun hideSearchAction()
	}

	companion object {
		const val TAG: String = "CountryFragment"
		private const val CURRENT_POSITION: String = "CURRENT_POSITION"
	}
}
