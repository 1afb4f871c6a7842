/*
 * Per-request network timeouts; every field defaults to 15 seconds through
 * DEFAULT_NETWORK_TIMEOUT.
 */
package de.torrotia.foundation.modules.network.common

import java.util.concurrent.TimeUnit

data class Timeout(val connectionTimeout: Long = DEFAULT_NETWORK_TIMEOUT, val readTimeout: Long = DEFAULT_NETWORK_TIMEOUT, val writeTimeout: Long = DEFAULT_NETWORK_TIMEOUT, val timeUnit: TimeUnit = TimeUnit.SECONDS)
