package de.torrotia.mobile.domain.configuration

import de.torrotia.mobile.common.di.MyHealthComponent

// Globally held DI component of the app
object ConfigurationCenter {

    /**
     * Set by MyHealthApplication.onCreate; null before that.
     */
    var component: MyHealthComponent? = null

}
