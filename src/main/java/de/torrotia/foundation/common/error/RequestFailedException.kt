package de.torrotia.foundation.common.error

 /**
 *  Exception which can be thrown if a network request fails.
 *  Mapping between OkHttp Interceptor and Retrofit2, as it is returned in a Response<T> object
 *  Base exception for all OkHttp [Response]-Exceptions
 *
 *  This exception does not represent a base "networking" exception, as not every exception from inside of a Response is returning an
 *  Exception of type [RequestFailedException]
 *
 */
open class RequestFailedException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
