/*
 * Process-wide, mutable holder for the endpoint component; it stays null until assigned.
 */
package de.torrotia.appconfiguration.common

import de.torrotia.appconfiguration.common.di.EndpointComponent

object ConfigurationCenter {
    var component: EndpointComponent? = null
}
