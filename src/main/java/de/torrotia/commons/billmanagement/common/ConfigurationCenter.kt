/*
 * Holds the Dagger component for bill management, set from outside and possibly null.
 */
package de.torrotia.commons.billmanagement.common

import de.torrotia.commons.billmanagement.common.di.BillManagementComponent

object ConfigurationCenter {
    var component: BillManagementComponent? = null
}
