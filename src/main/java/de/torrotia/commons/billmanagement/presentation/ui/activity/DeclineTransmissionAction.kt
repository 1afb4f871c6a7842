/*
 * Counterpart of ConfirmTransmissionAction: invoking it passes false to the completion callback.
 */
package de.torrotia.commons.billmanagement.presentation.ui.activity

internal class DeclineTransmissionAction(
    private val onComplete: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        onComplete(false)
    }

}
