package de.torrotia.myhealth.uikit.common

import de.torrotia.myhealth.uikit.common.di.UiKitComponent

/**
 * Obtain the latest configuration component
 */

object ConfigurationCenter {
    /**
     * Stays null until assigned, so every reader must handle null.
     */
    var component: UiKitComponent? = null
}
