/*
 * Three linking outcomes: biometric link, permanent link, or cancellation.
 */
package de.torrotia.ciamkit.domain.models

enum class LinkingResult {
  BIOMETRIC_LINK,
  CANCEL,
  PERMANENT_LINK
}
