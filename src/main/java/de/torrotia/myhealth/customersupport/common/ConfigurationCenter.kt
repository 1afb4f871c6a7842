/*
 * Global holder for the support component, which is null until set, and an API key that must be
 * assigned before any read.
 */
package de.torrotia.myhealth.customersupport.common

import de.torrotia.myhealth.customersupport.common.di.CustomerSupportComponent

object ConfigurationCenter {
    var component: CustomerSupportComponent? = null
    lateinit var supportIdentifierApiKey: String
}
