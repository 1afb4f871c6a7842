/*
 * Events published through TransmissionEventProcessor: an overall completion, one submission's
 * transmit result, and one submission's progress fraction.
 */
package de.torrotia.myhealth.submission.transmission.data.support

sealed class TransmissionEvent {

    data object Complete : TransmissionEvent()

    class Transmit(
        val identifier: String,
        val isSuccess: Boolean
    ) : TransmissionEvent()

    class Progress(
        val identifier: String,
        val value: Float
    ) : TransmissionEvent()
}
