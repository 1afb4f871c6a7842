/*
 * Three linking choices: biometric only, permanent only, or both combined.
 */
package de.torrotia.ciamkit.domain.models

@Suppress("unused")
enum class LinkingType {
  BIOMETRIC_ONLY,
  BIOMETRIC_AND_PERMANENT,
  PERMANENT_ONLY
}
