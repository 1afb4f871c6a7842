/*
 * Builds the ordered rows of the emergency list. The first row is a location row chosen from
 * permission, location-service, network and coordinate state; it is followed by a doctor-call card
 * and a message card. The result is a MutableList<Any>, so consumers tell row kinds apart by their
 * type.
 */
package de.torrotia.hukservices.modules.travel.emergency.list.model

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import de.torrotia.foundation.data.repository.support.isLocationAccessFineGranted
import de.torrotia.hukservices.modules.travel.emergency.list.common.EmergencyListItemIdentifier
import de.torrotia.hukservices.modules.travel.emergency.list.extensions.phoneIcon
import de.torrotia.hukservices.modules.travel.emergency.list.view.holder.EmergencyLocationNetworkMissingItem
import de.torrotia.hukservices.modules.travel.emergency.list.view.holder.EmergencyLocationServiceDisabledItem
import de.torrotia.hukservices.modules.travel.emergency.list.view.holder.EmergencyMapItem
import de.torrotia.mobile.R
import de.torrotia.myhealth.cardmenu.presentation.view.holder.CardItem
import de.torrotia.myhealth.uikit.presentation.extensions.hasPhoneFeature

internal class EmergencyListItemProvider {

    private fun getEmergencyMapItem(
        context: Context,
        isNetworkConnected: Boolean,
        isLocationServiceAvailable: Boolean,
        latLng: LatLng?
    ): Any {
        // Branch order matters. Missing fine-location permission wins even when network and
        // coordinates are present, and a map item needs service, network and a non-null latLng
        // together. Example: permission granted, network on, service off, latLng set gives the
        // network-missing item with that latLng and isNetworkConnected true.
        return when {
            !context.isLocationAccessFineGranted() -> EmergencyLocationServiceDisabledItem()
            isLocationServiceAvailable && isNetworkConnected && latLng != null -> EmergencyMapItem(
                latitude = latLng.latitude,
                longitude = latLng.longitude
            )
            else -> EmergencyLocationNetworkMissingItem(
                latLng = latLng,
                isNetworkConnected = isNetworkConnected
            )
        }
    }

    /**
     * Each call builds fresh items and reads strings and phone support from the given context.
     */
    fun getItems(
        context: Context,
        isNetworkConnected: Boolean,
        isLocationServiceAvailable: Boolean,
        latLng: LatLng?
    ) = mutableListOf<Any>(
        getEmergencyMapItem(context, isNetworkConnected, isLocationServiceAvailable, latLng),
        CardItem(
            identifier = EmergencyListItemIdentifier.Phone.identifier,
            title = context.getString(R.string.emergency_action_doctor_call_title),
            description = context.getString(R.string.emergency_action_doctor_call_description),
            icon = context.phoneIcon(),
            hint = if (context.hasPhoneFeature()) {
                ""
            } else {
                // Only devices without a phone feature get the emergency number as hint;
                // phone-capable devices get an empty hint.
                context.getString(R.string.huk_service_emergency_phone_number)
            }
        ),
        CardItem(
            identifier = EmergencyListItemIdentifier.Contact.identifier,
            title = context.getString(R.string.emergency_action_message_title),
            description = context.getString(R.string.emergency_action_message_description),
            icon = R.drawable.ic_emergency_email
        )
    )
}
