package de.torrotia.myhealth.cloudmessaging.data.error

/**
 * Error which gets used when the token retrieve failed.
 */
class TokenRetrieveError : Throwable()
