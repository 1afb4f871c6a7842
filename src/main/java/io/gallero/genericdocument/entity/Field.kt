package io.gallero.genericdocument.entity

import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Field with the detected and OCRed value.
 */
@Parcelize
data class Field(
        val type: Type,
        val value: OcrResult?,
        val image: Bitmap?,
        val polygonInRoot: List<PointF>,
        val validationStatus: ValidationStatus?
) : Parcelable {
    /**
     * [Field] type.
     */
    @Parcelize
    data class Type(
            /**
             * Name of this field.
             */
            val name: String,

            /**
             * Full name of this field.
             */
            val fullName: String,

            /**
             * Normalized name of this field.
             */
            val normalizedName: String,

            /**
             * Common type of this field, if any.
             */
            val commonType: CommonFieldType?,

            /**
             * In case when presented in the list - contains index in the list
             */
            val listIndex: Int?
    ) : Parcelable
}
