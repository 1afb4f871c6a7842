/*
 * Describes the colors, icon, buttons and texts of the screen shown when camera permission is
 * denied, as an immutable, parcelable value. It can be built directly, with every parameter
 * defaulted, or from a string-keyed map; toJson writes each field back under the same key the map
 * constructor reads. Icon, buttons and texts are converted through their own map constructors and
 * JSON methods, so this class only routes keys to them. Defaults appear in both constructors, so a
 * changed default must be edited in both places to keep the two paths in step.
 */
package io.gallero.sdk.ui_v2.common

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Parcelize generates the Parcelable implementation from the primary constructor properties, so a
 * new field must be declared there to survive parceling.
 */
@Parcelize @Immutable
data class CameraPermissionScreen(
    val statusBarMode: StatusBarMode = StatusBarMode.DARK,
    val background : GalleroColor = GalleroColor("?sbColorSurface", false),
    val iconBackground : GalleroColor = GalleroColor("?sbColorOutline", false),
    val icon : IconStyle = IconStyle(true, GalleroColor("?sbColorOnSurface", false)),
    val enableCameraButton: ButtonConfiguration = ButtonConfiguration(
        text = "Grant permission",
        background = BackgroundStyle(GalleroColor("?sbColorPrimary", false), GalleroColor("?sbColorPrimary", false), 0.0),
        foreground = ForegroundStyle(false, GalleroColor("?sbColorOnPrimary", false), false)
    ),
    val closeButton: ButtonConfiguration = ButtonConfiguration(
        text = "Close",
        background = BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("#00000000", false), 0.0),
        foreground = ForegroundStyle(false, GalleroColor("?sbColorPrimary", false), false)
    ),
    val enableCameraTitle : StyledText = StyledText(
        text = "Camera permission denied!",
        color = GalleroColor("?sbColorOnSurface", false)
    ),
    val enableCameraExplanation : StyledText = StyledText(
        text = "Please allow the usage of the camera to start the scanning process.",
        color = GalleroColor("?sbColorOnSurfaceVariant", false)
    )
): Parcelable {
    /**
     * Each key is read only if present; an absent key gives the same default as the primary
     * constructor. A key present with a null value, or with a value of another type, fails its
     * cast and throws instead of falling back. The nested map casts are unchecked, so the cast
     * itself only checks that the value is a Map. Example: mapOf("closeButton" to buttonMap)
     * builds closeButton from buttonMap and leaves the other seven fields at their defaults.
     */
    constructor(source: Map<String, Any?>) : this(
        statusBarMode = if (source.containsKey("statusBarMode")) StatusBarMode.fromJson(source["statusBarMode"] as String) else StatusBarMode.DARK,
        background = if (source.containsKey("background")) GalleroColor(source["background"] as String, false) else GalleroColor("?sbColorSurface", false),
        iconBackground = if (source.containsKey("iconBackground")) GalleroColor(source["iconBackground"] as String, false) else GalleroColor("?sbColorOutline", false),
        icon = if (source.containsKey("icon")) IconStyle(source["icon"] as Map<String, Any?>) else IconStyle(true, GalleroColor("?sbColorOnSurface", false)),
        enableCameraButton = if (source.containsKey("enableCameraButton")) ButtonConfiguration(source["enableCameraButton"] as Map<String, Any?>) else
            ButtonConfiguration(
                text = "Grant permission",
                background = BackgroundStyle(GalleroColor("?sbColorPrimary", false), GalleroColor("?sbColorPrimary", false), 0.0),
                foreground = ForegroundStyle(false, GalleroColor("?sbColorOnPrimary", false), false)
            ),
        closeButton = if (source.containsKey("closeButton")) ButtonConfiguration(source["closeButton"] as Map<String, Any?>) else
            ButtonConfiguration(
                text = "Close",
                background = BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("#00000000", false), 0.0),
                foreground = ForegroundStyle(false, GalleroColor("?sbColorPrimary", false), false)
            ),
        enableCameraTitle = if (source.containsKey("enableCameraTitle")) StyledText(source["enableCameraTitle"] as Map<String, Any?>) else StyledText(
            text = "Camera permission denied!",
            color = GalleroColor("?sbColorOnSurface", false)
        ),
        enableCameraExplanation = if (source.containsKey("enableCameraExplanation")) StyledText(source["enableCameraExplanation"] as Map<String, Any?>) else StyledText(
            text = "Please allow the usage of the camera to start the scanning process.",
            color = GalleroColor("?sbColorOnSurfaceVariant", false)
        )
    )

    fun toJson(): JSONObject {
        return JSONObject().apply {
            // Paired with StatusBarMode.fromJson in the map constructor, so both must agree on the
            // name format.
            put("statusBarMode", statusBarMode.toJsonName())
            put("background",  background.hexString)
            put("iconBackground", iconBackground.hexString)
            put("icon",icon.toJson())
            put("enableCameraButton", enableCameraButton.toJsonObject())
            put("closeButton", closeButton.toJsonObject())
            put("enableCameraTitle", enableCameraTitle.toJson())
            put("enableCameraExplanation", enableCameraExplanation.toJson())
        }
    }

    companion object
}
