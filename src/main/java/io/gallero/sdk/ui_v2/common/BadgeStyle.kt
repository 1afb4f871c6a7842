/*
 * Describes a badge's visibility, background and text color as an immutable, parcelable value,
 * built from defaults or a loosely typed map and written back out as JSON with the background as a
 * nested object.
 */
package io.gallero.sdk.ui_v2.common

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * The visual style of a badge.
 */
@Parcelize
@Immutable
data class BadgeStyle(

    /** Whether the badge is visible or not. */
    val visible: Boolean = true,

    /** The background style. */
    val background: BackgroundStyle = BackgroundStyle(),

    /** The foreground (text) color */
    val foregroundColor: GalleroColor = GalleroColor("?sbColorOnSurface", false),

    ): Parcelable {

    companion object {}

    /**
     * A missing key gives the default, while a key present with null throws on the cast.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(source: Map<String,Any?>) : this(
        visible = if (source.containsKey("visible")) (source["visible"] as Boolean) else true,
background = if (source.containsKey("background")) BackgroundStyle(source["background"] as Map<String, Any?>) else BackgroundStyle(),
foregroundColor = if (source.containsKey("foregroundColor")) GalleroColor((source["foregroundColor"] as String), false) else GalleroColor("?sbColorOnSurface", false),
    )

    fun toJson(): JSONObject = JSONObject().apply {
        put("visible", visible)
        // Nested under the same key that the map constructor reads.
        put("background", background.toJson())
        put("foregroundColor", foregroundColor.hexString)
    }
}
