/*
 * Does the same forwarding as CreateSubmissionAction: invoking it calls createSubmission on the
 * given activity.
 */
package de.torrotia.commons.billmanagement.presentation.ui.activity

internal class CreateSubmissionRetryAction(
    private val activity: SubmissionListActivity
) : () -> Unit {

    override fun invoke() {
        activity.createSubmission()
    }

}
