/*
 * Holds an authorize outcome: the target URL plus authentication and biometry flags.
 */
package de.torrotia.ciamkit.domain.models

import java.net.URL

data class AuthorizeResult(
    val needsAuthentication: Boolean,
    val isBiometricIdentifierLinked: Boolean,
    val authorizeUrl: URL,
    val isPersistedWithoutBiometry: Boolean
)
