/*
 * Holds the shared Insurant component in a nullable property that stays null until something
 * assigns it.
 */
package de.torrotia.myhealth.insurant.common

import de.torrotia.myhealth.insurant.common.di.InsurantComponent

object ConfigurationCenter {
    var component: InsurantComponent? = null
}
