package de.torrotia.foundation.modules.network.pinning

import java.io.InputStream

/**
 * Etry to contain information about a certificate and corresponding host name
 * for which the certificates public/private key will be pinned when calling
 * that host.
 *
 */
data class CertificatePinningEntry(
    val host: String,                   // The host name for which the certificate will be pinned.
    val certificate: InputStream,       // The InputStream to the certificate containing the key to pin for the given host.
)
