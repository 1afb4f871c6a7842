/*
 * Serves feature onboarding screens from a list cache that is filled from the network. Lookups
 * read only the cache and never call the network. initialize fetches all screens and hands them to
 * the cache. setScreenShown posts a confirmed status for a screen and then runs initialize again.
 */
package de.torrotia.myhealth.featureonboarding.data.repository

import de.torrotia.foundation.common.error.RequestFailedException
import de.torrotia.myhealth.featureonboarding.common.FeatureOnboardingIdentifier
import de.torrotia.myhealth.featureonboarding.data.error.FeatureOnboardingNotFoundException
import de.torrotia.myhealth.featureonboarding.data.model.FeatureOnboardingScreen
import de.torrotia.myhealth.featureonboarding.data.model.FeatureOnboardingStatus
import de.torrotia.myhealth.featureonboarding.data.provider.NetworkDataProvider
import de.torrotia.myhealth.foundation.data.provider.ListCacheDataProvider
import de.torrotia.myhealth.tracking.presentation.trackError

import javax.inject.Inject

class FeatureOnboardingRepository @Inject constructor(
    private val cacheDataProvider: ListCacheDataProvider<FeatureOnboardingScreen>,
    private val networkDataProvider: NetworkDataProvider
) {

    // -------------------------------------------------
    // Obtaining
    // -------------------------------------------------

    @Throws(FeatureOnboardingNotFoundException::class)
    private fun getScreenByIdentifier(identifier: FeatureOnboardingIdentifier): FeatureOnboardingScreen
            = (cacheDataProvider.retrieve()?.find { screen -> screen.identifier == identifier.value }) ?: throw FeatureOnboardingNotFoundException(identifier)

    fun getScreenByIdentifierOrNull(identifier: FeatureOnboardingIdentifier): FeatureOnboardingScreen? {
        return try {
            getScreenByIdentifier(identifier)
        } catch (t: Throwable) {
            // Every Throwable, not just the not-found case, is reported through trackError and
            // turned into null, so callers cannot tell a missing screen from other failures.
            trackError(t)
            null
        }
    }

    // -------------------------------------------------
    // Initializing
    // -------------------------------------------------

    @Throws(RequestFailedException::class)
    suspend fun initialize() {
        // The list that cacheAndRetrieve returns is ignored; the call is made only to store the
        // fetched screens.
        cacheDataProvider.cacheAndRetrieve(networkDataProvider.retrieveScreens())
    }

    // -------------------------------------------------
    // Posting
    // -------------------------------------------------

    @Throws(RequestFailedException::class)
    suspend fun setScreenShown(screen: FeatureOnboardingScreen) {
        networkDataProvider.postStatus(
            status = FeatureOnboardingStatus(
                identifier = screen.identifier,
                version = screen.version,
                confirmed = true
            )
        )
        // If postStatus throws, this refresh is skipped and the cache is not touched by this
        // method.
        initialize()
    }
}
