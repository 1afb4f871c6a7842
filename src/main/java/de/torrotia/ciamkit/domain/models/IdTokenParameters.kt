/*
 * Carries a single scope string as the ID token parameters.
 */
package de.torrotia.ciamkit.domain.models

data class IdTokenParameters(val scope: String)
