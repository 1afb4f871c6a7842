/*
 * Lists the service types of the one category whose name equals the given string, each tagged with
 * that name.
 */
package de.torrotia.myhealth.serviceguide.domain.usecase

import de.torrotia.myhealth.foundation.domain.usecases.base.SingleUseCase
import de.torrotia.myhealth.serviceguide.domain.model.ServiceGuideServiceType
import de.torrotia.myhealth.serviceguide.domain.repository.ServiceGuideRepository

import io.reactivex.Single

import javax.inject.Inject

class ServiceGuideServiceTypeUseCase @Inject constructor(
    private val repository: ServiceGuideRepository
) : SingleUseCase<List<ServiceGuideServiceType>, String>() {

    override fun build(param: String): Single<List<ServiceGuideServiceType>> {
        return repository.retrieveServiceGuide()
            .map { serviceGuide ->
                serviceGuide.categories.firstOrNull {
                    // Exact, case-sensitive match: with duplicate names the first category wins,
                    // and no match or null serviceTypes yields an empty list rather than an error.
                    it.name == param
                }?.serviceTypes?.map { serviceType ->
                    ServiceGuideServiceType(
                        serviceType = serviceType,
                        categoryName = param
                    )
                } ?: emptyList()
            }
    }
}
