package de.torrotia.ciamkit.presentation.errors

/**
 * Is thrown, when the user does not have a valid login token and therefore the user need to login again.
 */
class HostAppShouldTriggerLogin: Throwable()
