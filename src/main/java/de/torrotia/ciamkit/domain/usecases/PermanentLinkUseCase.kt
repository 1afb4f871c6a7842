/*
 * Asks the user, through the resolver's prompt, whether to link the session by biometrics or
 * permanently. It first checks the already-asked flag and the selected biometric identifier, which
 * can cancel early or narrow the offer. After an answer it sets the flag and persists the refresh
 * token with the key that matches the chosen link. Prompt failures surface as a DomainError
 * wrapping LinkFailedError.
 */
package de.torrotia.ciamkit.domain.usecases

import de.torrotia.ciamkit.core.domain.usecases.base.SingleUseCase
import de.torrotia.ciamkit.domain.biometric.support.BiometricIdentifierSelector
import de.torrotia.ciamkit.domain.errors.DomainError
import de.torrotia.ciamkit.domain.models.LinkingResult
import de.torrotia.ciamkit.domain.models.LinkingType
import de.torrotia.ciamkit.domain.repositories.LinkRepository
import de.torrotia.ciamkit.domain.repositories.RefreshTokenRepository
import de.torrotia.ciamkit.presentation.biometric.resolver.LinkTokenDelegate
import de.torrotia.ciamkit.presentation.errors.LinkFailedError
import de.torrotia.ciamkit.presentation.resolver.CiamKitResolver

import io.reactivex.Single

import javax.inject.Inject

class PermanentLinkUseCase @Inject constructor(
    private val refreshTokenRepository: RefreshTokenRepository,
    private val linkRepository: LinkRepository,
    private val linkTokenDelegate: LinkTokenDelegate,
    private val biometricIdentifierSelector: BiometricIdentifierSelector,
) : SingleUseCase<LinkingResult, PermanentLinkUseCase.Params>() {

    class Params(
        val linkingType: LinkingType,
        val resolver: CiamKitResolver,
    )

    override fun build(param: Params): Single<LinkingResult> {
        /**
         * LogoutUseCase resets this flag, so repeated calls in one session cancel without
         * prompting.
         */
        if (linkRepository.isAlreadyAskedForLinkToken()) {
            return Single.just(LinkingResult.CANCEL)
        }
        var linkingType = param.linkingType
        /**
         * With no biometric identifier, BIOMETRIC_ONLY cancels, BIOMETRIC_AND_PERMANENT narrows to
         * PERMANENT_ONLY, and other types pass unchanged.
         */
        if (biometricIdentifierSelector.getSelectedBiometricIdentifier() == BiometricIdentifierSelector.BiometricIdentifier.NONE) {
            if (param.linkingType == LinkingType.BIOMETRIC_ONLY) {
                return Single.just(LinkingResult.CANCEL)
            } else if(param.linkingType == LinkingType.BIOMETRIC_AND_PERMANENT) {
                linkingType = LinkingType.PERMANENT_ONLY
            }
        }

        return param.resolver
            .requestBiometricLink(linkTokenDelegate, linkingType)
            .flatMap {
                // This is set for every result, cancel included; on a prompt error this block is
                // skipped, so the prompt can appear again.
                linkRepository.setAlreadyAskedForLinkToken(true)
                if (it == LinkingResult.BIOMETRIC_LINK) {
                    // A biometric link persists the token under a non-default key and a permanent
                    // link under the default key; other results persist nothing.
                    refreshTokenRepository.useDefaultKey = false
                    refreshTokenRepository.persistRefreshToken()
                } else if (it == LinkingResult.PERMANENT_LINK) {
                    refreshTokenRepository.useDefaultKey = true
                    refreshTokenRepository.persistRefreshToken()
                }

                Single.just(it)
            }
            .onErrorResumeNext {
                Single.error(DomainError(LinkFailedError(cause = it)))
            }
    }
}
