package de.torrotia.myhealth.user.common

import de.torrotia.myhealth.user.common.di.UserComponent

/**
 * Holds the user component for the whole process and stays null until it is assigned.
 */
object ConfigurationCenter {
    var component: UserComponent? = null
}
