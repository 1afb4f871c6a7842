/*
 * Helpers that search an error's cause chain for a missing-browser failure and pass errors to the
 * configured error listener.
 */
package de.torrotia.ciamkit.presentation.extensions

import de.torrotia.ciamkit.domain.configuration.ConfigurationCenter
import de.torrotia.ciamkit.domain.errors.BrowserNotInstalledError
import de.torrotia.ciamkit.presentation.errors.CiamKitError

fun CiamKitError.isBrowserMissingError(error: Throwable?): Boolean {
    val cause = error?.cause
    // Recurses down the causes, skipping the error passed in; a null error or a chain without
    // BrowserNotInstalledError gives false.
    return if (cause != null && cause !is BrowserNotInstalledError)  isBrowserMissingError(cause) else cause is BrowserNotInstalledError
}

fun Throwable.reportError() {
    // Does nothing when no configuration or listener is set.
    ConfigurationCenter.configuration?.errorListener?.onErrorOccurred(this)
}
