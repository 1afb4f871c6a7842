/*
 * Loads FAQ groups and exposes them as observable UI state. Construction injects the repository
 * from the dependency component, if one is set. loadFaqs queries the repository off the main
 * thread, reports failures to error tracking, and publishes the result through a state flow that
 * starts as Loading.
 */
package de.torrotia.myhealth.submission.faq.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.torrotia.myhealth.submission.faq.common.ConfigurationCenter
import de.torrotia.myhealth.submission.faq.data.model.FaqGroup
import de.torrotia.myhealth.submission.faq.data.repository.FaqRepository
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.uikit.presentation.model.UiState
import de.torrotia.myhealth.uikit.presentation.model.toUiState

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel provides [FaqGroup]s from an external [FaqRepository].
 */
class SubmissionFaqViewModel : ViewModel() {

    init {
        // If no component is set, repository stays uninitialized, and the access in loadFaqs
        // throws inside runCatching, so the result is a failure state.
        ConfigurationCenter.component?.inject(this)
    }

    @Inject
    lateinit var repository: FaqRepository

    private val _faqStream = MutableStateFlow<UiState<List<FaqGroup>>>(UiState.Loading)

    /**
     * List of available [FaqGroup]s.
     */
    val faqStream: StateFlow<UiState<List<FaqGroup>>>
        get() = _faqStream.asStateFlow()

    /**
     * Load [FaqGroup]s from a [FaqRepository] matching the optional provided [query].
     */
    fun loadFaqs(query: String = "") {
        viewModelScope.launch(context = Dispatchers.IO) {
            val result = runCatching {
                repository.retrieve(query = query)
            }.onFailure(Throwable::trackError)
            // Each call overwrites the previous state, so with overlapping calls the query that
            // finishes last wins.
            _faqStream.value = result.toUiState()
        }
    }
}
