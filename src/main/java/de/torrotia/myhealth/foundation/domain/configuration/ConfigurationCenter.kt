/*
 * Process-wide holder for the FoundationComponent; null until something assigns it.
 */
package de.torrotia.myhealth.foundation.domain.configuration

import de.torrotia.myhealth.foundation.common.di.FoundationComponent

object ConfigurationCenter {

    var component: FoundationComponent? = null
}
