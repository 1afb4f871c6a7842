/*
 * Cause-less throwable marking that no browser is installed.
 */
package de.torrotia.ciamkit.domain.errors

class BrowserNotInstalledError : Throwable()
