/*
 * Models the states of a submission list screen: loading, empty, failed with its cause, or loaded
 * sections together with per-item UI properties, a review flag and any pending requests.
 */
package de.torrotia.commons.billmanagement.presentation.ui.support

import de.torrotia.myhealth.submission.datastore.data.model.LocalSubmission
import de.torrotia.myhealth.uikit.presentation.compose.components.list.support.ListSection
import kotlinx.collections.immutable.ImmutableList

sealed interface SubmissionUiState {
    data object Loading : SubmissionUiState
    data object Empty : SubmissionUiState

    class Failure(val cause: Throwable) : SubmissionUiState
    /**
     * Holds at most one pending delete request and one pending transmission request, each null
     * when none is pending.
     */
    data class Success(
        val sections: ImmutableList<ListSection<LocalSubmission>>,
        val submissionUiProperties: SubmissionUiProperties,
        val reviewDialogConditionsMet: Boolean,
        val pendingDeleteRequest: DeleteRequest?,
        val pendingTransmissionRequest: TransmissionRequest?,
    ) : SubmissionUiState
}
