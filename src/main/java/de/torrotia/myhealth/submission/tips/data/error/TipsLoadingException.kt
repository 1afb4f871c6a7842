package de.torrotia.myhealth.submission.tips.data.error

/**
 * Exception holder for all errors thrown while loading tips
 */
class TipsLoadingException(cause: Throwable) : Exception(cause)
