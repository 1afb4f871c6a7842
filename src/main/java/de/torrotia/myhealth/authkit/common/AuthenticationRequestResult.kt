/*
 * Immutable value bundling an authentication outcome with its access token, scope and URL.
 */
package de.torrotia.myhealth.authkit.common

data class AuthenticationRequestResult(
    val isAuthenticated: Boolean,
    val accessToken: String,
    val scope: String,
    val url: String
)
