package io.gallero.tiffwriter.model

import io.gallero.sdk.imagefilters.ParametricFilter

/**
 * @property binarizeFilter Image filter with initialized parameters.
 *                          If not null then the image will be filtered with this filter before saving.
 * @property compression Compression type
 * @property dpi Desired image DPI.
 * @property userDefinedFields Additional user defined fields.
 * @constructor Creates TIFF writing parameters initialization.
 */
data class TIFFWriterParameters (
    @JvmField val binarizeFilter: ParametricFilter?,
    @JvmField val dpi: Int,
    @JvmField val compression: TIFFWriterCompressionOptions,
    @JvmField val userDefinedFields: ArrayList<TIFFWriterUserDefinedField>
)
