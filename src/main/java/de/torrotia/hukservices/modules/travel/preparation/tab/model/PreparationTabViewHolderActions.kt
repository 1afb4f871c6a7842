package de.torrotia.hukservices.modules.travel.preparation.tab.model

/**
 * Enum to store all relevant ViewHolder Click actions. [PreparationTabViewHolder] uses this to create the appropriate click listener
 */
enum class PreparationTabViewHolderActions {
    /**
     * Fires only outside selection mode, or on tabs that are not editable.
     */
    CHECKBOX_CLICK,
    ITEM_EDIT_CLICK,
    /**
     * Triggered by title, container, long press and, in selection mode, checkbox changes.
     */
    ITEM_SELECT_CLICK
}
