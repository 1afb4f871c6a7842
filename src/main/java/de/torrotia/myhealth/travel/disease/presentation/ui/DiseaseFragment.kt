/*
 * Shows a list of diseases in a RecyclerView inside a swipe-refresh layout and keeps the list in
 * sync with DiseaseViewModel. Loading starts in onCreate. The disease stream is observed only
 * between onResume and onPause, and each result either rebuilds the list or shows a network error
 * dialog with a retry. The hosting context may implement Delegate, which reports and controls the
 * search action. Together with the search state, the Delegate decides whether refresh is allowed,
 * which position is restored and whether content is initialised.
 */
package de.torrotia.myhealth.travel.disease.presentation.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import de.torrotia.country.R
import de.torrotia.country.databinding.FragmentDiseaseBinding
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.travel.disease.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.travel.disease.presentation.model.DiseaseEntity
import de.torrotia.myhealth.travel.disease.presentation.viewmodel.DiseaseViewModel
import de.torrotia.myhealth.uikit.presentation.extensions.applyColor
import de.torrotia.myhealth.uikit.presentation.extensions.showNetworkErrorDialog
import androidx.fragment.app.Fragment

class DiseaseFragment : Fragment() {

    private var currentPosition: Int = 0

    private val viewModel: DiseaseViewModel by viewModels()

    private val viewBinding by lazy { FragmentDiseaseBinding.inflate(layoutInflater) }

    /**
     * Resolved from the context on every access, so it is null when the host does not implement
     * Delegate. In that case every `== true` and `== false` check below fails.
     */
    private val delegate: Delegate?
        get() = context as? Delegate

    private fun initialiseSwipeRefresh() = with(viewBinding) {
        // Refresh stays off until a load fails, data arrives while search is inactive, or a search
        // ends.
        uiSwipeRefresh.isEnabled = false
        uiSwipeRefresh.applyColor(R.color.petrolblue, R.color.white)
        // Pull-to-refresh and the error-dialog retry pass true, unlike the first load in onCreate,
        // which passes false.
        uiSwipeRefresh.setOnRefreshListener { viewModel.loadDiseases(true) }
    }

    private fun observeDiseaseStream() {
        viewModel.diseaseStream.observe(viewLifecycleOwner) { result ->
            viewBinding.uiSwipeRefresh.isRefreshing = false
            result.trackError()
                .onSuccess { onDiseaseStreamUpdate(it) }
                .onFailure {
                    delegate?.hideSearchAction()
                    viewBinding.uiSwipeRefresh.isEnabled = true
                    showNetworkErrorDialog({ viewModel.loadDiseases(true) })
                }
        }
    }

    private fun onDiseaseStreamUpdate(diseases: List<DiseaseEntity>) = with(viewBinding) {
        // With a null delegate this comparison is false, so refresh stays disabled.
        with(uiSwipeRefresh) { isEnabled = delegate?.isSearchActionActive() == false }

        delegate?.showSearchAction()
        uiRecyclerViewDisease.build(
            diseases,
            currentPosition = when {
                delegate?.isSearchActionActive() == true -> {
                    if (delegate?.isQueryEmpty() == false) {
                        RecyclerView.NO_POSITION
                    } else {
                        currentPosition
                    }
                }
                else -> currentPosition
            },
            initialiseContent = shouldInitialiseContent(),
        )
        // Falls back to 0 when currentPosition is NO_POSITION (-1), so the scroll target is never
        // negative.
        uiRecyclerViewDisease
            .smoothScrollToPosition(if (currentPosition != RecyclerView.NO_POSITION) currentPosition else 0)
    }

    /**
     * Returns true when the delegate reports uninitialised content, or when search is active with
     * an empty query. A null delegate yields false.
     */
    private fun shouldInitialiseContent(): Boolean {
        if (delegate?.isContentInitialised() == false) return true
        if (delegate?.isSearchActionActive() == true && delegate?.isQueryEmpty() == true) return true
        return false
    }

    fun filterDiseases(query: String?) {
        viewModel.filterDiseases(query)
    }

    //region Lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreate, so the view model is injected before loadDiseases(false).
        // Injection is skipped if the component is null.
        ConfigurationCenter.component?.inject(viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadDiseases(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = viewBinding.root

    override fun onPause() {
        super.onPause()
        // Paired with observeDiseaseStream in onResume, so only one observer is attached after
        // repeated pause and resume cycles.
        viewModel.diseaseStream.removeObservers(viewLifecycleOwner)
    }

    override fun onResume() {
        super.onResume()
        observeDiseaseStream()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the remembered list position, or 0 on first creation.
        currentPosition = savedInstanceState?.getInt(CURRENT_POSITION) ?: 0
        initialiseSwipeRefresh()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(CURRENT_POSITION, currentPosition)
    }

    //endregion

    //region onSearchAction

    fun onSearchActionEnd() {
        viewBinding.uiSwipeRefresh.isEnabled = true
    }

    fun onSearchActionStart() {
        viewBinding.uiSwipeRefresh.isEnabled = false
    }

    //endregion

    //region onDiseaseSelected

    fun onDiseaseSelected(disease: DiseaseEntity) {
        val selectedPosition = viewBinding.uiRecyclerViewDisease.selectItem(disease)
        // A selection made during search is not remembered, so the saved position keeps pointing
        // into the unfiltered list.
        if (delegate?.isSearchActionActive() == false) currentPosition = selectedPosition
    }

    //endregion

    interface Delegate {

        fun isContentInitialised(): Boolean
        fun isSearchActionActive(): Boolean
        fun isQueryEmpty(): Boolean

        fun showSearchAction()
        fun hideSearchAction()
    }

    companion object {

        const val TAG = "DiseaseFragment"

        private const val CURRENT_POSITION = "CURRENT_POSITION"
    }
}
