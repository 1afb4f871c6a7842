package de.torrotia.myhealth.expandablescrollview.presentation.model

import java.util.UUID

/**
 * BO fuer einen Listeneintrag
 * @property title Ueberschrift
 * @property htmlBody detail Informationen im html format
 * @property isOpened Flag welches anzeigt, ob die Detail Informationen sichtbar sind
 */
data class ExpandableItem(
    val title: String,
    val htmlBody: String,
    var isOpened: Boolean = false,
    var clickCallback: ((item: ExpandableItem) -> Unit) = {},
    val id: String? = UUID.randomUUID().toString()
)
