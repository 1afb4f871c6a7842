package de.torrotia.ciamkit.presentation.errors

/**
 * Is thrown, when a error occured while generating the state for the backtrace of the calling app.
 */
class StateFailed(cause: Throwable): Throwable(cause)
