/*
 * Parcelable document metadata with mutable fields, whose identity is its id alone.
 */
package io.gallero.sdk.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class Document(
        @JvmField var id: String = "",
        @JvmField var name: String = "",
        @JvmField var date: Long = 0,
        @JvmField var pagesCount: Int = 0,
        @JvmField var size: Long = -1,
        @JvmField var thumbnailUri: String? = null,
        @JvmField var ocrStatus: OcrStatus = OcrStatus.NOT_SCHEDULED,
        @JvmField var language: Language? = null,
        @JvmField var ocrText: String? = null,
        @JvmField var documentType: DocumentType = DocumentType.UNKNOWN
) : Parcelable {
    /**
     * Explicit no-argument constructor with the same values as the primary defaults, so Java code
     * can create an instance without naming any argument.
     */
    constructor() : this("", "", 0, 0, -1, null, OcrStatus.NOT_SCHEDULED, null, null, DocumentType.UNKNOWN)

    /**
     * Only id is compared, so two documents with the same id but different names or page counts
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return when (other) {
            is Document -> id == other.id
            else -> false
        }
    }

    /**
     * Matches equals by hashing id alone; because id is a var, changing it while the object is a
     * hash set element or map key leaves that entry unreachable.
     */
    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String {
        return "Document(id=$id, name=$name, date=$date, pagesCount=$pagesCount, size=$size, thumbnailUri=$thumbnailUri, ocrStatus=$ocrStatus, language=$language, ocrText=$ocrText, documentType=$documentType)"
    }
}
