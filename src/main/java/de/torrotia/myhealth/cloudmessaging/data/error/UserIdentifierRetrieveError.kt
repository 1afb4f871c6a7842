package de.torrotia.myhealth.cloudmessaging.data.error

/**
 * Error which gets used when the user identifier can not be retrieved.
 */
class UserIdentifierRetrieveError : Throwable()
