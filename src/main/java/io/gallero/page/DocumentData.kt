package io.gallero.page

import android.os.Parcelable
import io.gallero.sdk.common.toMap
import kotlinx.parcelize.Parcelize
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Parcelize
data class DocumentData(

        /** The unique ID of the document. */
        var uuid: String,

        /** Creation timestamp. */
        var creationTimestamp: Long,

        /** List of all pages contained in this document. */
        var pages: List<PageData>,

        /** Limit of the output image. */
        var documentImageSizeLimit: Int,

        /** The URI pointing to generated PDF file. */
        var pdfURI: String,

        /** The URI pointing to generated TIFF file. */
        var tiffURI: String

) : Parcelable {

    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(json.toMap())

    /**
     * getValue throws NoSuchElementException when a required key is missing. A wrong value type
     * fails its cast.
     */
    constructor(source: Map<String, Any?>) : this(
            uuid = source.getValue("uuid") as String,
            creationTimestamp = (source.getValue("creationTimestamp") as Number).toLong(),
            pages = (source.getValue("pages") as List<Any?>).map { PageData(it as Map<String, Any?>) }.toList(),
            documentImageSizeLimit = if (source.containsKey("documentImageSizeLimit")) {
                (source["documentImageSizeLimit"] as Number).toInt()
            } else {
                // Only a missing key defaults to 0. A key that is present must hold a number.
                0
            },
            pdfURI = source.getValue("pdfURI") as String,
            tiffURI = source.getValue("tiffURI") as String
    )

    /**
     * Writes every key that the map constructor reads.
     */
    fun toJson() = JSONObject().apply {
        put("uuid", uuid)
        put("creationTimestamp", creationTimestamp)
        put("pages", JSONArray().apply { for (page in pages) put(page.toJson()) })
        put("documentImageSizeLimit", documentImageSizeLimit)
        put("pdfURI", pdfURI)
        put("tiffURI", tiffURI)
    }
}
