/*
 * Drives the inbox screen: loads and activation run repository calls on the IO dispatcher and post
 * the resulting InboxUiState back on the main thread into a Compose mutable state. Field injection
 * happens in init before the first load, whose coroutine reads the repository. Activation first
 * shows a loading Disabled state, then either reloads documents or records a specific failure.
 * Marking a document read and toggling sections edit the current List state directly, and fall
 * back to a full reload when no list is showing.
 */
package de.torrotia.myhealth.inbox.list.presentation.viewmodel

import android.app.Application
import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torrotia.myhealth.authkit.presentation.extensions.reAuthenticate
import de.torrotia.myhealth.inbox.list.common.ConfigurationCenter
import de.torrotia.myhealth.inbox.list.data.error.AccountInformationMissingException
import de.torrotia.myhealth.inbox.list.data.model.InboxDocument
import de.torrotia.myhealth.inbox.list.data.repository.InboxRepository
import de.torrotia.myhealth.inbox.list.presentation.InboxUiState
import de.torrotia.myhealth.inbox.list.presentation.support.SectionMapper
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.uikit.presentation.compose.components.list.support.ListSection
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import javax.inject.Inject

class InboxListViewModel : ViewModel() {

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var repository: InboxRepository

    /**
     * Starts as Loading so the screen shows progress until the first loadDocuments result is
     * posted.
     */
    private val uiStateHolder = mutableStateOf<InboxUiState>(InboxUiState.Loading)

    val uiState
        get() = uiStateHolder.value

    /**
     * Lazy so the injected repository is in place before first use; the lambda reads the
     * repository's current collapsedSectionIds whenever SectionMapper invokes it.
     */
    private val sectionMapper by lazy {
        SectionMapper {
            repository.collapsedSectionIds
        }
    }

    init {
        // Injection must come before loadDocuments, because the launched coroutine and
        // buildSections read repository and application.
        ConfigurationCenter.component?.inject(this)
        loadDocuments()
    }

    /**
     * The editor runs only while a List is showing; in Loading, Empty, Disabled or Failure the
     * edit is dropped and documents are reloaded instead.
     */
    @MainThread
    private fun modifyListOrRefresh(@MainThread editor: (InboxUiState.List) -> InboxUiState.List) {
        uiState.let { state ->
            when (state) {
                is InboxUiState.List -> setUiState(editor(state))
                else -> loadDocuments()
            }
        }
    }

    private fun buildSections(documents: List<InboxDocument>): ImmutableList<ListSection<InboxDocument>> {
        // After mapping, the identifiers of every section that came out expanded are passed to
        // removeCollapsedSections. For example, sections A expanded and B collapsed pass only [A].
        return sectionMapper.map(application, documents).also { sections ->
            sections.filter { section ->
                section.expanded
            }.map { section ->
                section.identifier
            }.let { sectionIds ->
                repository.removeCollapsedSections(sectionIds)
            }
        }
    }

    fun setUiState(value: InboxUiState) {
        uiStateHolder.value = value
    }

    @MainThread
    fun enableInbox() {
        // isLoading keeps the activation screen visible with a progress indicator while the
        // request runs.
        setUiState(InboxUiState.Disabled(isLoading = true))
        viewModelScope.launch(Dispatchers.IO) {
            TrackingIdentifier.Action.Inbox.Activate.track()
            try {
                repository.enableInbox()
            } catch (e: Throwable) {
                e.trackError()
                // The failure state is posted on Main, then return@launch skips success tracking
                // and the reload.
                InboxUiState.Disabled(
                    failure = when (e) {
                        // Mail precondition failed ...
                        is AccountInformationMissingException -> {
                            // ... update tracking about that ...
                            TrackingIdentifier.Action.Inbox.ActivateErrorMissingMail.track()
                            // ... and show error why we can't activate
                            InboxUiState.Disabled.ActivationFailure.MailAddressMissing(e)
                        }
                        // General error while activating inbox
                        else -> InboxUiState.Disabled.ActivationFailure.RequestError(e)
                    }
                ).let { state ->
                    withContext(Dispatchers.Main) {
                        setUiState(state)
                    }
                }
                return@launch
            }
            TrackingIdentifier.Action.Inbox.ActivateSuccess.track()
            // Success triggers a fresh status and documents load, which launches its own IO
            // coroutine.
            this@InboxListViewModel.loadDocuments()
        }
    }


    @AnyThread
    fun loadDocuments() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A disabled status yields Disabled without fetching documents; enabled with no
                // documents yields Empty rather than an empty List.
                repository.getStatus().let { status ->
                    when {
                        status.isEnabled -> repository.getDocuments().let { documents ->
                            when {
                                documents.isNotEmpty() -> InboxUiState.List(buildSections(documents))
                                else -> InboxUiState.Empty
                            }
                        }
                        else -> InboxUiState.Disabled()
                    }
                }
            } catch (e: Throwable) {
                e.trackError()
                // Any throwable from the status call, the documents call or buildSections becomes
                // a Failure state after tracking.
                InboxUiState.Failure(e)
            }.let { state ->
                withContext(Dispatchers.Main) {
                    // Switching to Main before writing keeps Compose state updates on the main
                    // thread.
                    setUiState(state)
                }
            }
        }
    }

    @MainThread
    fun onBrowserClosed(activity: FragmentActivity) {
        setUiState(InboxUiState.Disabled(isLoading = true))
        // After re-authentication the callback calls enableInbox, which sets the same loading
        // state again and starts activation.
        activity.reAuthenticate {
            enableInbox()
        }
    }

    @MainThread
    fun resetEnableInboxFailure() {
        setUiState(InboxUiState.Disabled())
    }

    @MainThread
    fun setDocumentRead(documentIdentifier: String) {
        // Only sections containing the document are copied; the matching document gets the current
        // time formatted with InboxDocument.dateFormat, and all other sections and documents are
        // kept unchanged.
        modifyListOrRefresh { listState ->
            listState.copy(
                sections = listState.sections.map { section ->
                    when {
                        section.items.any { document ->
                            document.documentId == documentIdentifier
                        } -> section.copy(
                            items = section.items.map { document ->
                                when {
                                    document.documentId == documentIdentifier -> document.copy(
                                        readTimestamp = InboxDocument.dateFormat.format(Date())
                                    )
                                    else -> document
                                }
                            }.toImmutableList()
                        )
                        else -> section
                    }
                }.toImmutableList()
            )
        }
    }

    @MainThread
    fun toggleSectionExpandedState(section: ListSection<InboxDocument>) {
        when {
            // When toggleTemporaryCollapsedState returns false, the change is stored in the
            // repository's collapsed state instead.
            !sectionMapper.toggleTemporaryCollapsedState(section) -> repository.toggleSectionCollapsedState(
                section.identifier
            )
        }
        // Expanded flags are recomputed for the sections already shown, so no repository reload is
        // needed while a List is visible.
        modifyListOrRefresh { listState ->
            InboxUiState.List(
                sections = sectionMapper.updateExpandedStates(listState.sections)
            )
        }
    }
}
