/*
 * Holds per-submission UI state keyed by submission identifier: upload progress and selection. The
 * getProgress function returns a value only for pending submissions, with 0 when no entry exists.
 * The getSelectionState function returns null for sent or pending submissions, and otherwise
 * whether the identifier is in the selected set.
 */
package de.torrotia.commons.billmanagement.presentation.ui.support

import androidx.compose.runtime.Immutable
import de.torrotia.myhealth.submission.datastore.data.model.LocalSubmission
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf

@Immutable
data class SubmissionUiProperties(
    private val progress: ImmutableMap<String, Float>,
    private val selected: ImmutableSet<String> = persistentSetOf(),
) {
    fun getProgress(submission: LocalSubmission): Float? {
        return when {
            submission.isPending -> progress.getOrDefault(submission.identifier, 0f)
            else -> null
        }
    }

    /**
     * Counts the stored identifiers, without checking them against any submission list.
     */
    val selectionCount get() = selected.size

    fun getSelectionState(submission: LocalSubmission): Boolean? {
        return when {
            submission.isSent -> null
            submission.isPending -> null
            else -> selected.contains(submission.identifier)
        }
    }
}
