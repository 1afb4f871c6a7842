/*
 * Maps TIFF compression choices to integer ids used in TIFFWriterParameters; CCITT_T4 and CCITT_T6
 * share ids with CCITTFAX3 and CCITTFAX4.
 */
package io.gallero.tiffwriter.model

enum class TIFFWriterCompressionOptions(@JvmField val id:Int) {
    COMPRESSION_NONE(1),
    COMPRESSION_CCITTRLE(2),
    COMPRESSION_CCITTFAX3(3),
    COMPRESSION_CCITT_T4(3),
    COMPRESSION_CCITTFAX4(4),
    COMPRESSION_CCITT_T6(4),
    COMPRESSION_LZW(5),
    COMPRESSION_CCITTRLEW(32771),
    COMPRESSION_PACKBITS(32773),
    COMPRESSION_DEFLATE(32946),
    COMPRESSION_ADOBE_DEFLATE(8);

    companion object {
        /**
         * Lookup returns the first constant declared with the id, so 3 yields
         * COMPRESSION_CCITTFAX3, never CCITT_T4; unknown codes yield COMPRESSION_NONE.
         */
        @JvmStatic
        fun getByCode(code: Int): TIFFWriterCompressionOptions = values().find { it.id == code } ?: COMPRESSION_NONE
    }
}
