package io.gallero.tiffwriter.model

/**
 * @property fieldName The name of user defined field.
 * @property fieldTag The tag number of user defined field.
 * @property fieldType The data type of user defined field.
 * @property intValue The integer value of user defined field. Can be null.
 * @property doubleValue The double value of user defined field. Can be null.
 * @property stringValue The string value of user defined field. Can be null.
 * @constructor Creates the user defined field initialization.
 */
data class TIFFWriterUserDefinedField (
    @JvmField val fieldName: String,
    @JvmField val fieldTag: Int,
    @JvmField val fieldType: TIFFWriterUserDefinedFieldType,
    @JvmField val intValue: Int?,
    @JvmField val doubleValue: Double?,
    @JvmField val stringValue: String?
)
