package de.torrotia.foundation.common.error

/**
 *  Exception which can be thrown if a 3XX HTTP status code is returned in a network response
 *
 * @see RequestFailedException
 *
 */
class UnexpectedRedirectException(statusCode: Int) :
    RequestFailedException("Unexpected Redirect. Status code: $statusCode")
