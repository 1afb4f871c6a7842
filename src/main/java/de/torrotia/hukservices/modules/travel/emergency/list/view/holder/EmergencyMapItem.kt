/*
 * Latitude and longitude pair that the map row marks and centres on.
 */
package de.torrotia.hukservices.modules.travel.emergency.list.view.holder

data class EmergencyMapItem(
        val latitude : Double,
        val longitude : Double
)
