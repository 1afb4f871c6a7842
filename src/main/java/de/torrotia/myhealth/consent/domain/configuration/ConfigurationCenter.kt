/*
 * Holds one shared, nullable ConsentComponent that stays null until something assigns it.
 */
package de.torrotia.myhealth.consent.domain.configuration

import de.torrotia.myhealth.consent.common.di.ConsentComponent

object ConfigurationCenter {

    /**
     * Denotes the sdk component
     */
    var component: ConsentComponent? = null

}
