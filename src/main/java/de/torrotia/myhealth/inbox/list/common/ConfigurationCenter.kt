/*
 * Holds the inbox list component process-wide; it stays null until something assigns it.
 */
package de.torrotia.myhealth.inbox.list.common

import de.torrotia.myhealth.inbox.list.common.di.InboxListComponent

object ConfigurationCenter {
    var component: InboxListComponent? = null
}
