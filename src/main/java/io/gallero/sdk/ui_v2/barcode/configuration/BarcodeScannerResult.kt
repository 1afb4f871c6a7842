/*
 * Holds the barcode items from a scan and converts them to and from maps and JSON, with the JSON
 * constructor going through toMap to the map constructor.
 */
package io.gallero.sdk.ui_v2.barcode.configuration

import android.os.Parcelable
import io.gallero.sdk.common.toMap
import kotlinx.parcelize.Parcelize
import org.json.JSONArray
import org.json.JSONObject

/**
 * Result of the barcode scanner, holding the scanned barcode items.
 */
@Parcelize
data class BarcodeScannerResult(
    val items: List<BarcodeItem> = emptyList()
) : Parcelable {
    companion object {
        @JvmStatic
        fun default() = BarcodeScannerResult()
    }

    /**
     * A missing "items" key gives an empty list, while a null or non-list value, or a non-map
     * element, makes a cast throw.
     */
    constructor(source:Map<String,Any?>): this(
        items = if (source.containsKey("items")) (source["items"] as List<Any>).map { BarcodeItem(it as Map<String,Any>) } else emptyList()
    )

    constructor(json:JSONObject) : this(source = json.toMap())

    /**
     * Always writes "items", as an empty array when there are no items.
     */
    fun toJson(): JSONObject = JSONObject().apply {
        put("items", JSONArray().apply{
            items.forEach{ put(it.toJson()) }
        })
    }
}
