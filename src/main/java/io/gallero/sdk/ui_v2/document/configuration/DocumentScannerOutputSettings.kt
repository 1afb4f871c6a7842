/*
 * Holds scanner output options as a parcelable value that round-trips through JSON: a page limit,
 * an image size limit, an analysis mode and an optional default filter. The JSON constructor turns
 * the object into a map with toMap and hands it to the map constructor. For absent keys, the map
 * constructor falls back to the same defaults as the primary constructor. toJson writes every
 * field back.
 */
package io.gallero.sdk.ui_v2.document.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import io.gallero.sdk.imagefilters.ParametricFilter
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Parcelize
@Immutable
data class DocumentScannerOutputSettings(
    var pagesScanLimit: Int = 0,
    var documentImageSizeLimit: Int = 0,
    var documentAnalysisMode: DocumentAnalysisMode = DocumentAnalysisMode.UNFILTERED_DOCUMENT,
    var defaultFilter: ParametricFilter? = null
) : Parcelable {

    companion object {
        @JvmStatic
        fun default() = DocumentScannerOutputSettings()
    }

    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(json.toMap())

    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("pagesScanLimit", pagesScanLimit)
            put("documentImageSizeLimit", documentImageSizeLimit)
            put("documentAnalysisMode", documentAnalysisMode.toJson())
            // A missing filter is written as JSONObject.NULL, so the key is still present, and the
            // map constructor reads it back as null.
            put("defaultFilter", defaultFilter?.toJson() ?: JSONObject.NULL)
        }
    }

    /**
     * Numbers are read through Number.toInt, so a parsed 3.0 or 3L both give 3. A present key with
     * a non-number value throws ClassCastException. The filter is built from a nested map only
     * when its key exists and is not JSONObject.NULL.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(source: Map<String, Any?>) : this(
        pagesScanLimit = if (source.containsKey("pagesScanLimit")) (source["pagesScanLimit"] as Number).toInt() else 0,
        documentImageSizeLimit = if (source.containsKey("documentImageSizeLimit")) (source["documentImageSizeLimit"] as Number).toInt() else 0,
        documentAnalysisMode = if (source.containsKey("documentAnalysisMode"))
            DocumentAnalysisMode.fromJson(source["documentAnalysisMode"] as String)
        else DocumentAnalysisMode.UNFILTERED_DOCUMENT,
        defaultFilter = if (source.containsKey("defaultFilter") && source["defaultFilter"] != JSONObject.NULL)
            ParametricFilter((source["defaultFilter"] as Map<String, Any?>)) else null
    )
}
