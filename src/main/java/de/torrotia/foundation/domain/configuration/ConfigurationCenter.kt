package de.torrotia.foundation.domain.configuration

import de.torrotia.foundation.common.di.FoundationComponent

/**
 * This is a placeholder object that receives the [FoundationComponent]
 * that is provided by the foundation library.
 */
object ConfigurationCenter {

    /**
     * Stays null until assigned. While it is null, use cases skip their field injection.
     */
    var component: FoundationComponent? = null

}
