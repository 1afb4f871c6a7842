/*
 * Wraps a throwable as cause; only its type sets it apart.
 */
package de.torrotia.myhealth.settings.presentation.error

class SettingError(cause: Throwable) : Throwable(cause)
