/*
 * Wraps a Boolean completion callback as a no-argument action that always reports true.
 */
package de.torrotia.commons.billmanagement.presentation.ui.activity

internal class ConfirmTransmissionAction(
    private val onComplete: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        onComplete(true)
    }

}
