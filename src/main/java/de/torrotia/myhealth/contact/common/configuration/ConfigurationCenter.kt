package de.torrotia.myhealth.contact.common.configuration

import de.torrotia.myhealth.contact.common.di.ContactComponent

/**
 * Configuration Center for the Contact Module
 */
object ConfigurationCenter {

    /**
     * This holds the instance to the component which was resolved by dagger
     */
    var component: ContactComponent? = null
}
