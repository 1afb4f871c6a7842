package de.torrotia.myhealth.serviceguide.data.repository

import de.torrotia.myhealth.serviceguide.data.model.ServiceGuideDto
import de.torrotia.myhealth.serviceguide.data.provider.MemoryCacheDataProvider
import de.torrotia.myhealth.serviceguide.data.provider.NetworkDataProvider
import de.torrotia.myhealth.serviceguide.data.provider.SharedPreferencesDataProvider
import de.torrotia.myhealth.serviceguide.domain.repository.ServiceGuideRepository

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

/**
 * Service Guide repository which coordinates between the different data sources
 * Implements the repository interface
 */
class ServiceGuideRepositoryImpl @Inject constructor(
    private val networkDataProvider: NetworkDataProvider,
    private val memoryCacheDataProvider: MemoryCacheDataProvider,
    private val sharedPreferencesDataProvider: SharedPreferencesDataProvider
) : ServiceGuideRepository {

    /**
     * Clears the local cache for the service guide
     */
    override fun clearCache(): Completable = Completable.fromAction {
        // Only the in-memory guide is dropped; the onboarding flag in shared preferences survives.
        memoryCacheDataProvider.clean()
    }

    /**
     * Will retrieve the onboarding status
     */
    override fun retrieveOnboardingStatus(): Single<Boolean> =
        Single.just(sharedPreferencesDataProvider.isOnboardingCompleted())

    /**
     * Main method to retrieve the service guide. Trys to load the service guide from the memory cache. If there is not object available request the service guide from the network and cache it afterwards.
     * Returns Single
     */
    override fun retrieveServiceGuide(): Single<ServiceGuideDto> = memoryCacheDataProvider.retrieve()
        .flatMap { serviceGuide ->
            serviceGuide.get()?.let { return@flatMap Single.just(it) }

            // A non-null cached guide is returned before this point, so the network is asked only
            // when the reference holds null. runBlocking is needed because getServiceGuide
            // suspends, and it blocks the thread running this lambda until that call returns. The
            // lambda given to doOnSuccess() stores the network result for later calls.
            runBlocking { networkDataProvider.getServiceGuide() }.doOnSuccess { serviceGuideFromNetwork ->
                memoryCacheDataProvider.cache(serviceGuideFromNetwork)
            }
        }

    /**
     * Updated the onboarding status
     * @param isComplete Flag if the onboarding is completed
     */
    override fun updateOnboardingStatus(isComplete: Boolean): Completable =
        Completable.fromAction {
            // clearCache() never resets this flag; only this method changes it.
            sharedPreferencesDataProvider.setOnboardingStatus(isComplete)
        }
}
