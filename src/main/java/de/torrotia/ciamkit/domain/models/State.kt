/*
 * Holds two independent flags for whether a refresh token is persisted and stored.
 */
package de.torrotia.ciamkit.domain.models

data class State(
    val isRefreshTokenPersisted: Boolean,
    val isRefreshTokenStored: Boolean
)
