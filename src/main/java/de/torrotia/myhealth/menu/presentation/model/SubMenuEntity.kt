package de.torrotia.myhealth.menu.presentation.model

/**
 * A sub menu ready for display: its items grouped into sections, and the menu's properties.
 */
class SubMenuEntity(
    val sections: List<Section>,
    val properties: Map<String, String>
)
