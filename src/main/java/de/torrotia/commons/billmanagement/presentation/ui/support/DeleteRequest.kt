/*
 * Carries the identifier of the submission that should be deleted.
 */
package de.torrotia.commons.billmanagement.presentation.ui.support

data class DeleteRequest(
    val submissionId: String,
)
