/*
 * Wraps a close callback: an agreeing answer closes the submission with true, and declining does
 * nothing.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

internal class BillSubmissionOverviewCloseSubmissionWithTrue(
    private val closeSubmission: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(hasAgreed: Boolean) {
        if (hasAgreed) closeSubmission(true)
    }
}
