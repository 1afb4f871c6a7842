package io.gallero.pdf.model

/**
 * Enum for PDF page direction.
 *
 * @param index The integer index.
 */
enum class PageDirection(val index: Int) {
    /**
     * The PDF page direction is PORTRAIT.
     */
    PORTRAIT(0),

    /**
     * The PDF page direction is LANDSCAPE.
     */
    LANDSCAPE(1),

    /**
     * The PDF page direction is AUTO.
     */
    AUTO(2)
}
