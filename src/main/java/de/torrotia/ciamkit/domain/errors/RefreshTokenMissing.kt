/*
 * Cause-less throwable for an absent refresh token.
 */
package de.torrotia.ciamkit.domain.errors

class RefreshTokenMissing : Throwable()
