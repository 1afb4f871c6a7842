/*
 * Sealed base of all typed keys; value is the raw string looked up in the DTO.
 */
package de.torrotia.appconfiguration.presentation.model

import java.io.Serializable

sealed interface Identifier : Serializable {
    val value: String
}
