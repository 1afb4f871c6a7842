package de.torrotia.ciamkit.presentation.errors

/**
 * Is thrown, when an error occured by fetching or getting the clientID.
 */
class ClientUuidFailedError(cause: Throwable): Throwable(cause)
