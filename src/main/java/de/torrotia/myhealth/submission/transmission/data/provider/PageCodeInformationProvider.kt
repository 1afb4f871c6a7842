/*
 * Finds the Data Matrix codes in a JPEG page image and returns each one's text as Base64 of its
 * UTF-8 bytes. The detector is configured once at construction. retrieve runs detection, then
 * keeps only Data Matrix items through the mapping extension. Detection errors are sent to
 * trackError and yield no codes instead of throwing.
 */
package de.torrotia.myhealth.submission.transmission.data.provider

import de.torrotia.myhealth.submission.transmission.data.model.CodeInformation
import de.torrotia.myhealth.submission.transmission.data.model.PageCodeInformation
import de.torrotia.myhealth.tracking.presentation.trackError
import io.gallero.sdk.barcode.GalleroBarcodeDetector
import io.gallero.sdk.barcode.entity.BarcodeFormat
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.BarcodeScannerConfig
import java.util.Base64
import javax.inject.Inject
import kotlin.text.Charsets

class PageCodeInformationProvider @Inject constructor(
    private val barcodeDetector: GalleroBarcodeDetector
) {

    init {
        // Only DATA_MATRIX codes are scanned
        barcodeDetector.setConfig(
            BarcodeScannerConfig(
                listOf(
                    BarcodeFormat.DATA_MATRIX
                )
            )
        )
    }

    /**
     * A thrown exception, a null result or a null barcodeItems all become an empty list, so
     * callers never handle null.
     */
    private fun detect(imageData: ByteArray, orientation: Int = 0): List<BarcodeItem> =
        runCatching {
            barcodeDetector.detectJpeg(imageData, orientation)?.barcodeItems
        }.onFailure(::trackError).getOrNull() ?: emptyList()

    private fun BarcodeItem.toDataMatrixCodeInformationOrNull(): CodeInformation? =
        when (this.barcodeFormat) {
            // Content is the UTF-8 bytes of text in Base64; for example "ab" becomes "YWI=". Other
            // formats map to null and are dropped by mapNotNull in retrieve.
            BarcodeFormat.DATA_MATRIX ->
                CodeInformation(
                    type = "data_matrix",
                    data = Base64
                        .getEncoder()
                        .encodeToString(
                            this.text.toByteArray(charset = Charsets.UTF_8)
                        )
                )

            else -> null
        }

    /**
     * An image without readable codes still yields a PageCodeInformation, with an empty codes
     * list. The orientation is passed unchanged to detectJpeg.
     */
    fun retrieve(imageData: ByteArray, orientation: Int = 0): PageCodeInformation =
        PageCodeInformation(
            codes = detect(
                imageData = imageData,
                orientation = orientation
            ).mapNotNull { it.toDataMatrixCodeInformationOrNull() }
        )

}
