/*
 * Forwards an invocation to the activity's openFaq method, for the top bar's help button.
 */
package de.torrotia.commons.billmanagement.presentation.ui.activity

internal class OpenFaqAction(
    private val activity: SubmissionListActivity
) : () -> Unit {

    override fun invoke() {
        activity.openFaq()
    }

}
