package de.torrotia.foundation.modules.authentication

/**
 * A stub authentication handler interface to perform all authentication related tasks. It is used by [AuthenticationManager].
 *
 * Explicitly prototyped for every implementation is a quite simple function to retrieve access tokens. This function has to be implemented and
 * the responsibility for calling this function must be handled at the implementation side. (e.g. invoke within the passed closure)
 */
interface AuthenticationHandler {
    /**
     * Responsible for retrieving valid access tokens for the [AuthenticationManager]
     *
     * The concrete implementation must handle performing the token refresh according to resource's scope and will return a valid access token.
     * It should retry/throw exceptions related to RequestFailedException!
     *
     * Note: The [scope] denotes the resource, meaning the endpoint's base URL.
     * @param scope A URL normalized scope
     * @param authOptions A collection of options to mutate the authentication session
     *
     * @return The newly fetched access token or null, if fetching failed
     */
    @Throws(Throwable::class)
    suspend fun retrieveAccessToken(url: String, scope: String, authOptions: AuthOptions): String?
}
