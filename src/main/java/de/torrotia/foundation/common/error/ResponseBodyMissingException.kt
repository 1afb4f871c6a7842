package de.torrotia.foundation.common.error

/**
 *  Exception which can be thrown if a successful Response<T> object has a null body.
 *  Mostly happens, if you accidentally use [Response.body] instead of [Response.requireSuccessBody]
 *
 *  If it occurs, check your API endpoint what it is returning for http status code if it should occur
 *  @see Response.requireSuccessBody
 *
 */
class ResponseBodyMissingException(statusCode: Int) :
    RequestFailedException("Request with status code $statusCode without response body")
