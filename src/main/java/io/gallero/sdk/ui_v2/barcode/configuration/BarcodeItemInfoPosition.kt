package io.gallero.sdk.ui_v2.barcode.configuration

enum class BarcodeItemInfoPosition {
    /**
     * The barcode item info overlay is disabled.
     */
    DISABLED,

    /**
     * The barcode item info is stacked within the widget.
     */
    STACKED,

    BELOW,

    ABOVE;

    fun toJson(): String = name

    companion object {
        @JvmStatic
        fun fromJson(json: String): BarcodeItemInfoPosition {
            // Throws IllegalArgumentException unless the string exactly matches a constant name,
            // case included.
            return valueOf(json)
        }
    }
}
