package de.torrotia.ciamkit.domain.repositories

/**
 * Supplies the PKCE code verifier, challenge method and challenge for authorization.
 */
internal interface AuthorizeRepository {
    fun getCodeVerifier(): String
    fun getCodeChallengeMethod(): String
    fun getCodeChallenge(): String
}
