/*
 * Cause-less throwable for a missing authorization code query parameter.
 */
package de.torrotia.ciamkit.domain.errors

class AuthorizationCodeQueryParameterMissing : Throwable()
