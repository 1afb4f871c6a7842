package de.torrotia.digscore.modules.travel.emergency.entity

import de.torrotia.foundation.config.HukFoundationConfiguration

/**
 * Contact Entity that is sent to the emergency service
 */
open class EmergencyContact(
  var name: String = "",
  var subject: String = "",
  var message: String = "",
  var email: String = "",
  var phonenumber: String = "",
  var location: Location? = Location(),
  var insuranceNumber: String? = null
) {
  /**
   * Runs on every construction, registering the name and message post fields with the foundation
   * configuration for escaping.
   */
  init {
    // Fields registered for escaping
    HukFoundationConfiguration.registeredPostFieldsForEscaping.apply {
      add("name")
      add("message")
    }
  }
}
