/*
 * Pairs a host name with a stream holding its certificate for pinning.
 */
package de.torrotia.ciamkit.domain.models

import java.io.InputStream

data class CertificatePin(
    val host: String,
    val certificate: InputStream
)
