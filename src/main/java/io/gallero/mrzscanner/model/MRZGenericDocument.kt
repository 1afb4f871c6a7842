/*
 * Holds the parcelable result of an MRZ recognition or parse: a success flag, a document type, the
 * raw MRZ text and an optional generic document, with each type keyed by an integer id that fromId
 * maps back.
 */
package io.gallero.mrzscanner.model

import android.os.Parcelable
import io.gallero.genericdocument.entity.GenericDocument
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MRZGenericDocument(
        @JvmField val recognitionSuccessful: Boolean,
        @JvmField val documentType: MRZDocumentType,
        @JvmField val rawMrz: String,
        @JvmField val document: GenericDocument?
) : Parcelable {
    enum class MRZDocumentType(val id: Int) {
        Undefined(0),
        CrewMemberCertificate(1),
        IDCard(2),
        Passport(3),
        Visa(4),
        SwissDriverLicense(5),
        ;

        companion object {
            @JvmStatic
            fun fromId(id: Int): MRZDocumentType {
                for (it in values())
                    if (it.id == id)
                        return it
                // Any id with no matching entry, such as 6 or -1, yields Undefined instead of
                // throwing.
                return Undefined

            }
        }
    }
}
