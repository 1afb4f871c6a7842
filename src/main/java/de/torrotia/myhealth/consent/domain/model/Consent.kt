/*
 * Domain view of a consent built from a ConsentDto, whose content and abstract texts may be filled
 * in after construction.
 */
package de.torrotia.myhealth.consent.domain.model

import de.torrotia.myhealth.consent.data.model.ConsentDto

class Consent(
        val identifier: String,
        val version: String,
        val confirmationDue: Boolean,
        val confirmed: Boolean,
        val title: String,
        val contentReference: String,
        val abstractReference: String,
        val editable: Boolean,
        val required: Boolean,
        val defaultValue: Boolean,
        val icon: String? = null,
        val changeButtonText: String?
) {
    /**
     * Copies each DTO field in order and turns a null confirmationDue into false, then carries
     * over content and abstract, which may still be null.
     */
    constructor(consent: ConsentDto) : this(
            consent.identifier,
            consent.version,
            consent.confirmationDue
                    ?: false,
            consent.confirmed,
            consent.title,
            consent.contentReference,
            consent.abstractReference,
            consent.editable,
            consent.required,
            consent.defaultValue,
            consent.icon,
            consent.changeButtonText
    ) {
        this.content = consent.content
        this.`abstract` = consent.`abstract`
    }

    var content: String? = null
    var `abstract`: String? = null

    /**
     * True only when both texts are present; the cache retrieve use case rejects incomplete cached
     * entries with this.
     */
    fun isReferenceFilled(): Boolean {
        return content != null && `abstract` != null
    }
}
