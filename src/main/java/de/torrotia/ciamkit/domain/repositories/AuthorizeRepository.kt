/*
 * Supplies three read-only strings: a code verifier, challenge and method.
 */
package de.torrotia.ciamkit.domain.repositories

interface AuthorizeRepository {
    val codeVerifier: String
    val codeChallengeMethod: String
    val codeChallenge: String
}
