/*
 * Domain model of one service type, built from its transfer object plus the name of the category
 * it belongs to. It also offers lowercased text that search can match against.
 */
package de.torrotia.myhealth.serviceguide.domain.model

import de.torrotia.myhealth.serviceguide.data.model.ServiceGuideTypeDto

data class ServiceGuideServiceType(
    val name: String,
    val services: List<String>,
    val description: String,
    val refunds: List<ServiceGuideRefund>,
    val categoryName: String,
) {

    /**
     * Copies the DTO fields one to one and maps each refund into the nested refund class.
     */
    constructor(serviceType: ServiceGuideTypeDto, categoryName: String) : this(
        name = serviceType.name,
        services = serviceType.services,
        description = serviceType.description,
        refunds = serviceType.refunds.map { refund ->
            ServiceGuideRefund(
                description = refund.description,
                service = refund.service
            )
        },
        categoryName = categoryName
    )

    val searchableContent: String
        get() {
            val searchableRefundText = refunds.joinToString(" ") { it.description }
            // Example: name "Dental", description "Check" and refunds "A" and "B" give "dental
            // check a b". With no refunds a trailing space remains.
            return (name + " " + description + " " + searchableRefundText).lowercase()
        }

    class ServiceGuideRefund(
         val description: String,
         val service: String,
    )
}
