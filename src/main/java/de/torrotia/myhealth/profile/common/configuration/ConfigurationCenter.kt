/*
 * A global mutable holder for the profile component, null until assigned.
 */
package de.torrotia.myhealth.profile.common.configuration

import de.torrotia.myhealth.profile.common.di.ProfileComponent

object ConfigurationCenter {
    var component: ProfileComponent? = null
}
