/*
 * Adapts the activity's createSubmission call into a no-argument function used as the floating
 * action button's click handler.
 */
package de.torrotia.commons.billmanagement.presentation.ui.activity

internal class CreateSubmissionAction(
    private val activity: SubmissionListActivity
) : () -> Unit {

    override fun invoke() {
        activity.createSubmission()
    }

}
