package de.torrotia.ciamkit.presentation.errors

/**
 * Is thrown, when decoding the tokens from the authorization response resulted in an error.
 */
class TokenDecoderFailed(cause: Throwable): Throwable(cause)
