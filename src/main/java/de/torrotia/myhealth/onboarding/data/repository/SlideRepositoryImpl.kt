/*
 * Builds the onboarding slide list from either backend slides or local asset slides. The
 * authentication state from AuthenticationWrapper picks the path: with a stored refresh token the
 * slides come from the network onboarding request. Otherwise the update support status from
 * AppConfiguration selects force update, soft update and landing page slides from the assets.
 * retrieveSlides catches every failure and falls back to an error slide or the landing slide.
 */
package de.torrotia.myhealth.onboarding.data.repository

import de.torrotia.appconfiguration.common.SupportStatus
import de.torrotia.appconfiguration.data.model.UpdateInfos
import de.torrotia.appconfiguration.presentation.model.AppConfiguration
import de.torrotia.ciamkit.presentation.commandoutputs.StateCommandOutput
import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.foundation.modules.network.profiler.NetworkProfiler
import de.torrotia.myhealth.authkit.AuthenticationWrapper
import de.torrotia.myhealth.onboarding.common.di.LocalAssetProvider
import de.torrotia.myhealth.onboarding.data.model.OnboardingSlideDto
import de.torrotia.myhealth.onboarding.data.provider.AssetDataProvider
import de.torrotia.myhealth.onboarding.data.provider.NetworkDataProvider
import de.torrotia.myhealth.onboarding.domain.repository.SlideRepository
import de.torrotia.myhealth.tracking.presentation.trackError

import javax.inject.Inject

class SlideRepositoryImpl @Inject constructor(
    @LocalAssetProvider private val assetDataProvider: AssetDataProvider,
    private val networkDataProvider: NetworkDataProvider,
    private val networkProfiler: NetworkProfiler,
    private val appConfiguration: AppConfiguration,
) : SlideRepository {

    /**
     * Mutable, so the object queried for authentication state can be replaced after construction.
     */
    var authenticationWrapper = AuthenticationWrapper

    override suspend fun retrieveErrorSlide(): List<OnboardingSlideDto> {
        // Connectivity picks the kind of error: online selects the backend error slide and offline
        // the network error slide. An asset missing for the identifier yields an empty list.
        val errorSlideType = if (networkProfiler.isConnectedToInternet()) {
            "onboardingSlideBackendError"
        } else {
            "onboardingSlideNetworkError"
        }
        return listOfNotNull(assetDataProvider.getSlideByIdentifier(errorSlideType))
    }

    override suspend fun retrieveSlides(notificationStatusDetermined: Boolean): List<OnboardingSlideDto> {
        return try {
            val state = authenticationWrapper.getState()
            if (state.isRefreshTokenStored) {
                retrieveSlidesForAuthenticatedUser(notificationStatusDetermined)
            } else {
                val updateInfos = appConfiguration.getUpdateInfo()
                // An unsupported OS or app cuts the list to that single force update slide, and a
                // missing force asset falls through to this path. Otherwise soft update slides
                // come first, then the landing slide. For example, a deprecated app and OS with no
                // persisted token give updateSoft, osUpdateSoft, landingPageAuthenticate.
                retrieveForceUpdateSlideIfNecessary(updateInfos)?.let {
                    listOf(it)
                } ?: (
                        retrieveSoftUpdateSlides(updateInfos) + listOfNotNull(
                            retrieveAuthenticationSlide(
                                state
                            )
                        )
                        )
            }
        } catch (e: Throwable) {
            // Any failure, including reading the auth state or the update info, falls back to the
            // plain authentication landing slide, or to an empty list if that asset is missing.
            listOfNotNull(
                assetDataProvider.getSlideByIdentifier(
                    "onboardingSlideLandingPageAuthenticate"
                )
            )
        }
    }

    private suspend fun retrieveSlidesForAuthenticatedUser(notificationStatusDetermined: Boolean): List<OnboardingSlideDto> {
        return try {
            networkDataProvider.getOnboarding(notificationStatusDetermined).slides
        } catch (exception: Throwable) {
            // A failed network request is tracked and replaced by the connectivity-based error
            // slide instead of being rethrown.
            trackError(exception)
            retrieveErrorSlide()
        }
    }

    private fun retrieveForceUpdateSlideIfNecessary(updateInfos: UpdateInfos): OnboardingSlideDto? {
        // The OS check runs first, so when both the OS and the app are unsupported, only the OS
        // force update slide is returned.
        return if (updateInfos.os.status == SupportStatus.UNSUPPORTED) {
            assetDataProvider.getSlideByIdentifier(
                "onboardingSlideOsUpdateForce"
            )?.applyRemoteDescription(updateInfos.os.description)
        } else if (updateInfos.app.status == SupportStatus.UNSUPPORTED) {
            assetDataProvider.getSlideByIdentifier(
                "onboardingSlideUpdateForce"
            )?.applyRemoteDescription(updateInfos.app.description)
        } else {
            null
        }
    }

    private fun retrieveSoftUpdateSlides(updateInfos: UpdateInfos): MutableList<OnboardingSlideDto> {
        val updateSlides = mutableListOf<OnboardingSlideDto>()
        if (updateInfos.app.status == SupportStatus.DEPRECATED) {
            assetDataProvider.getSlideByIdentifier(
                "onboardingSlideUpdateSoft"
            )?.applyRemoteDescription(updateInfos.app.description)
                ?.let { updateSlides.add(it) }
        }
        if (updateInfos.os.status == SupportStatus.DEPRECATED) {
            assetDataProvider.getSlideByIdentifier(
                "onboardingSlideOsUpdateSoft"
            )?.applyRemoteDescription(updateInfos.os.description)
                ?.let { updateSlides.add(it) }
        }
        return updateSlides
    }

    private fun retrieveAuthenticationSlide(state: StateCommandOutput): OnboardingSlideDto? {
        // This checks isRefreshTokenPersisted, not the isRefreshTokenStored flag tested in
        // retrieveSlides. A persisted token selects the reauthentication slide.
        val identifier = if (state.isRefreshTokenPersisted) {
            "onboardingSlideLandingPageReauthenticate"
        } else {
            "onboardingSlideLandingPageAuthenticate"
        }
        return assetDataProvider.getSlideByIdentifier(identifier)
    }

    /**
     * Unlike slide retrieval, this does not catch failures, and it declares RequestFailedException
     * for callers.
     */
    @Throws(RequestFailedException::class)
    override suspend fun retrieveConsentReference(consentReference: String): String {
        return networkDataProvider.retrieveConsentReference(consentReference)
    }
}
