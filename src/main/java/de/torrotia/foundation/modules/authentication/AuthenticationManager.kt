/*
 * Keeps one process-wide, mutable authentication handler; requireAuthenticationHandler returns it
 * or throws AuthenticationHandlerUndefinedException while it is still null.
 */
package de.torrotia.foundation.modules.authentication

object AuthenticationManager {
    var authenticationHandler: AuthenticationHandler? = null

    @Throws(AuthenticationHandlerUndefinedException::class)
    fun requireAuthenticationHandler(): AuthenticationHandler {
        return authenticationHandler
            ?: throw AuthenticationHandlerUndefinedException()
    }
}
