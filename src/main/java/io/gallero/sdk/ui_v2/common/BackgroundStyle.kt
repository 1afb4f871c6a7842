package io.gallero.sdk.ui_v2.common

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * The custom color, stroke color and stroke size for UI elements.
 */
@Parcelize
@Immutable
data class BackgroundStyle(

    /** The custom stroke color of the shape. */
    var strokeColor: GalleroColor = GalleroColor("#FFFFFFFF", false),

    /** The custom fill color for a UI element. */
    var fillColor: GalleroColor = GalleroColor("#FFFFFF30", false),

    /** The custom stroke size of the shape. */
    var strokeWidth: Double = 2.0,

    ): Parcelable {

    companion object {}

    /**
     * Colors arrive as strings and are wrapped with the same flag as the defaults, and strokeWidth
     * accepts any Number. A null under a present key makes the cast throw.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(source: Map<String,Any?>) : this(
        strokeColor = if (source.containsKey("strokeColor")) GalleroColor((source["strokeColor"] as String), false) else GalleroColor("#FFFFFFFF", false),
fillColor = if (source.containsKey("fillColor")) GalleroColor((source["fillColor"] as String), false) else GalleroColor("#FFFFFF30", false),
strokeWidth = if (source.containsKey("strokeWidth")) (source["strokeWidth"] as Number).toDouble() else 2.0,
    )

    /**
     * Colors are written through hexString and are read back as strings by the map constructor.
     */
    fun toJson(): JSONObject = JSONObject().apply {
        put("strokeColor", strokeColor.hexString)
        put("fillColor", fillColor.hexString)
        put("strokeWidth", strokeWidth)
    }
}
