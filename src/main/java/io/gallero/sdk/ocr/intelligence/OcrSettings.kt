/*
 * Immutable OCR options built through Builder; binarizeImage is false unless set before build().
 */
package io.gallero.sdk.ocr.intelligence

class OcrSettings internal constructor(binarizeImage: Boolean) {
    val binarizeImage : Boolean

    init {
        this.binarizeImage = binarizeImage
    }

    /**
     * Copies the builder's value, so later builder changes leave built settings unchanged.
     */
    private constructor(builder: Builder) : this(builder.binarizeImage)

    class Builder {
        /**
         * Turn on the *binarization* of the processed images.
         */
        var binarizeImage: Boolean = false

        fun build(): OcrSettings {
            return OcrSettings(this)
        }
    }
}
