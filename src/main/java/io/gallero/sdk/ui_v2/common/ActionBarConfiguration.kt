/*
 * Holds the look of three round action bar buttons (flash, zoom, flip camera) as an immutable,
 * parcelable value. It can be built from defaults, or from a loosely typed map whose entries are
 * handed on to RoundButton's own map constructor, and it is turned back into JSON by nesting each
 * button's toJson output. The fallback defaults are written twice, in the primary and map
 * constructors, so a change to one must be copied to the other.
 */
package io.gallero.sdk.ui_v2.common

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * The configuration of the flash, zoom and flip camera buttons on the action bar.
 */
@Parcelize
@Immutable
data class ActionBarConfiguration(

    /** The configuration of the flash button. */
    val flashButton: RoundButton = RoundButton(true, backgroundColor = GalleroColor("?sbColorSurfaceHigh", false), foregroundColor = GalleroColor("?sbColorOnPrimary", false), activeBackgroundColor = GalleroColor("?sbColorWarning", false), activeForegroundColor = GalleroColor("#1C1B1F", false)),

    /** The configuration of the zoom button */
    val zoomButton: RoundButton = RoundButton(true, backgroundColor = GalleroColor("?sbColorSurfaceHigh", false), foregroundColor = GalleroColor("?sbColorOnPrimary", false), activeBackgroundColor = GalleroColor("?sbColorSurfaceHigh", false), activeForegroundColor = GalleroColor("?sbColorOnPrimary", false)),

    /** The configuration of the flip camera button */
    val flipCameraButton: RoundButton = RoundButton(true, backgroundColor = GalleroColor("?sbColorSurfaceHigh", false), foregroundColor = GalleroColor("?sbColorOnPrimary", false), activeBackgroundColor = GalleroColor("?sbColorSurfaceHigh", false), activeForegroundColor = GalleroColor("?sbColorOnPrimary", false)),

    ): Parcelable {

    /**
     * Empty, but gives extension functions a Companion to attach to.
     */
    companion object {}

    /**
     * Each absent key falls back to its default, while a present key holding null or a non-map
     * value throws on the cast instead. The generic cast is unchecked, so only the Map type itself
     * is checked here.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(source: Map<String,Any?>) : this(
        flashButton = if (source.containsKey("flashButton")) RoundButton(source["flashButton"] as Map<String, Any?>) else RoundButton(true, backgroundColor = GalleroColor("?sbColorSurfaceHigh", false), foregroundColor = GalleroColor("?sbColorOnPrimary", false), activeBackgroundColor = GalleroColor("?sbColorWarning", false), activeForegroundColor = GalleroColor("#1C1B1F", false)),
zoomButton = if (source.containsKey("zoomButton")) RoundButton(source["zoomButton"] as Map<String, Any?>) else RoundButton(true, backgroundColor = GalleroColor("?sbColorSurfaceHigh", false), foregroundColor = GalleroColor("?sbColorOnPrimary", false), activeBackgroundColor = GalleroColor("?sbColorSurfaceHigh", false), activeForegroundColor = GalleroColor("?sbColorOnPrimary", false)),
flipCameraButton = if (source.containsKey("flipCameraButton")) RoundButton(source["flipCameraButton"] as Map<String, Any?>) else RoundButton(true, backgroundColor = GalleroColor("?sbColorSurfaceHigh", false), foregroundColor = GalleroColor("?sbColorOnPrimary", false), activeBackgroundColor = GalleroColor("?sbColorSurfaceHigh", false), activeForegroundColor = GalleroColor("?sbColorOnPrimary", false)),
    )

    /**
     * Writes the same three keys that the map constructor reads, each holding a nested object.
     */
    fun toJson(): JSONObject = JSONObject().apply {
        put("flashButton", flashButton.toJson())
        put("zoomButton", zoomButton.toJson())
        put("flipCameraButton", flipCameraButton.toJson())
    }
}
