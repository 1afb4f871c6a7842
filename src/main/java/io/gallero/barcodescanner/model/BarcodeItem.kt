package io.gallero.barcodescanner.model

import android.graphics.Bitmap
import android.graphics.PointF
import io.gallero.genericdocument.entity.GenericDocument

/**
 * One barcode the core scanner found.
 */
class BarcodeItem(
    val type: BarcodeType,
    val rawString: String,
    val rawBytes: ByteArray,
    val pointsList: List<PointF>,
    val parsedDocument: GenericDocument?,
    val image: Bitmap?,
    val metadata: Map<BarcodeMetadataKey, String>
)
