/*
 * Builds the ordered rows for one service type: a ServiceTypeInformation header, then expandable
 * refund rows, then an exclusion-benefits row. All text comes from a weakly held Context. If that
 * Context has been collected, the refund and exclusion rows are left out, and the header shows the
 * raw comma-joined service names. getItems is the public entry point and fixes this order.
 */
package de.torrotia.myhealth.serviceguide.presentation.provider

import android.content.Context

import de.torrotia.myhealth.serviceguide.R
import de.torrotia.myhealth.serviceguide.presentation.model.ServiceTypeEntity
import de.torrotia.myhealth.serviceguide.presentation.view.holder.ServiceTypeInformation
import de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder.ExpandableRecyclerItem

import java.lang.ref.WeakReference

class ServiceTypeInformationItemProvider(
    private val context: WeakReference<Context>,
) {

    /**
     * Whether the title names the service depends on the count of services, not of refunds. For
     * example, two services with one refund still get the per-service label.
     */
    private fun getRefundItems(serviceType: ServiceTypeEntity): List<ExpandableRecyclerItem> {
        val context = context.get() ?: return emptyList()
        // Only the first refund item starts expanded
        val list = serviceType.refunds.mapIndexed { index, item ->
            val title = if (serviceType.services.size > 1) context.getString(
                R.string.label_service_guide_services_type_refund_label_multiple, item.service
            ) else context.getString(R.string.label_service_guide_services_type_refund_label)
            ExpandableRecyclerItem(title, item.description, index == 0)
        }.toMutableList()

        // A combination row is appended only when there are at least two refund rows. For example,
        // three refunds yield four rows, while a single refund stays alone.
        if (list.size > 1) {
            val title =
                context.getString(R.string.label_service_guide_services_type_refund_combination_label)
            val description =
                context.getString(R.string.label_service_guide_services_type_refund_combination_content)
            list.add(ExpandableRecyclerItem(title, description, false))
        }

        return list
    }

    private fun getExclusionBenefitsItem(): ExpandableRecyclerItem? {
        val context = context.get() ?: return null
        val title =
            context.getString(R.string.label_service_guide_services_type_exclusion_benefits_label)
        val description =
            context.getString(R.string.label_service_guide_services_type_exclusion_benefits_content)
        return ExpandableRecyclerItem(title, description, false)
    }

    private fun getServiceInformationItem(serviceType: ServiceTypeEntity): ServiceTypeInformation {
        return ServiceTypeInformation(
            name = serviceType.name,
            services = context.get()?.run {
                val services = serviceType.services.joinToString(separator = ", ")
                getString(R.string.label_service_guide_services_type_services_label, services)
            } ?: serviceType.services.joinToString(separator = ", "),
            description = serviceType.description
        )
    }

    /**
     * The list mixes ServiceTypeInformation and ExpandableRecyclerItem, so consumers must tell the
     * rows apart by type.
     */
    fun getItems(serviceType: ServiceTypeEntity): List<Any> {
        val list = mutableListOf<Any>(getServiceInformationItem(serviceType))
        list.addAll(getRefundItems(serviceType))
        getExclusionBenefitsItem()?.let { list.add(it) }
        return list
    }
}
