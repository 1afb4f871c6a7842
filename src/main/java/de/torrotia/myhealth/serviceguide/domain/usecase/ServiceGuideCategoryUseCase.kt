/*
 * Turns the repository's service guide into a domain ServiceGuide that lists category names,
 * optionally clearing the stored guide before it is read. build picks the path from its Boolean
 * parameter, and mapServiceGuideCategory does the conversion on either path.
 */
package de.torrotia.myhealth.serviceguide.domain.usecase

import de.torrotia.myhealth.foundation.domain.usecases.base.SingleUseCase
import de.torrotia.myhealth.serviceguide.data.model.ServiceGuideDto
import de.torrotia.myhealth.serviceguide.domain.model.ServiceGuide
import de.torrotia.myhealth.serviceguide.domain.model.ServiceGuideCategory
import de.torrotia.myhealth.serviceguide.domain.repository.ServiceGuideRepository

import io.reactivex.Single

import java.util.UUID

import javax.inject.Inject

class ServiceGuideCategoryUseCase @Inject constructor(
    private val repository: ServiceGuideRepository
) : SingleUseCase<ServiceGuide, Boolean>() {

    override fun build(param: Boolean): Single<ServiceGuide> {
        return if (param) {
            // andThen subscribes to retrieveServiceGuide only after clearCache completes; if
            // clearing fails, that error ends the Single and no guide is read.
            repository.clearCache().andThen(repository.retrieveServiceGuide()
                .map(::mapServiceGuideCategory))
        } else {
            repository.retrieveServiceGuide()
                .map(::mapServiceGuideCategory)
        }
    }

    private fun mapServiceGuideCategory(serviceGuide: ServiceGuideDto): ServiceGuide {
        // Every call creates fresh random identifiers, so the same category gets a different
        // identifier on each build, and service types are not carried over.
        return ServiceGuide(
            isMissingInformation = serviceGuide.isMissingInformation,
            categories = serviceGuide.categories.map { category ->
                ServiceGuideCategory(
                    identifier = UUID.randomUUID(),
                    name = category.name
                )
            }
        )
    }
}
