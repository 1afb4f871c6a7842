/*
 * Cause-less throwable signalling that caching an access token failed.
 */
package de.torrotia.ciamkit.domain.errors

class AccessTokenCacheFailed : Throwable()
