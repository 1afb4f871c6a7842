package de.torrotia.myhealth.cloudmessaging.data.error

/**
 * Error which gets used when the token can not be retrieved.
 */
class CloudMessagingTokenRetrieveError : Throwable()
