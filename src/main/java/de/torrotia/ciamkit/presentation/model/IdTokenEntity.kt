package de.torrotia.ciamkit.presentation.model

/**
 * These are the id token informations provided from the backend.
 */
data class IdTokenEntity(val jsonToken: String)
