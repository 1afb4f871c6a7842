package de.torrotia.myhealth.authkit.data.error

/**
 * Error indicating that the retrieval of an access token has failed.
 */
class AccessTokenRetrieveError : Throwable()
