/*
 * Builds display strings for a coordinate's latitude and longitude, each pairing decimal degrees
 * with a degrees-minutes-seconds form.
 */
package de.torrotia.hukservices.modules.travel.emergency.detail.map.ui.support

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/**
 * Colons become degree signs, so a seconds string of 52:31:12 turns into 52° 31° 12°.
 */
fun LatLng.formatLatitude(): String = Location.convert(latitude, Location.FORMAT_DEGREES).toString() + " | " + Location.convert(latitude, Location.FORMAT_SECONDS).replace(":", "° ") + "°"
fun LatLng.formatLongitude(): String = Location.convert(longitude, Location.FORMAT_DEGREES).toString() + " | " + Location.convert(longitude, Location.FORMAT_SECONDS).replace(":", "° ") + "°"
