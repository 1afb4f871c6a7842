/*
 * Process-wide singleton holding shared mutable state; both references start null until something
 * assigns them.
 */
package de.torrotia.myhealth.cloudmessaging.domain.configuration

import de.torrotia.myhealth.cloudmessaging.common.di.CloudMessagingComponent
import java.util.concurrent.atomic.AtomicBoolean

object ConfigurationCenter {
    var component: CloudMessagingComponent? = null
    var personIdentifier: String? = null
    /**
     * Starts false; AtomicBoolean lets threads flip it atomically with compareAndSet.
     */
    var isTopicsInitialised = AtomicBoolean(false)
}
