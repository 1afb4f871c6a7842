/*
 * Declares the RxJava contract the service guide use cases depend on: reading the guide, clearing
 * its stored copy, and reading or writing an onboarding flag.
 */
package de.torrotia.myhealth.serviceguide.domain.repository

import de.torrotia.myhealth.serviceguide.data.model.ServiceGuideDto

import io.reactivex.Completable
import io.reactivex.Single

interface ServiceGuideRepository {

    fun retrieveServiceGuide(): Single<ServiceGuideDto>

    /**
     * Reset the stored service guide.
     */
    fun clearCache(): Completable

    fun retrieveOnboardingStatus(): Single<Boolean>

    fun updateOnboardingStatus(isComplete: Boolean): Completable
}
