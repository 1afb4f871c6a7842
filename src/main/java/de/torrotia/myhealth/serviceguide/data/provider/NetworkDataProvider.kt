/*
 * Defines how the service guide is loaded: a suspend call that returns a Single.
 */
package de.torrotia.myhealth.serviceguide.data.provider

import de.torrotia.myhealth.serviceguide.data.model.ServiceGuideDto

import io.reactivex.Single

interface NetworkDataProvider {
    suspend fun getServiceGuide(): Single<ServiceGuideDto>
}
