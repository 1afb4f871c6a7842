package io.gallero.sdk.barcode.entity

import android.graphics.Bitmap
import android.os.Parcelable

import io.gallero.genericdocument.entity.GenericDocument

import kotlinx.parcelize.Parcelize

/**
 * Barcode Results
 */
@Parcelize
class BarcodeItem(
    val text: String,
    val rawBytes: ByteArray,
    private val numBits: Int,
    var resultPoints: Array<ResultPoint>,
    val barcodeFormat: BarcodeFormat,
    val formattedResult: GenericDocument?,
    private val formattedData: BarcodeFormattedData?,
    val metadata: Map<BarcodeMetadataKey, String>
) : Parcelable {

    val format: BarcodeFormat get() = barcodeFormat

    /**
     * Bitmap image of barcode
     */
    var image: Bitmap? = null

    // Constructor that also takes the bitmap image of the barcode
    constructor(
        text: String,
        rawBytes: ByteArray,
        numBits: Int,
        resultPoints: Array<ResultPoint>,
        barcodeFormat: BarcodeFormat,
        barcodeDocumentFormat: GenericDocument?,
        formattedData: BarcodeFormattedData?,
        image: Bitmap?,
        metadata: Map<BarcodeMetadataKey, String>
    ) : this(
        text = text,
        rawBytes = rawBytes,
        numBits = numBits,
        resultPoints = resultPoints,
        barcodeFormat = barcodeFormat,
        formattedResult = barcodeDocumentFormat,
        formattedData = formattedData,
        metadata = metadata
    ) {
        // The image property is not a primary-constructor parameter, so @Parcelize does not write
        // it. After unparceling, image is always null.
        this.image = image
    }

    // Constructor with number of bits derived from the length of the raw bytes
    @JvmOverloads
    constructor(
        text: String,
        rawBytes: ByteArray,
        resultPoints: Array<ResultPoint>,
        format: BarcodeFormat,
        documentFormat: GenericDocument?,
        formattedData: BarcodeFormattedData?,
        image: Bitmap?,
        metadata: Map<BarcodeMetadataKey, String>
    ) : this(
        text = text,
        rawBytes = rawBytes,
        numBits = 8 * rawBytes.size,
        resultPoints = resultPoints,
        barcodeFormat = format,
        barcodeDocumentFormat = documentFormat,
        formattedData = formattedData,
        image = image,
        metadata = metadata
    )

    /**
     * Return raw text, followed by the UPC/EAN extension if present
     * @return text that should be displayed to end user
     */
    val displayText: String get() {
        val key = BarcodeMetadataKey.UpcEanExtension
        // Metadata values are non-null Strings, so a present key always appends real text rather
        // than "null".
        return if (metadata.containsKey(key)) {
            // For example, text "012345678905" with extension "12" displays as "012345678905 12".
            text + " " + metadata[key]
        } else {
            text
        }
    }
}
