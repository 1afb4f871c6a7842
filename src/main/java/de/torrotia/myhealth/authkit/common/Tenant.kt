package de.torrotia.myhealth.authkit.common

import de.torrotia.ciamkit.presentation.model.SingleSignOnQuery

/**
 * Enum representing different tenants or mandants, each associated with a unique configuration
 * identifier.
 *
 * @property configurationIdentifier The identifier associated with the tenant's configuration.
 */
enum class Tenant(val configurationIdentifier: SingleSignOnQuery.ConfigurationIdentifier) {
    HUK_DE(SingleSignOnQuery.ConfigurationIdentifier.HUK_DE),
    /**
     * Constant name HUK_24 differs from identifier HUK24, so lookups by name must not assume they
     * match.
     */
    HUK_24(SingleSignOnQuery.ConfigurationIdentifier.HUK24),
    DS_HEALTH(SingleSignOnQuery.ConfigurationIdentifier.DS_HEALTH)
}
