/*
 * Holds configuration property keys for bill handling; unlike the other identifier keys, these use
 * hyphens instead of underscores.
 */
package de.torrotia.myhealth.foundation.presentation.model

interface PropertyIdentifier : de.torrotia.appconfiguration.presentation.model.PropertyIdentifier {

    enum class Bill(override val value: String) : PropertyIdentifier {
        GALLERO_LICENCE_KEY("gallero-license-key"),
        GALLERO_DOCUMENT_QUALITY_THRESHOLD("gallero-document-quality-threshold")
    }
}
