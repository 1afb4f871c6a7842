package de.torrotia.digscore.modules.travel.emergency.entity

/**
 * Entity for a location
 */
open class Location(
  var latitude: Double? = 0.0,
  var longitude: Double? = 0.0
)
