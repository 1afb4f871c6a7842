/*
 * Models the states of a bill submission for the UI: in progress, succeeded with the resulting
 * submission entity, or failed with its cause.
 */
package de.torrotia.commons.billmanagement.presentation.viewmodel

import de.torrotia.commons.billmanagement.presentation.model.SubmissionEntity

public sealed class UiStateBillSubmission
{
    public data object InProgress : UiStateBillSubmission()
    {
        override fun toString(): String
        {
            return "InProgress"
        }
    }
    public data class Success(val billSubmissionEntity: SubmissionEntity) : UiStateBillSubmission()
    public data class Error(val cause: Throwable) : UiStateBillSubmission()
}
