/*
 * Cause-less throwable signalling that no authenticated user exists.
 */
package de.torrotia.ciamkit.domain.errors

class UserNotAuthenticatedError : Throwable()
