package de.torrotia.foundation.config

/**
 * Enum which defines the HTTP header names which can be used
 */
enum class GlobalHeader(val headerName: String) {
    /**
     * Each headerName is the literal name sent in the request.
     */
    AUTHORIZATION("Authorization"),
    CLIENT_ID("X-IBM-Client-Id"),
    CLIENT_SECRET("X-IBM-Client-Secret"),
    SUPPORT_ID("x-support-id");
}
