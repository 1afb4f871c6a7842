/*
 * Maps a Result holding submission list sections to a SubmissionUiState. A failure keeps its
 * exception, an empty section list becomes Empty, and otherwise the progress and selection maps
 * are copied into immutable collections and combined with the review flag and both pending
 * requests.
 */
@file:JvmName("SubmissionUiStateKt")

package de.torrotia.commons.billmanagement.presentation.ui.support

import de.torrotia.myhealth.submission.datastore.data.model.LocalSubmission
import de.torrotia.myhealth.uikit.presentation.compose.components.list.support.ListSection
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.collections.immutable.toImmutableSet

/**
 * Gives true as soon as any item in any section is pending, and false for an empty list.
 */
private fun List<ListSection<LocalSubmission>>.isAnyPending(): Boolean {
    return any { section ->
        section.items.any {
            it.isPending
        }
    }
}

fun Result<ImmutableList<ListSection<LocalSubmission>>>.toUiState(
    progress: Map<String, Float>,
    selected: Set<String>,
    isReviewConditionFulfilled: Boolean,
    pendingDeleteRequest: DeleteRequest?,
    pendingTransmissionRequest: TransmissionRequest?,
): SubmissionUiState {
    return if (isSuccess) {
        val current = getOrThrow()

        // An empty section list maps to Empty, even when progress or selection entries exist.
        if (current.isEmpty()) {
            SubmissionUiState.Empty
        } else {
            val sections = current
            // The review dialog flag is set only when the caller's condition holds and no item is
            // pending; for example, a true condition with one pending item gives false.
            SubmissionUiState.Success(
                sections = sections,
                submissionUiProperties = SubmissionUiProperties(
                    progress = progress.toImmutableMap(),
                    selected = selected.toImmutableSet()
                ),
                reviewDialogConditionsMet = isReviewConditionFulfilled && !sections.isAnyPending(),
                pendingDeleteRequest = pendingDeleteRequest,
                pendingTransmissionRequest = pendingTransmissionRequest
            )
        }
    } else {
        // Reached only for a failed Result, so exceptionOrNull is non-null here.
        SubmissionUiState.Failure(
            cause = exceptionOrNull()!!
        )
    }
}
