/*
 * Wraps a single nullable mandate identifier string in a data class.
 */
package de.torrotia.ciamkit.domain.models

data class MandateWrapper(val mandateId: String?)
