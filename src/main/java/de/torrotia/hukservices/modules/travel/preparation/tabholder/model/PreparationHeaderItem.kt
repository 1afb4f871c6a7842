/*
 * Holds the title and message shown in the preparation header row.
 */
package de.torrotia.hukservices.modules.travel.preparation.tabholder.model

data class PreparationHeaderItem(
    val title: String,
    val message: String
)
