package io.gallero.sdk.barcode.entity

import android.graphics.Bitmap
import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Wraps a results set of [scanned barcode items][BarcodeItem]
 *
 * @property[barcodeItems] list of found barcodes on the image
 * @property[timestamp] timestamp in milliseconds
 * @property[previewFrame] bitmap image, not written to the parcel
 */
@Parcelize
class BarcodeScanningResult(
    val barcodeItems: List<BarcodeItem>,
    val timestamp: Long = System.currentTimeMillis(),
) : Parcelable {

    /**
     * Not written to the parcel, so a result restored from one always has a null frame.
     */
    @IgnoredOnParcel
    var previewFrame: Bitmap? = null
        private set

    /**
     * Sole way to set the frame, which stays fixed afterwards.
     */
    constructor(
        barcodeItems: List<BarcodeItem>,
        timestamp: Long = System.currentTimeMillis(),
        previewFrame: Bitmap?,
    ) : this(barcodeItems, timestamp) {
        this.previewFrame = previewFrame
    }
}
