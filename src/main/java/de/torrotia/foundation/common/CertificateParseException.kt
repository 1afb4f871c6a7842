/*
 * Checked exception for a certificate that could not be parsed, with optional message and cause.
 */
package de.torrotia.foundation.common

class CertificateParseException(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause)
