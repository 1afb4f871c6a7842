/*
 * Carries the title, subtitle and image string shown for one barcode item, with map and JSON
 * conversions that use the same three keys.
 */
package io.gallero.sdk.ui_v2.barcode.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Immutable
@Parcelize
data class BarcodeMappedData constructor(
    var title: String,
    var subtitle: String,
    var barcodeImage: String
) : Parcelable {

    /**
     * All three keys are required: getValue throws on a missing key, and a null or non-string
     * value fails the cast.
     */
    constructor(
        source: Map<String, Any?>,
    ) : this(
        title = source.getValue("title") as String,
        subtitle = source.getValue("subtitle") as String,
        barcodeImage = source.getValue("barcodeImage") as String,
    )

    constructor(json: org.json.JSONObject) : this(json.toMap())

    fun toJson(): org.json.JSONObject {
        return JSONObject().apply {
            put("title", title)
            put("subtitle", subtitle)
            put("barcodeImage", barcodeImage)
        }
    }
}
