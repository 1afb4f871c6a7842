package de.torrotia.myhealth.serviceguide.data.provider

import de.torrotia.myhealth.serviceguide.data.model.ServiceGuideDto

import io.reactivex.Single

import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject

/**
 * Implementation of a cache data provider. This one caches only locally in memory
 */
class MemoryCacheDataProvider @Inject constructor() : CacheDataProvider {

    // In memory cache for the service guide
    private val serviceGuide = AtomicReference<ServiceGuideDto?>(null)

    /**
     * Caches a service guide locally
     */
    override fun cache(serviceGuide: ServiceGuideDto) {
        // Overwrites any guide cached earlier; the AtomicReference keeps the swap visible across
        // threads.
        this.serviceGuide.set(serviceGuide)
    }

    /**
     * Reset the cache
     */
    override fun clean() {
        // After this the reference holds null, so the repository's next retrieval goes to the
        // network.
        serviceGuide.set(null)
    }

    /**
     * Retrieves a service guide from the in memory cache
     */
    override fun retrieve(): Single<AtomicReference<ServiceGuideDto?>> = Single.just(serviceGuide)
}
