package de.torrotia.ciamkit.presentation.errors

/**
 * Is thrown, when there is an error in the configuraton or initialisation of the library.
 */
class ConfigurationFailedError(cause: Throwable): Throwable(cause)
