/*
 * An exception that marks a failed emergency-contact send with one of three reasons, optionally
 * wrapping the cause.
 */
package de.torrotia.hukservices.modules.travel.emergency.detail.contact.error

class EmergencyContactException(
    val reason: Reason,
    cause: Throwable? = null,
) : Exception(cause) {
    enum class Reason {
        FormValidationFailed,
        SslHandshakeFailed,
        TransmissionFailed,
    }
}
