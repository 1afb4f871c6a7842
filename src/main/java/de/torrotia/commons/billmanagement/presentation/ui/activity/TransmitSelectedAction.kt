/*
 * Forwards an invocation to transmitSelected on the activity, for the send floating action button.
 */
package de.torrotia.commons.billmanagement.presentation.ui.activity

internal class TransmitSelectedAction(
    private val activity: SubmissionListActivity
) : () -> Unit {

    override fun invoke() {
        activity.transmitSelected()
    }

}
