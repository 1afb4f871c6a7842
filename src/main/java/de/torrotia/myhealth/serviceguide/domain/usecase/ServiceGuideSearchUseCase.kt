/*
 * Searches the service types of every category in the stored guide for a query string and returns
 * the matches, each tagged with its category name.
 */
package de.torrotia.myhealth.serviceguide.domain.usecase

import de.torrotia.myhealth.foundation.domain.usecases.base.SingleUseCase
import de.torrotia.myhealth.serviceguide.domain.model.ServiceGuideServiceType
import de.torrotia.myhealth.serviceguide.domain.repository.ServiceGuideRepository

import io.reactivex.Single

import javax.inject.Inject

class ServiceGuideSearchUseCase @Inject constructor(
    private val repository: ServiceGuideRepository
) : SingleUseCase<List<ServiceGuideServiceType>, String>() {

    override fun build(param: String): Single<List<ServiceGuideServiceType>> {
        // Flattens all categories into one list that pairs each service type with its category's
        // name, ordered by category and then by service type.
        return repository.retrieveServiceGuide()
            .map { serviceGuide ->
                val serviceTypes = serviceGuide.categories.flatMap { category ->
                    category.serviceTypes.map { serviceType ->
                        ServiceGuideServiceType(
                            serviceType = serviceType,
                            categoryName = category.name
                        )
                    }
                }

                // Only the query is lowercased here, so mixed-case text matches only if
                // searchableContent is lowercase too.
                serviceTypes.filter { serviceType ->
                    serviceType.searchableContent.contains(param.lowercase())
                }
            }
    }
}
