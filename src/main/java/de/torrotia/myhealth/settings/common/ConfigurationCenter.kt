/*
 * Holds the settings Dagger component in one shared, nullable, mutable slot.
 */
package de.torrotia.myhealth.settings.common

import de.torrotia.myhealth.settings.common.di.SettingComponent

internal object ConfigurationCenter {

    var component: SettingComponent? = null

}
