/*
 * Holds the badge styles for the partially scanned, rejected and completed states and converts
 * them to and from JSON. A JSONObject passes through toMap into the map constructor. That
 * constructor builds each BadgeStyle from its nested map when the key exists, and otherwise from
 * the same default as the primary constructor. toJson writes the three keys back using each
 * style's own toJson.
 */
package io.gallero.sdk.ui_v2.barcode.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import io.gallero.sdk.ui_v2.common.BackgroundStyle
import io.gallero.sdk.ui_v2.common.BadgeStyle
import io.gallero.sdk.ui_v2.common.GalleroColor
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

/**
 * The three defaults differ only in the second BackgroundStyle color; the flag, the first
 * background color, the 0.0 value and the last BadgeStyle color are shared.
 */
@Immutable
@Parcelize
data class FindAndPickBadgeConfiguration(
    var partiallyScanned: BadgeStyle = BadgeStyle(
        true,
        BackgroundStyle(
            GalleroColor("#FFFFFF30", false),
            GalleroColor("?sbColorWarning", false),
            0.0
        ),
        GalleroColor("?sbColorOnSurface", false)
    ),

    var rejected: BadgeStyle = BadgeStyle(
        true,
        BackgroundStyle(
            GalleroColor("#FFFFFF30", false),
            GalleroColor("?sbColorNegative", false),
            0.0
        ),
        GalleroColor("?sbColorOnSurface", false)
    ),

    var completed: BadgeStyle = BadgeStyle(
        true,
        BackgroundStyle(
            GalleroColor("#FFFFFF30", false),
            GalleroColor("?sbColorPositive", false),
            0.0
        ),
        GalleroColor("?sbColorOnSurface", false)
    ),
) : Parcelable {

    /**
     * A missing key yields the default, but a key mapped to null or to a non-map value throws at
     * the cast. An empty map therefore gives the same values as default_().
     */
    constructor(source: Map<String, Any?>) : this(
        partiallyScanned = if (source.containsKey("partiallyScanned")) BadgeStyle(source["partiallyScanned"] as Map<String, Any?>) else BadgeStyle(
            true,
            BackgroundStyle(
                GalleroColor("#FFFFFF30", false),
                GalleroColor("?sbColorWarning", false),
                0.0
            ),
            GalleroColor("?sbColorOnSurface", false)
        ),

        rejected = if (source.containsKey("rejected")) BadgeStyle(source["rejected"] as Map<String, Any?>) else BadgeStyle(
            true,
            BackgroundStyle(
                GalleroColor("#FFFFFF30", false),
                GalleroColor("?sbColorNegative", false),
                0.0
            ),
            GalleroColor("?sbColorOnSurface", false)
        ),

        completed = if (source.containsKey("completed")) BadgeStyle(source["completed"] as Map<String, Any?>) else BadgeStyle(
            true,
            BackgroundStyle(
                GalleroColor("#FFFFFF30", false),
                GalleroColor("?sbColorPositive", false),
                0.0
            ),
            GalleroColor("?sbColorOnSurface", false)
        )
    )

    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(source = json.toMap())

    /**
     * Every field is written, so feeding the result back through the JSONObject constructor
     * restores all three styles, as far as each style's own conversion round-trips.
     */
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("partiallyScanned", partiallyScanned.toJson())
        json.put("rejected", rejected.toJson())
        json.put("completed", completed.toJson())
        return json
    }

    companion object {
        @JvmStatic
        fun default_(): FindAndPickBadgeConfiguration {
            return FindAndPickBadgeConfiguration()
        }
    }
}
