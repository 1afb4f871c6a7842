/*
 * PageData refers to a stored page by holding its id, optional filters, a corner polygon,
 * detection, quality and source values, and the string URIs of its image files. It can be
 * parcelled, built from a string-keyed map, or written to a JSONObject that uses the same keys.
 * Optional values are written as JSONObject.NULL, and the map constructor reads a missing key or
 * JSONObject.NULL as null.
 */
package io.gallero.page

import android.graphics.PointF
import android.os.Parcelable
import io.gallero.sdk.core.contourdetector.DocumentDetectionStatus
import io.gallero.sdk.imagefilters.ParametricFilter
import io.gallero.sdk.process.model.DocumentQuality
import kotlinx.parcelize.Parcelize
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reference to a persistent Page.
 *
 * [PageData] is not holding the actual images as
 * [Bitmap]s or the [ByteArray] but the URIs to the
 * files containing the images.
 */
@Parcelize
public data class PageData(
    val uuid: String,
    val filters: List<ParametricFilter>?,
    val polygon: List<PointF>,
    val documentDetectionStatus: DocumentDetectionStatus?,
    val documentQuality: DocumentQuality?,
    val source: PageImageSource?,
    val originalImageURI: String,
    val documentImageURI: String?,
    val unfilteredDocumentImageURI: String?, // without filters
    val documentImagePreviewURI: String?
) : Parcelable {

    /**
     * uuid and originalImageURI are read with getValue, so a missing key throws
     * NoSuchElementException, and any value of the wrong type fails its cast with
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    public constructor(source: Map<String, Any?>) : this(
        uuid = source.getValue("uuid") as String,
        filters = if (source.containsKey("filters") && source["filters"] != JSONObject.NULL) {
            (source["filters"] as List<Any?>).map { ParametricFilter(it as Map<String, Any?>) }.toList()
        } else {
            // Absent filters stay null rather than an empty list, so "no filters set" remains
            // distinct from "empty filter list".
            null
        },
        polygon = if (source.containsKey("polygon")) {
            (source["polygon"] as List<Any?>).map {
                val point = it as Map<String, Any?>
                // Each point must be a map with numeric x and y. Casting to Number accepts both
                // integers and decimals, so x = 1 becomes 1.0f.
                PointF((point["x"] as Number).toFloat(), (point["y"] as Number).toFloat())
            }.toList()
        } else {
            // Unlike the other optional fields, a missing polygon becomes an empty list, not null.
            emptyList()
        },
        documentDetectionStatus = if (source.containsKey("documentDetectionStatus") && source["documentDetectionStatus"] != JSONObject.NULL) {
            // The status arrives as a string and is turned back into its type by
            // DocumentDetectionStatus.fromJson, the counterpart of the toJson call used when
            // writing.
            DocumentDetectionStatus.fromJson(source["documentDetectionStatus"] as String)
        } else {
            null
        },
        documentQuality = if (source.containsKey("documentQuality") && source["documentQuality"] != JSONObject.NULL) {
            DocumentQuality.fromJson(source["documentQuality"] as String)
        } else {
            null
        },
        source = if (source.containsKey("source") && source["source"] != JSONObject.NULL) {
            PageImageSource.fromJson(source["source"] as String)
        } else {
            null
        },
        originalImageURI = source.getValue("originalImageURI") as String,
        documentImageURI = if (source.containsKey("documentImageURI") && source["documentImageURI"] != JSONObject.NULL) {
            source["documentImageURI"] as String
        } else {
            null
        },
        unfilteredDocumentImageURI = if (source.containsKey("unfilteredDocumentImageURI") && source["unfilteredDocumentImageURI"] != JSONObject.NULL) {
            source["unfilteredDocumentImageURI"] as String
        } else {
            null
        },
        documentImagePreviewURI = if (source.containsKey("documentImagePreviewURI") && source["documentImagePreviewURI"] != JSONObject.NULL) {
            source["documentImagePreviewURI"] as String
        } else {
            null
        }
    )

    /**
     * Converts the [PageData] into a JSON representation.
     *
     * @return The JSON object. You can use this for [PageData] serialization.
     */
    public fun toJson(): JSONObject = JSONObject().apply {
        put("uuid", uuid)
        // Null filters are written as JSONObject.NULL, so the key is always present and null stays
        // distinct from an empty array.
        put("filters", filters?.let { list -> JSONArray().also { array -> list.forEach { array.put(it.toJson()) } } } ?: JSONObject.NULL)
        // The polygon is always written as an array, empty if there are no points, with each point
        // as an object holding float x and y.
        put("polygon", JSONArray().also { array -> polygon.forEach { point -> array.put(JSONObject().put("x", point.x).put("y", point.y)) } })
        put("documentDetectionStatus", documentDetectionStatus?.toJson() ?: JSONObject.NULL)
        put("documentQuality", documentQuality?.toJson() ?: JSONObject.NULL)
        put("source", source?.toJson() ?: JSONObject.NULL)
        put("originalImageURI", originalImageURI)
        put("documentImageURI", documentImageURI ?: JSONObject.NULL)
        put("unfilteredDocumentImageURI", unfilteredDocumentImageURI ?: JSONObject.NULL)
        put("documentImagePreviewURI", documentImagePreviewURI ?: JSONObject.NULL)
    }

}
