package de.torrotia.myhealth.authkit.data.error

/**
 * Exception class for errors occurring during the building of a URL for CIAM authentication.
 */
class CiamUrlBuildException(cause: Throwable? = null) : Exception(cause)
