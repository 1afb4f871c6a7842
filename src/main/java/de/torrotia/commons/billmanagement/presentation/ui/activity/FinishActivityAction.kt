/*
 * A no-argument action that calls finish on the held activity each time it is invoked.
 */
package de.torrotia.commons.billmanagement.presentation.ui.activity

internal class FinishActivityAction(
    private val activity: SubmissionListActivity
) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }

}
