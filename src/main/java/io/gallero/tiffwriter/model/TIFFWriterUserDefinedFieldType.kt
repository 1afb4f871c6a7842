/*
 * Integer ids for the value kinds of user-defined fields.
 */
package io.gallero.tiffwriter.model

enum class TIFFWriterUserDefinedFieldType (@JvmField val id:Int) {

    NumericInteger(0),
    NumericDouble(1),
    String(2);

    companion object {
        /**
         * Unknown codes fall back, so 7 yields NumericInteger.
         */
        @JvmStatic
        fun getByCode(code: Int): TIFFWriterUserDefinedFieldType = values().find { it.id == code } ?: NumericInteger
    }
}
