/*
 * Id and optional title of one tab row in the preparation list.
 */
package de.torrotia.hukservices.modules.travel.preparation.tabholder.model

data class PreparationTabItem(
    val id: Long,
    val title: String?
)
