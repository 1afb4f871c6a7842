package io.gallero.genericdocument.entity

import android.graphics.Bitmap
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A recognized document: its type, its fields and its child documents (e.g. a passport's MRZ).
 */
@Parcelize
data class GenericDocument(
        val type: Type,
        val fields: List<Field>,
        val children: List<GenericDocument>,
        val confidence: Float,
        val confidenceWeight: Float,
        val crop: Bitmap? = null
) : Parcelable {

    /**
     * [GenericDocument] type.
     */
    @Parcelize
    data class Type(
            val name: String,
            val fullName: String,
            val normalizedName: String,
            val listIndex: Int? = null
    ) : Parcelable

    /** The field whose type name is [name], or null. */
    fun fieldByTypeName(name: String): Field? = fields.firstOrNull { it.type.name == name }

    /** The child document whose type name is [documentType], or null. */
    fun childByDocumentType(documentType: String): GenericDocument? = children.firstOrNull { it.type.name == documentType }
}
