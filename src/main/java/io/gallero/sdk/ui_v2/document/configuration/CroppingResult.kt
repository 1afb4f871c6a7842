package io.gallero.sdk.ui_v2.document.configuration

import android.os.Parcelable
import io.gallero.sdk.common.toMap
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * The result of the document cropping operation.
 *
 * @property documentUuid The uuid of the processed document.
 * @property pageUuid The uuid of the processed page of the document.
 * @property errorMessage The error message if the cropping failed.
 */
@Parcelize
data class CroppingResult(
    val documentUuid: String,
    val pageUuid: String,
    val errorMessage: String?,
) : Parcelable {

    /**
     * 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * Serialize the result object to JSON.
     *
     * @return The JSON representation of the result object.
     */
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("documentUuid", documentUuid)
            put("pageUuid", pageUuid)
            // put() with a plain null would drop the key, and the map constructor's getValue then
            // throws; JSONObject.NULL keeps "errorMessage" present for the round trip.
            put("errorMessage", errorMessage ?: JSONObject.NULL)
        }
    }

    /**
     * JSON constructor.
     *
     * @param json The input JSON object.
     */
    constructor(json: JSONObject) : this(json.toMap())

    /**
     * Dictionary constructor.
     *
     * @param dict The input dictionary.
     */
    constructor(dict: Map<String, Any?>) : this(
        documentUuid = dict.getValue("documentUuid") as String,
        pageUuid = dict.getValue("pageUuid") as String,
        errorMessage = if (dict.getValue("errorMessage") != JSONObject.NULL) {
            dict.getValue("errorMessage") as String
        } else {
            // A stored JSONObject.NULL marker maps back to a null errorMessage, meaning the crop
            // succeeded.
            null
        },
    )
}
