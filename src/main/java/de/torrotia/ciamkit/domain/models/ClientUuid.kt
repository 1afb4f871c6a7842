/*
 * Wraps a client UUID string in its own type.
 */
package de.torrotia.ciamkit.domain.models

data class ClientUuid (
	val clientUuid: String
)
