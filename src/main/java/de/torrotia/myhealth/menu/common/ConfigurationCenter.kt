/*
 * Holds the shared menu component, which stays null until assigned.
 */
package de.torrotia.myhealth.menu.common

import de.torrotia.myhealth.menu.common.di.MenuComponent

object ConfigurationCenter {
    var component: MenuComponent? = null
}
