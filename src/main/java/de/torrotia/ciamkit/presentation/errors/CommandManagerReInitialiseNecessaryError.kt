package de.torrotia.ciamkit.presentation.errors

/**
 * Is thrown, when CiamKit ended up in an invalid state, which can not be fixed autonomously. The Ciamkit library need to be initialised again.
 */
class CommandManagerReInitialiseNecessaryError: Throwable()
