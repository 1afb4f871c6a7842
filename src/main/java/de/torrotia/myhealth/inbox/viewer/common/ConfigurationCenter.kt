package de.torrotia.myhealth.inbox.viewer.common

import de.torrotia.myhealth.inbox.viewer.common.di.InboxViewerComponent

/**
 * Holds the module's component; stays null until something assigns it.
 */
internal object ConfigurationCenter {
    /**
     * The individual component of the module.
     */
    var component: InboxViewerComponent? = null
}
