/*
 * Holds the feature's shared dependency component; it is null until assigned.
 */
package de.torrotia.myhealth.featureonboarding.common

import de.torrotia.myhealth.featureonboarding.common.di.FeatureOnboardingComponent

object ConfigurationCenter {

    var component: FeatureOnboardingComponent? = null

}
