/*
 * Maps known cooperation partner identifiers to enum values by exact, case-sensitive lookup in a
 * map built once.
 */
package de.torrotia.myhealth.contract.data.model

enum class CooperationPartner(val identifier: String) {
    Barmer("BARMER");

    companion object {
        private val partnersById = values().associateBy { it.identifier }

        /**
         * A null input or an unknown identifier both return null.
         */
        fun getByIdentifierOrNull(identifier: String?): CooperationPartner? =
            if (identifier == null)
                null
            else
                partnersById[identifier]
    }
}
