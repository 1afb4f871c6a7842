/*
 * Carries an optional position and a network flag; location counts as available whenever the
 * position is non-null.
 */
package de.torrotia.hukservices.modules.travel.emergency.list.view.holder

import com.google.android.gms.maps.model.LatLng

class EmergencyLocationNetworkMissingItem(val latLng : LatLng?, val isNetworkConnected : Boolean) {
    val isLocationAvailable : Boolean
        get() = latLng != null
}
