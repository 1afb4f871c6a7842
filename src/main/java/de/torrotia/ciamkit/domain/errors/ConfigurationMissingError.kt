/*
 * Missing-configuration error whose cause is optional and defaults to null.
 */
package de.torrotia.ciamkit.domain.errors

class ConfigurationMissingError(cause: Throwable? = null) : Throwable(cause)
