/*
 * One barcode value to look for, with optional title and image and a count defaulting to 1,
 * converted to and from maps and JSON.
 */
package io.gallero.sdk.ui_v2.barcode.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * An expected barcode value with an optional title, image and expected count.
 */
@Immutable
@Parcelize
data class ExpectedBarcode(
    var barcodeValue: String,
    var title: String?,
    var image: String?,
    var count: Int = 1
) : Parcelable {
    /**
     * barcodeValue, title and image must be present or getValue throws; JSONObject.NULL becomes
     * null, a missing count gives 1, and a fractional count such as 2.7 is truncated to 2.
     */
    constructor(source:Map<String,Any?>) : this(
            barcodeValue= source.getValue("barcodeValue") as String,
            title = if (source.getValue("title") == JSONObject.NULL) null else source.getValue("title") as String,
            image = if (source.getValue("image") == JSONObject.NULL) null else source.getValue("image") as String,
            count= if (source.containsKey("count")) (source["count"] as Number).toInt() else 1
    )

    constructor(json: JSONObject) : this(source = json.toMap())

    fun toJson(): JSONObject = JSONObject().apply {
        put("barcodeValue", barcodeValue)
        put("title", title ?: JSONObject.NULL)
        put("image", image ?: JSONObject.NULL)
        put("count", count)
    }
}
