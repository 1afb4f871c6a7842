/*
 * Forwards an invocation to openSettings on the activity, for the top bar's settings button.
 */
package de.torrotia.commons.billmanagement.presentation.ui.activity

internal class OpenSettingsAction(
    private val activity: SubmissionListActivity
) : () -> Unit {

    override fun invoke() {
        activity.openSettings()
    }

}
