/*
 * Holds one shared, nullable DiseaseComponent slot that stays null until something assigns it.
 */
package de.torrotia.myhealth.travel.disease.domain.configuration

import de.torrotia.myhealth.travel.disease.common.di.DiseaseComponent

object ConfigurationCenter {

    var component: DiseaseComponent? = null
}
