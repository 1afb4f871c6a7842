package io.gallero.pdf.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the five constructor properties.
 */
@Parcelize
data class PdfAttributes(
        /**
         * `Author` attribute of the resulting PDF document. Empty by default.
         */
        val author: String,
        /**
         * `Creator` attribute of the resulting PDF document. Empty by default.
         */
        val creator: String,
        /**
         * `Title` attribute of the resulting PDF document. Empty by default.
         */
        val title: String,
        /**
         * `Subject` attribute of the resulting PDF document. Empty by default.
         */
        val subject: String,
        /**
         * `Keywords` attribute of the resulting PDF document. Empty by default.
         */
        val keywords: String
) : Parcelable {
        companion object {
                fun defaultAttributes(): PdfAttributes {
                        // Every attribute is the empty string; as a data class, each call gives a
                        // new instance that equals the others.
                        return PdfAttributes("", "", "", "", "")
                }
        }
}
