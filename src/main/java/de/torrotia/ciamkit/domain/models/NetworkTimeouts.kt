/*
 * Groups four nullable Long timeouts: connect, read, write and whole call.
 */
package de.torrotia.ciamkit.domain.models

data class NetworkTimeouts(val connectTimeout: Long?, val readTimeout: Long?, val writeTimeout: Long?, val callTimeout: Long?)
