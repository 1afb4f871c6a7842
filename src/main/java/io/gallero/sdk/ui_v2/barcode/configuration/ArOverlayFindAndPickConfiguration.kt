/*
 * Holds the find-and-pick AR overlay settings: visibility, automatic selection, and polygon and
 * badge styling. A JSONObject is turned into a map and passed to the map constructor, which reads
 * each key or uses its default, and hands the nested polygon and badge maps to their own
 * constructors; toJson writes the same four keys back.
 */
package io.gallero.sdk.ui_v2.barcode.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Immutable
@Parcelize
data class ArOverlayFindAndPickConfiguration(
    var visible : Boolean = false,
    var automaticSelectionEnabled: Boolean = true,
    var polygon : FindAndPickArOverlayPolygonConfiguration = FindAndPickArOverlayPolygonConfiguration(),
    var badge : FindAndPickBadgeConfiguration = FindAndPickBadgeConfiguration()
) : Parcelable {

    // Missing keys fall back to the same defaults as the primary constructor.
    constructor(source: Map<String, Any?>) : this(
        visible = if (source.containsKey("visible")) source["visible"] as Boolean else false,
        automaticSelectionEnabled = if (source.containsKey("automaticSelectionEnabled")) source["automaticSelectionEnabled"] as Boolean else true,
        polygon = if (source.containsKey("polygon")) FindAndPickArOverlayPolygonConfiguration(source["polygon"] as Map<String, Any?>) else FindAndPickArOverlayPolygonConfiguration(),
        badge = if (source.containsKey("badge")) FindAndPickBadgeConfiguration(source["badge"] as Map<String, Any?>) else FindAndPickBadgeConfiguration(),
    )

    /**
     * Delegates through toMap, so it uses the same defaults and casts as the map constructor.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(json.toMap())

    @Throws(JSONException::class)
    fun toJson(): JSONObject = JSONObject().also { json ->
        json.put("visible", visible)
        json.put("automaticSelectionEnabled", automaticSelectionEnabled)
        // Nested settings are written as JSON objects under the keys the map constructor reads.
        json.put("polygon", polygon.toJson())
        json.put("badge", badge.toJson())
    }

    companion object {
        /**
         * Lets Java callers use default() on the class itself.
         */
        @JvmStatic
        fun default() = ArOverlayFindAndPickConfiguration()
    }
}
