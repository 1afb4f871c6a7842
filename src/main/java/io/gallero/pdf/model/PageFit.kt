package io.gallero.pdf.model

/**
 * Enum for PDF page fit mode.
 *
 * @param index The integer index.
 */
enum class PageFit(val index: Int) {
    /**
     * The page fit mode is FIT_IN.
     */
    FIT_IN(0),

    /**
     * The page fit mode is FILL_IN.
     */
    FILL_IN(1),

    /**
     * The page fit mode is STRETCH.
     */
    STRETCH(2),

    /**
     * The page fit mode is NONE.
     */
    NONE(3)
}
