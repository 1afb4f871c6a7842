/*
 * Models the three ways a close-summary interaction can end: dismissing, saving from a given click
 * source, or sending. The track method maps the event and the persisted state of the submission to
 * a Submission tracking action, then fires that action once.
 */
package de.torrotia.commons.billmanagement.presentation.model

import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier.Action.Submission

sealed interface CloseSummaryEvent {

    data object Dismiss : CloseSummaryEvent
    data class Save(val clickSource: ClickSource) : CloseSummaryEvent {

        enum class ClickSource {
            DIALOG,
            SUMMARY
        }
    }

    data object Send : CloseSummaryEvent

    fun track(isSubmissionPersisted: Boolean) {
        val action = when {
            isSubmissionPersisted -> when (this) {
                Dismiss -> Submission.DialogChangesDismiss
                is Save -> when (clickSource) {
                    Save.ClickSource.DIALOG -> Submission.DialogChangesSave
                    // Saving from the summary when the submission is already persisted returns
                    // early, so nothing is tracked.
                    Save.ClickSource.SUMMARY -> return
                }

                Send -> Submission.SummarySend
            }

            else /* isSubmissionPersisted.not() */ -> when (this) {
                Dismiss -> Submission.DialogDraftDismiss
                is Save -> when (clickSource) {
                    Save.ClickSource.DIALOG -> Submission.DialogDraftSave
                    Save.ClickSource.SUMMARY -> Submission.SummaryDraftSave
                }

                // Send maps to the same action whether the submission is persisted or not.
                Send -> Submission.SummarySend
            }
        }
        action.track()
    }
}
