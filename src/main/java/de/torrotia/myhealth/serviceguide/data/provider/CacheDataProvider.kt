/*
 * Defines a service guide cache: cache stores a guide, clean empties it, and retrieve emits the
 * reference holding it.
 */
package de.torrotia.myhealth.serviceguide.data.provider

import de.torrotia.myhealth.serviceguide.data.model.ServiceGuideDto

import io.reactivex.Single

import java.util.concurrent.atomic.AtomicReference

interface CacheDataProvider {
    fun clean()
    fun retrieve(): Single<AtomicReference<ServiceGuideDto?>>
    fun cache(serviceGuide: ServiceGuideDto)
}
