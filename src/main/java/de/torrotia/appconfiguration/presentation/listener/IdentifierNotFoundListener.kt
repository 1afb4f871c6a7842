/*
 * Callback for not-found errors; AppConfigurationImpl invokes it with the exception just before
 * throwing it.
 */
package de.torrotia.appconfiguration.presentation.listener

import de.torrotia.appconfiguration.presentation.error.IdentifierNotFoundException

interface IdentifierNotFoundListener {
    fun onIdentifierNotFound(exception: IdentifierNotFoundException)
}
