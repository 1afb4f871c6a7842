package de.torrotia.myhealth.serviceguide.domain.configuration

import de.torrotia.myhealth.serviceguide.common.di.ServiceGuideComponent

// Globally held DI component of the service guide
object ConfigurationCenter {

    /**
     * Stays null until something assigns it, so every reader must handle null.
     */
    var component: ServiceGuideComponent? = null

}
