/*
 * Shared default timeout value, read in Timeout's unit, which is seconds by default.
 */
@file:JvmName("TimeoutKt")

package de.torrotia.foundation.modules.network.common

const val DEFAULT_NETWORK_TIMEOUT = 15L
