/*
 * Holds the DocumentFlow's status and navigation bar modes, top and bottom bar colors and
 * orientation lock as a parcelable value, and converts it to and from JSON. A JSONObject is first
 * turned into a map by toMap and handed to the map constructor. That constructor gives each absent
 * key the same default the primary constructor uses, while toJson always writes all five keys.
 */
package io.gallero.sdk.ui_v2.document.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import io.gallero.sdk.ui_v2.common.NavigationBarMode
import io.gallero.sdk.ui_v2.common.OrientationLockMode
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.StatusBarMode
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

/**
 * Configuration for the appearance of the DocumentFlow.
 *
 * @param statusBarMode The status bar mode, defaults to [StatusBarMode.LIGHT].
 * @param navigationBarMode The navigation bar mode, defaults to [NavigationBarMode.LIGHT].
 * @param topBarBackgroundColor The top bar background color, defaults to `GalleroColor("?sbColorPrimary")`.
 * @param bottomBarBackgroundColor The bottom bar background color, defaults to `GalleroColor("?sbColorPrimary")`.
 * @param orientationLockMode The orientation lock mode, defaults to [OrientationLockMode.NONE].
 */
@Parcelize
@Immutable
data class DocumentFlowAppearanceConfiguration(

    var statusBarMode: StatusBarMode = StatusBarMode.LIGHT,

    var navigationBarMode: NavigationBarMode = NavigationBarMode.LIGHT,

    var topBarBackgroundColor: GalleroColor = GalleroColor("?sbColorPrimary", false),

    var bottomBarBackgroundColor: GalleroColor = GalleroColor("?sbColorPrimary", false),

    var orientationLockMode: OrientationLockMode = OrientationLockMode.NONE

) : Parcelable {

    /**
     * Each key is only checked for presence, so a key that is present with a null or non-string
     * value fails the cast with an exception rather than falling back to its default.
     */
    constructor(source: Map<String, Any?>) :
            this(
                if (source.containsKey("statusBarMode")) {
                    StatusBarMode.fromJson(source["statusBarMode"] as String)
                } else {
                    StatusBarMode.LIGHT
                },
                if (source.containsKey("navigationBarMode")) {
                    NavigationBarMode.fromJson(source["navigationBarMode"] as String)
                } else {
                    NavigationBarMode.LIGHT
                },
                if (source.containsKey("topBarBackgroundColor")) {
                    // The given color string is passed on unchanged, with false as the second
                    // argument, the same flag the default colors use.
                    GalleroColor(source["topBarBackgroundColor"] as String, false)
                } else {
                    GalleroColor("?sbColorPrimary", false)
                },
                if (source.containsKey("bottomBarBackgroundColor")) {
                    GalleroColor(source["bottomBarBackgroundColor"] as String, false)
                } else {
                    GalleroColor("?sbColorPrimary", false)
                },
                if (source.containsKey("orientationLockMode")) {
                    OrientationLockMode.fromJson(source["orientationLockMode"] as String)
                } else {
                    OrientationLockMode.NONE
                }
            )

    /**
     * Converts the JSON object to a map and delegates to the map constructor, so missing keys
     * receive their defaults there.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject) :
            this(
                json.toMap()
            )

    /**
     * The three modes are written through their own JSON name functions, while both colors are
     * written as their hexString value rather than the string they were built from.
     */
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        return JSONObject()
            .put("statusBarMode", statusBarMode.toJsonName())
            .put("navigationBarMode", navigationBarMode.toJson())
            .put("topBarBackgroundColor", topBarBackgroundColor.hexString)
            .put("bottomBarBackgroundColor", bottomBarBackgroundColor.hexString)
            .put("orientationLockMode", orientationLockMode.toJson())
    }

    companion object {
        /**
         * Returns a configuration with every field at its default, the same as calling the
         * no-argument constructor.
         */
        @JvmStatic
        fun default() = DocumentFlowAppearanceConfiguration()
    }
}
