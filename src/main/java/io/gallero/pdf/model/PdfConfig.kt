package io.gallero.pdf.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Instances of this class represent the PDF configuration attributes for the [PdfRenderer].
 */
@Parcelize
data class PdfConfig(
        /**
         * Resulting PDF attributes. See [PdfAttributes]
         */
        val pdfAttributes: PdfAttributes,
        /**
         * Page size of the resulting PDF. See [PageSize]
         */
        val pageSize: PageSize,
        /**
         * Page orientation of the resulting PDF. See [PageDirection]
         */
        val pageDirection: PageDirection,
        /**
         * Page fit mode of the resulting PDF. See [PageFit]
         */
        val pageFit: PageFit,
        /**
         * Number of dots per inch used to rendering the resulting PDF. `72` by default.
         */
        val dpi: Int,
        /**
         * The JPEG quality from 0 - 100, percent.
         * The default value is [DEFAULT_JPEG_QUALITY].
         */
        val jpegQuality: Int,
        /**
         * The image resampling method during pdf render
         */
       val resamplingMethod: ResamplingMethod

) : Parcelable {

    companion object {

        /**
         * PDF user space has 72 points per inch, so at 72 dpi one pixel maps to one point, e.g. A4
         * is about 595 by 842 pixels.
         */
        const val DEFAULT_PDF_DPI = 72
        const val DEFAULT_JPEG_QUALITY = 80

        /**
         * Lets Java call PdfConfig.defaultConfig() without going through Companion.
         */
        @JvmStatic
        fun defaultConfig(): PdfConfig {
            // Uses a CUSTOM page size with AUTO direction, and turns resampling off.
            return PdfConfig(
                    PdfAttributes.defaultAttributes(),
                    PageSize.CUSTOM,
                    PageDirection.AUTO,
                    PageFit.FIT_IN,
                    DEFAULT_PDF_DPI,
                    DEFAULT_JPEG_QUALITY,
                    ResamplingMethod.NONE
            )
        }
    }
}
