package de.torrotia.foundation.common.error

/**
 *  Exception which can be thrown if HTTP status code 422 Unprocessable Entity is returned in a network response
 *
 * @see RequestFailedException
 *
 */
class HttpUnprocessableEntityException : ClientErrorException(422)
