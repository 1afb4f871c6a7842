/*
 * Scheme word written before a token in Authorization request headers.
 */
package de.torrotia.digscore.common

const val REQUEST_AUTH_HEADER_BEARER = "Bearer"
