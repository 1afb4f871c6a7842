/*
 * Parcelable presentation copy of a domain service type, so it can be passed through Android
 * bundles. The secondary constructor maps the domain object field by field.
 */
package de.torrotia.myhealth.serviceguide.presentation.model

import android.os.Parcelable
import de.torrotia.myhealth.serviceguide.domain.model.ServiceGuideServiceType
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceTypeEntity(
    val name: String,
    val services: List<String>,
    val description: String,
    val refunds: List<ServiceGuideRefundEntity>,
    val categoryName: String
) : Parcelable {

    /**
     * Refunds are rebuilt as nested entities in their original order; the other fields are copied
     * as they are.
     */
    constructor(serviceType: ServiceGuideServiceType) : this(
        name = serviceType.name,
        services = serviceType.services,
        description = serviceType.description,
        refunds = serviceType.refunds.map { ServiceGuideRefundEntity(description = it.description, service = it.service) },
        categoryName = serviceType.categoryName
    )

    /**
     * This is a plain class, not a data class, so refunds compare by reference; two
     * ServiceTypeEntity values with separately built refund lists are therefore never equal.
     */
    @Parcelize
    class ServiceGuideRefundEntity(
        val description: String,
        val service: String
    ) : Parcelable

}
