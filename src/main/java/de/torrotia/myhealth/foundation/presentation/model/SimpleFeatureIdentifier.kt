/*
 * Lets a feature key become an object; subclasses cannot override value.
 */
package de.torrotia.myhealth.foundation.presentation.model

open class SimpleFeatureIdentifier(final override val value: String) : FeatureIdentifier
