/*
 * Creates one code verifier when the repository is built and derives the challenge from it, so the
 * values stay fixed and match each other for the object's lifetime.
 */
package de.torrotia.ciamkit.data.repositories

import de.torrotia.ciamkit.data.providers.CodeVerifierProvider
import de.torrotia.ciamkit.domain.repositories.AuthorizeRepository
import javax.inject.Inject

class AuthorizeRepositoryImpl @Inject constructor(
    codeVerifierProvider: CodeVerifierProvider
) : AuthorizeRepository {

    override val codeVerifier: String = codeVerifierProvider.getRandomCodeVerifier()
    /**
     * Properties initialize in order, so codeVerifier is already set here.
     */
    override val codeChallenge: String = codeVerifierProvider.getCodeChallenge(codeVerifier)
    override val codeChallengeMethod: String = codeVerifierProvider.challengeMethod

}
