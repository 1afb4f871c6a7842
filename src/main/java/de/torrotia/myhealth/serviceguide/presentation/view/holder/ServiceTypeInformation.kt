/*
 * Carries one service type's name, services and description as display text.
 */
package de.torrotia.myhealth.serviceguide.presentation.view.holder

data class ServiceTypeInformation(
  val name: String,
  val services: String,
  val description: String
)
