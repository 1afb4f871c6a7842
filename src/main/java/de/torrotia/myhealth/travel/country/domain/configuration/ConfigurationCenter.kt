/*
 * Holds one shared, mutable CountryComponent reference that starts out null until some code
 * assigns it.
 */
package de.torrotia.myhealth.travel.country.domain.configuration

import de.torrotia.myhealth.travel.country.common.di.CountryComponent

object ConfigurationCenter {
    var component: CountryComponent? = null
}
