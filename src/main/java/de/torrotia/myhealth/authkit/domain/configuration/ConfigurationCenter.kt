/*
 * Process-wide mutable holder for the dependency component and the insurant partner id, both null
 * until assigned.
 */
package de.torrotia.myhealth.authkit.domain.configuration

import de.torrotia.myhealth.authkit.common.di.AuthKitComponent

object ConfigurationCenter {
    var component: AuthKitComponent? = null
    var insurantPartnerId: String? = null
}
