/*
 * Domain-level wrapper carrying a required cause and an optional message.
 */
package de.torrotia.ciamkit.domain.errors

class DomainError(cause: Throwable, message: String? = null) : Throwable(message, cause)
