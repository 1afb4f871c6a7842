/*
 * Parcelable bundle of a document, its legacy pages and a PDF configuration, compared on all three
 * parts.
 */
package io.gallero.sdk.entity

import android.os.Parcelable

import io.gallero.pdf.model.PdfConfig
import io.gallero.sdk.persistence.page.legacy.Page

import kotlinx.parcelize.Parcelize

@Parcelize
class DocumentDraft(
        @JvmField val document: Document,
        @JvmField val pages: List<Page>,
        @JvmField var pdfConfig: PdfConfig
) : Parcelable {

    /**
     * Uses Document equality, which compares id only, then the pages list's element-wise equals
     * and PdfConfig equals, so drafts for the same id still differ if any page or the config
     * differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return when (other) {
            is DocumentDraft
            -> document == other.document &&
                pages == other.pages &&
                pdfConfig == other.pdfConfig
            else -> false
        }
    }

    /**
     * Folds the three parts in the same order as equals, using the multiplier 31; reassigning
     * pdfConfig changes the hash.
     */
    override fun hashCode(): Int {
        var result = document.hashCode()
        result = 31 * result + pages.hashCode()
        result = 31 * result + pdfConfig.hashCode()
        return result
    }

    override fun toString(): String {
        return "DocumentDraft(document=$document, pages=$pages, pdfConfig=$pdfConfig)"
    }
}
