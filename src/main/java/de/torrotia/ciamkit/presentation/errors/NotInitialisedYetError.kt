package de.torrotia.ciamkit.presentation.errors

/**
 * Is thrown, when a used method needs CiamKit to be initialised but it is not initialised yet.
 */
class NotInitialisedYetError: Throwable()
