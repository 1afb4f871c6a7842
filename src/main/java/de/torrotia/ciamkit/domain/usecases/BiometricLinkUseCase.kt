/*
 * Asks the user for a biometric link of the refresh token and applies the answer, skipping the
 * prompt once an answer has been recorded. The two checks run immediately when build is called,
 * before anything subscribes. Only when both checks pass does the resolver prompt the user. Its
 * answer then updates the asked flag and the refresh-token key choice before being emitted.
 */
package de.torrotia.ciamkit.domain.usecases

import de.torrotia.ciamkit.core.domain.usecases.base.SingleUseCase
import de.torrotia.ciamkit.domain.biometric.support.BiometricIdentifierSelector
import de.torrotia.ciamkit.domain.errors.BiometricLinkFailedError
import de.torrotia.ciamkit.domain.errors.DomainError
import de.torrotia.ciamkit.domain.models.LinkingResult
import de.torrotia.ciamkit.domain.models.LinkingType
import de.torrotia.ciamkit.domain.repositories.LinkRepository
import de.torrotia.ciamkit.domain.repositories.RefreshTokenRepository
import de.torrotia.ciamkit.presentation.biometric.resolver.LinkTokenDelegate
import de.torrotia.ciamkit.presentation.resolver.CiamKitResolver
import io.reactivex.Single
import javax.inject.Inject

internal class BiometricLinkUseCase @Inject constructor(
    private val refreshTokenRepository: RefreshTokenRepository,
    private val linkRepository: LinkRepository,
    private val linkTokenDelegate: LinkTokenDelegate,
    private val biometricLinkSelector: BiometricIdentifierSelector
) : SingleUseCase<LinkingResult, CiamKitResolver>() {
    override fun build(param: CiamKitResolver): Single<LinkingResult> {
        // A stored answer short-circuits to CANCEL, so the resolver is not reached again after a
        // first answer.
        if (linkRepository.isAlreadyAskedForLinkToken()) {
            return Single.just(LinkingResult.CANCEL)
        }

        // With no biometric identifier selected (NONE), linking cannot happen, so it also cancels;
        // the asked flag stays unset, so a later call can still prompt.
        if (biometricLinkSelector.getSelectedBiometricIdentifier() == BiometricIdentifierSelector.BiometricIdentifier.NONE) {
            return Single.just(LinkingResult.CANCEL)
        }
        return param.requestBiometricLink(linkTokenDelegate, LinkingType.BIOMETRIC_ONLY)
            .flatMap { linkResult ->
                // User already answered this question, no need to bother again, even if it failed.
                linkRepository.setAlreadyAskedForLinkToken(true)

                // User answered, so the default key is no longer used for the refresh token
                refreshTokenRepository.useDefaultKey = false

                // Only an accepted link persists the token; any other answer leaves it unpersisted
                // but still clears the default-key flag above.
                if (linkResult == LinkingResult.BIOMETRIC_LINK) {
                    refreshTokenRepository.persistRefreshToken()
                }

                Single.just(linkResult)
            }
            .onErrorResumeNext {
                // Wraps failures from the resolver and from persisting alike; a resolver failure
                // skips the flatMap, so the asked flag stays unset and the next build prompts
                // again.
                Single.error(
                    DomainError(
                        BiometricLinkFailedError(it)
                    )
                )
            }
    }
}
