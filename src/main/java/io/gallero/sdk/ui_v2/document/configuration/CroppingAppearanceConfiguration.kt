package io.gallero.sdk.ui_v2.document.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import io.gallero.sdk.ui_v2.common.NavigationBarMode
import io.gallero.sdk.ui_v2.common.OrientationLockMode
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.StatusBarMode
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Configuration of the look of the Cropping Screen.
 */
@Immutable
@Parcelize
data class CroppingAppearanceConfiguration(
    /**
     * Defines how the system status bar is presented. Defaults to [StatusBarMode.LIGHT].
     */
    var statusBarMode: StatusBarMode = StatusBarMode.LIGHT,
    /**
     * Defines how the system navigation bar is presented. Defaults to [NavigationBarMode.LIGHT].
     */
    var navigationBarMode: NavigationBarMode = NavigationBarMode.LIGHT,
    /**
     * Defines the background color of the top bar. Defaults to '?sbColorPrimary'.
     */
    var topBarBackgroundColor: GalleroColor = GalleroColor("?sbColorPrimary", isArgb = false),
    /**
     * Defines the background color of the bottom bar. Defaults to '?sbColorPrimary'.
     */
    var bottomBarBackgroundColor: GalleroColor = GalleroColor("?sbColorPrimary", isArgb = false),
    /**
     * Specifies an orientation lock for the screen. Defaults to [OrientationLockMode.NONE].
     */
    var orientationLockMode: OrientationLockMode = OrientationLockMode.NONE,
) : Parcelable {

    /**
     * Builds a [CroppingAppearanceConfiguration] from a [Map].
     */
    constructor(source: Map<String, Any?>) : this(
        if (source.containsKey("statusBarMode")) {
            // A key that is present but holds a null or non-string value fails this cast and
            // throws; only an absent key falls back to the default.
            StatusBarMode.fromJson(source.get("statusBarMode") as String)
        } else {
            // These fallbacks match the primary constructor defaults, so a map missing every key
            // gives the same result as default().
            StatusBarMode.LIGHT
        },
        if (source.containsKey("navigationBarMode")) {
            NavigationBarMode.fromJson(source.get("navigationBarMode") as String)
        } else {
            NavigationBarMode.LIGHT
        },
        if (source.containsKey("topBarBackgroundColor")) {
            // Parsed colors disallow transparency just like the defaults, whatever string the map
            // holds.
            GalleroColor(source.get("topBarBackgroundColor") as String, isArgb = false)
        } else {
            GalleroColor("?sbColorPrimary", isArgb = false)
        },
        if (source.containsKey("bottomBarBackgroundColor")) {
            GalleroColor(source.get("bottomBarBackgroundColor") as String, isArgb = false)
        } else {
            GalleroColor("?sbColorPrimary", isArgb = false)
        },
        if (source.containsKey("orientationLockMode")) {
            OrientationLockMode.fromJson(source.get("orientationLockMode") as String)
        } else {
            OrientationLockMode.NONE
        },
    )

    /**
     * Builds a [CroppingAppearanceConfiguration] from a [JSONObject].
     */
    constructor(json: JSONObject) : this(json.toMap())

    /**
     * Returns current [CroppingAppearanceConfiguration] in a JSON format.
     */
    fun toJson(): JSONObject {
        // Keys match those read by the map constructor, so output from here can be passed back to
        // the JSONObject constructor.
        return JSONObject().apply {
            put("statusBarMode", statusBarMode.toJsonName())
            put("navigationBarMode", navigationBarMode.toJson())
            // Only the hex string is written; allowTransparent is not stored, and reading it back
            // always sets it to false.
            put("topBarBackgroundColor", topBarBackgroundColor.hexString)
            put("bottomBarBackgroundColor", bottomBarBackgroundColor.hexString)
            put("orientationLockMode", orientationLockMode.toJson())
        }
    }

    companion object {
        /**
         * Creates default [CroppingAppearanceConfiguration]
         */
        @JvmStatic
        fun default() = CroppingAppearanceConfiguration()
    }
}
