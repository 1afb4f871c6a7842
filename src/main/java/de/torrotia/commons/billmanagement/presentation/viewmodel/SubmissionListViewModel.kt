/*
 * Holds the state of a submission list screen and drives it: it loads the user's submissions into
 * sections, tracks selection and transmission progress, and handles delete and transmit requests.
 * Most actions edit the current Success state in place through modifySuccessStateOrRefresh, and
 * fall back to a full refreshUiState on a background dispatcher when no Success state exists.
 * refreshUiState builds a fresh state from the user, the contracts, the datastore and the shared
 * progress, selected and pending request fields, then publishes it on the main dispatcher. Only
 * loadSubmissions registers the transmission event listener, after its first refresh, and
 * listenerRegistered keeps that to one registration.
 */
package de.torrotia.commons.billmanagement.presentation.viewmodel

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torrotia.commons.billmanagement.common.CELLULAR_SIZE_WARNING_THRESHOLD
import de.torrotia.commons.billmanagement.common.ConfigurationCenter
import de.torrotia.commons.billmanagement.presentation.ui.support.DeleteRequest
import de.torrotia.commons.billmanagement.presentation.ui.support.SectionMapper
import de.torrotia.commons.billmanagement.presentation.ui.support.SubmissionUiState
import de.torrotia.commons.billmanagement.presentation.ui.support.TransmissionRequest
import de.torrotia.commons.billmanagement.presentation.ui.support.isDraftSection
import de.torrotia.commons.billmanagement.presentation.ui.support.toUiState
import de.torrotia.myhealth.contract.data.model.InsuranceBranch
import de.torrotia.myhealth.contract.presentation.command.ContractsRetrieveCommand
import de.torrotia.myhealth.submission.datastore.data.model.LocalSubmission
import de.torrotia.myhealth.submission.datastore.presentation.SubmissionDatastoreManager
import de.torrotia.myhealth.submission.settings.presentation.command.SubmissionSettingsCommand
import de.torrotia.myhealth.submission.transmission.data.support.TransmissionEvent
import de.torrotia.myhealth.submission.transmission.data.support.TransmissionEventProcessor
import de.torrotia.myhealth.submission.transmission.presentation.service.SubmissionTransmissionService
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.uikit.presentation.compose.components.list.support.ListSection
import de.torrotia.myhealth.user.presentation.command.UserRetrieveCommand
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Injection happens in init, so application and datastoreManager are only usable when
 * ConfigurationCenter.component is non-null at construction.
 */
class SubmissionListViewModel : ViewModel() {

    @Inject
    lateinit var application: Application

    @Inject
    lateinit var datastoreManager: SubmissionDatastoreManager

    /**
     * Kept outside the UI state so that every rebuilt state from refreshUiState carries it again;
     * null means no delete is pending.
     */
    private var pendingDeleteRequest: DeleteRequest? = null
    /**
     * Like pendingDeleteRequest, copied into each rebuilt state; null means no transmission awaits
     * confirmation.
     */
    internal var pendingTransmissionRequest: TransmissionRequest? = null

    /**
     * Maps a submission identifier to its latest progress value; the listener writes it from
     * Dispatchers.Default, hence a concurrent map.
     */
    internal val progress = ConcurrentHashMap<String, Float>()
    /**
     * Identifiers of checked submissions; a concurrent set because refreshUiState reads it off the
     * main thread while toggles change it on main.
     */
    internal val selected: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /**
     * Read and written on main only; stops repeated loadSubmissions calls from starting a second
     * collector.
     */
    internal var listenerRegistered: Boolean = false
    var uiState: SubmissionUiState by mutableStateOf<SubmissionUiState>(SubmissionUiState.Loading)
        internal set

    init {
        // If component is null nothing is injected, and the first access to a lateinit field
        // throws UninitializedPropertyAccessException.
        ConfigurationCenter.component?.inject(this)
    }

    internal fun isMobileDataWarningRequired(transmissionSize: Long): Boolean {
        // only transmissions above 30 MiB on a cellular connection may need a warning
        if (transmissionSize > CELLULAR_SIZE_WARNING_THRESHOLD) {
            // The size check comes first, so small transmissions skip both the connectivity lookup
            // and the settings read.
            if (isUsingCellularConnection()) {
                // Reads the setting synchronously; with the setting disabled there is no warning
                // even on cellular.
                return SubmissionSettingsCommand(
                    SubmissionSettingsCommand.Action.Retrieve
                ).executeBlocking().isMobileDataWarningEnabled
            }
        }

        return false
    }

    /**
     * Only the active network is checked; with no active network or null capabilities the result
     * is false, so being offline counts as non-cellular.
     */
    private fun isUsingCellularConnection() = application.getSystemService(
        ConnectivityManager::class.java
    )!!.let { connectivityManager ->
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.hasTransport(
            NetworkCapabilities.TRANSPORT_CELLULAR
        ) == true
    }

    /**
     * Callers update the backing fields before calling this, because when the state is not Success
     * the editor is skipped and the refresh rebuilds everything from those fields.
     */
    @MainThread
    private fun modifySuccessStateOrRefresh(
        @MainThread
        editor: (SubmissionUiState.Success) -> SubmissionUiState.Success
    ) {
        (uiState as? SubmissionUiState.Success)?.let { state ->
            uiState = editor.invoke(state)
        } ?: viewModelScope.launch(Dispatchers.Default) {
            refreshUiState()
        }
    }

    @WorkerThread
    internal suspend fun refreshUiState() {
        // runCatching turns any throw, including a null user hitting !!, into a failed Result that
        // trackError records and that is then passed to toUiState.
        val state = UserRetrieveCommand().executeCatching().runCatching {
            val user = getOrThrow()!!

            datastoreManager.retrieveUserSubmissions(
                user = user,
                contracts = ContractsRetrieveCommand(
                    branchFilter = InsuranceBranch.healthInsuranceBranches
                ).execute().orEmpty()
            ).also { submissions ->
                // drop selections whose submissions no longer exist
                if (selected.isNotEmpty()) {
                    val availableSubmissionIdentifiers = submissions.map { submission ->
                        submission.identifier
                    }.toSet()

                    // Example: selected {a, b} and submissions {b, c} give missing {a}, so only b
                    // stays selected.
                    val missingIdentifiers = selected.subtract(availableSubmissionIdentifiers)

                    // Switched to main to match where the toggle methods change selected.
                    withContext(Dispatchers.Main) {
                        selected.removeAll(missingIdentifiers)
                    }
                }

            }.let { submissions ->
                SectionMapper.map(application, submissions)
            }
        }.trackError().toUiState(
            progress,
            selected,
            datastoreManager.isReviewConditionFulfilled(),
            pendingDeleteRequest,
            pendingTransmissionRequest
        )

        // Published on main because Compose reads uiState.
        withContext(Dispatchers.Main) {
            uiState = state
        }
    }

    /**
     * Collects on Dispatchers.Default for the lifetime of viewModelScope.
     */
    internal fun registerProgressListener() {
        viewModelScope.launch(Dispatchers.Default) {
            TransmissionEventProcessor.eventProcessor.collect { event ->
                when (event) {
                    is TransmissionEvent.Progress -> {
                        // A first progress value for an identifier always leads to a full refresh;
                        // later values try a cheaper in-place update.
                        val requiresUiUpdate = progress.containsKey(event.identifier).not()
                        progress[event.identifier] = event.value

                        // For a known identifier, only the progress map of the current Success
                        // state is replaced; if the state is not Success, updated is false and the
                        // code falls through to a refresh.
                        if (requiresUiUpdate.not()) {
                            val updated = withContext(Dispatchers.Main) {
                                (uiState as? SubmissionUiState.Success)?.let { success ->
                                    uiState = success.copy(
                                        submissionUiProperties = success.submissionUiProperties.copy(
                                            progress = progress.toImmutableMap()
                                        )
                                    )
                                } != null
                            }

                            if (updated) return@collect
                        }

                        refreshUiState()
                    }

                    is TransmissionEvent.Transmit -> {
                        // Progress and selection are cleared before the refresh, so the rebuilt
                        // state carries neither for this submission.
                        progress.remove(event.identifier)
                        withContext(Dispatchers.Main) { selected.remove(event.identifier) }

                        refreshUiState()
                    }

                    is TransmissionEvent.Complete -> Unit
                }
            }
        }
    }

    fun changeSubmissionDeleteRequest(target: LocalSubmission, start: Boolean) {
        // start = false clears the request, and start = true creates one for target; the edit then
        // mirrors the field into the state.
        pendingDeleteRequest = start.takeIf { it }?.let {
            DeleteRequest(target.identifier)
        }

        modifySuccessStateOrRefresh { success ->
            success.copy(
                pendingDeleteRequest = pendingDeleteRequest
            )
        }
    }

    @MainThread
    fun deleteSubmission(model: LocalSubmission) {
        // Deselected at once, whether or not the deletion later succeeds.
        selected.remove(model.identifier)

        viewModelScope.launch(Dispatchers.Default) {
            // A failure is only tracked; the refresh still runs, so the list matches whatever the
            // datastore holds.
            runCatching {
                datastoreManager.deleteSubmission(model)
            }.onFailure { error ->
                error.trackError()
            }

            refreshUiState()
        }
    }

    fun loadSubmissions(
        delay: Duration = Duration.ZERO,
        resetUiState: Boolean = true
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            // With resetUiState false, the current list stays visible during the delay and the
            // refresh.
            if (resetUiState) {
                withContext(Dispatchers.Main) {
                    uiState = SubmissionUiState.Loading
                }
            }

            // Duration.ZERO resumes without waiting.
            delay(delay)

            refreshUiState()

            withContext(Dispatchers.Main) {
                // Registered only after the first refresh has finished, and at most once per view
                // model.
                if (listenerRegistered.not()) {
                    listenerRegistered = true

                    registerProgressListener()
                }
            }
        }
    }

    fun onTransmissionRequestHandled(
        context: Context,
        request: TransmissionRequest,
        confirmed: Boolean
    ) {
        if (confirmed) {
            // checkMobileDataWarning is false, so the confirmed request is not checked for the
            // warning again.
            startTransmission(
                context = context,
                submissionIdentifiers = request.identifiers.toTypedArray(),
                checkMobileDataWarning = false
            )
            TrackingIdentifier.Action.Submission.MobileDataWarningDialogSend.track()
        } else {
            TrackingIdentifier.Action.Submission.MobileDataWarningDialogCancel.track()
        }

        // Cleared whether or not the user confirmed.
        pendingTransmissionRequest = null

        modifySuccessStateOrRefresh { success ->
            success.copy(
                pendingTransmissionRequest = null
            )
        }
    }

    @MainThread
    fun startTransmission(
        context: Context,
        submissionIdentifiers: Array<String>? = null,
        resetUiState: Boolean = false,
        checkMobileDataWarning: Boolean = true
    ) {
        // null means the current selection; an empty selection yields an empty array.
        val identifiers = submissionIdentifiers ?: selected.toTypedArray()

        viewModelScope.launch(Dispatchers.Default) {
            // The size lookup runs off the main thread; the warning decision and the service start
            // then run on main.
            val transmissionSize = datastoreManager.getUsedDiskSpace(identifiers.asIterable())

            withContext(Dispatchers.Main) {
                if (checkMobileDataWarning && isMobileDataWarningRequired(transmissionSize)) {
                    // Stored in the field, then loadSubmissions resets to Loading and rebuilds, so
                    // the new state carries the request instead of the transmission starting.
                    pendingTransmissionRequest = TransmissionRequest(
                        identifiers = identifiers.toSet().toImmutableSet(),
                        totalSize = transmissionSize
                    )

                    loadSubmissions()
                } else {
                    SubmissionTransmissionService.start(
                        context = context,
                        identifiers = identifiers
                    )

                    // Sent identifiers are dropped from the selection before the reload, so they
                    // are not shown as checked.
                    selected.removeAll(identifiers.toSet())

                    // The reload waits 500 ms and by default keeps the current state instead of
                    // showing Loading.
                    loadSubmissions(
                        delay = 500.milliseconds,
                        resetUiState = resetUiState
                    )

                    // sent for the current selection in the submission list
                    if (submissionIdentifiers == null) {
                        // Tracked only when the selection was sent; explicit identifier arrays, as
                        // from a confirmed request, are not counted here.
                        TrackingIdentifier.Action.Submission.ListSend.track(
                            hashMapOf("anzahl_einreichungen" to identifiers.size.toString())
                        )
                    }
                }
            }
        }
    }

    fun toggleSectionExpandedState(section: ListSection<LocalSubmission>) {
        // Toggles membership: remove returns false when the identifier is absent, and then it is
        // added. Example: collapsed {A} toggled with A gives {}, and with B gives {A, B}. It runs
        // blocking, so the setting is written before the state is edited.
        SubmissionSettingsCommand(
            action = SubmissionSettingsCommand.Action.Update { settings ->
                val collapsedSubmissionSectionIdentifiers =
                    settings.collapsedSubmissionSectionIds.toMutableSet().also { identifiers ->
                        if (identifiers.remove(section.identifier).not()) {
                            identifiers.add(section.identifier)
                        }
                    }

                settings.copy(
                    collapsedSubmissionSectionIds = collapsedSubmissionSectionIdentifiers
                )
            }
        ).executeBlocking()

        modifySuccessStateOrRefresh { success ->
            success.copy(
                sections = SectionMapper.updateExpandedStates(success.sections)
            )
        }
    }

    fun toggleSelectAllState() {
        // With nothing selected, the editable items of the first draft section are selected;
        // otherwise everything is cleared. If the state is not Success the editor never runs, so
        // the selection stays unchanged and a refresh happens instead.
        modifySuccessStateOrRefresh { success ->
            (if (selected.isEmpty()) {
                // select all editable items of the draft section
                val draftSection = success.sections.firstOrNull { section ->
                    section.isDraftSection()
                }

                // With no draft section nothing is added, yet ListSelectAll is still tracked.
                selected.addAll(
                    draftSection?.items
                        ?.filter(LocalSubmission::isEditableByUser)
                        ?.map(LocalSubmission::identifier) ?: emptyList()
                )

                TrackingIdentifier.Action.Submission.ListSelectAll
            } else {
                selected.clear()

                TrackingIdentifier.Action.Submission.ListDeselectAll
            }).track()

            success.copy(
                submissionUiProperties = success.submissionUiProperties.copy(
                    selected = selected.toImmutableSet()
                )
            )
        }
    }

    @MainThread
    fun toggleSelectionState(submission: LocalSubmission) {
        // Same toggle idiom: an absent identifier is added, and a present one is removed.
        if (selected.remove(submission.identifier).not()) {
            selected.add(submission.identifier)
        }

        modifySuccessStateOrRefresh { success ->
            success.copy(
                submissionUiProperties = success.submissionUiProperties.copy(
                    selected = selected.toImmutableSet()
                )
            )
        }
    }
}
