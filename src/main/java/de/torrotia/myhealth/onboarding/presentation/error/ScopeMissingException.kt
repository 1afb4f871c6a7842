package de.torrotia.myhealth.onboarding.presentation.error

/**
 * This class represents an error that occurs when a scope is missing.
 */
class ScopeMissingException(message: String? = null, cause: Throwable? = null) :
  Exception(message, cause)
