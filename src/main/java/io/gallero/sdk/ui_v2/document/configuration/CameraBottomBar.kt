/*
 * Holds the seven button settings of the camera screen's bottom bar and converts them to and from
 * key-value maps, JSON and parcels. Instances are built in one of three ways: with the primary
 * constructor's defaults, from a map, or from a JSONObject that is first turned into a map. Each
 * nested button converts itself, so this class only routes each key to the matching nested type.
 * toJson writes every key that the map constructor reads.
 */
package io.gallero.sdk.ui_v2.document.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import io.gallero.sdk.ui_v2.common.BackgroundStyle
import io.gallero.sdk.ui_v2.common.BarButtonConfiguration
import io.gallero.sdk.ui_v2.common.IconStyle
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.StyledText
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

/**
 * Compose treats instances as unchanging, so reassigning one of the var fields after the object
 * has reached a composable may not trigger recomposition; build a new instance with copy instead.
 */
@Immutable
@Parcelize
data class CameraBottomBar (
    var importButton: BarButtonConfiguration =
        BarButtonConfiguration(title = StyledText(false, "?cameraImportButtonTitle", GalleroColor("?sbColorOnPrimary", false)), accessibilityDescription = "?accessibilityDescriptionCameraImportButton", background = BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("#00000000", false), 0.0), icon = IconStyle(color = GalleroColor("?sbColorOnPrimary", false))),
    var autoSnappingModeButton: BarButtonConfiguration =
        BarButtonConfiguration(title = StyledText(false, "?cameraAutoSnapButtonTitle", GalleroColor("?sbColorOnPrimary", false)), accessibilityDescription = "?accessibilityDescriptionCameraAutoSnapButton", background = BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("#00000000", false), 0.0), icon = IconStyle(color = GalleroColor("?sbColorOnPrimary", false))),
    var manualSnappingModeButton: BarButtonConfiguration =
        BarButtonConfiguration(title = StyledText(false, "?cameraManualSnapButtonTitle", GalleroColor("?sbColorOnPrimary", false)), accessibilityDescription = "?accessibilityDescriptionCameraManualSnapButton", background = BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("#00000000", false), 0.0), icon = IconStyle(color = GalleroColor("?sbColorOnPrimary", false))),
    var shutterButton: ShutterButton =
        ShutterButton(accessibilityDescription = "?accessibilityDescriptionCameraShutterButton"),
    var torchOnButton: BarButtonConfiguration =
        BarButtonConfiguration(title = StyledText(false, "?cameraTorchOnButtonTitle", GalleroColor("?sbColorOnPrimary", false)), accessibilityDescription = "?accessibilityDescriptionCameraTorchOnButton", background = BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("#00000000", false), 0.0), icon = IconStyle(color = GalleroColor("?sbColorOnPrimary", false))),
    var torchOffButton: BarButtonConfiguration =
        BarButtonConfiguration(title = StyledText(false, "?cameraTorchOffButtonTitle", GalleroColor("?sbColorOnPrimary", false)), accessibilityDescription = "?accessibilityDescriptionCameraTorchOffButton", background = BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("#00000000", false), 0.0), icon = IconStyle(color = GalleroColor("?sbColorOnPrimary", false))),
    var previewButton: PreviewButton = PagePreviewMode(),

    ) : Parcelable {
    // Gives callers an entry point that does not depend on knowing the constructor's defaults.
    companion object {
        /**
         * Lets Java callers write CameraBottomBar.default() without going through Companion; each
         * call returns a fresh instance, so callers never share mutable state.
         */
        @JvmStatic
        fun default(): CameraBottomBar = CameraBottomBar()
    }
    // Whether a key is present, not what its value is, decides between parsing and the default. A
    // missing key falls back to the same default as the primary constructor, and keys the
    // constructor does not read are ignored. A key that is present but holds null, or a value that
    // is not a map, fails the unchecked cast and throws instead of falling back. For example, a
    // map holding only "shutterButton" parses that button and gives the other six fields their
    // defaults.
    constructor(source: Map<String, Any?>) : this(
        importButton = if(source.containsKey("importButton")) BarButtonConfiguration(source["importButton"] as Map<String, Any?>) else BarButtonConfiguration(title = StyledText(false, "?cameraImportButtonTitle", GalleroColor("?sbColorOnPrimary", false)), accessibilityDescription = "?accessibilityDescriptionCameraImportButton", background = BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("#00000000", false), 0.0), icon = IconStyle(color = GalleroColor("?sbColorOnPrimary", false))),
        autoSnappingModeButton = if(source.containsKey("autoSnappingModeButton")) BarButtonConfiguration(source["autoSnappingModeButton"] as Map<String, Any?>) else BarButtonConfiguration(title = StyledText(false, "?cameraAutoSnapButtonTitle", GalleroColor("?sbColorOnPrimary", false)), accessibilityDescription = "?accessibilityDescriptionCameraAutoSnapButton", background = BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("#00000000", false), 0.0), icon = IconStyle(color = GalleroColor("?sbColorOnPrimary", false))),
        manualSnappingModeButton = if(source.containsKey("manualSnappingModeButton")) BarButtonConfiguration(source["manualSnappingModeButton"] as Map<String, Any?>) else BarButtonConfiguration(title = StyledText(false, "?cameraManualSnapButtonTitle", GalleroColor("?sbColorOnPrimary", false)), accessibilityDescription = "?accessibilityDescriptionCameraManualSnapButton", background = BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("#00000000", false), 0.0), icon = IconStyle(color = GalleroColor("?sbColorOnPrimary", false))),
        shutterButton = if(source.containsKey("shutterButton")) ShutterButton(source["shutterButton"] as Map<String, Any?>) else ShutterButton(accessibilityDescription = "?accessibilityDescriptionCameraShutterButton"),
        torchOnButton = if(source.containsKey("torchOnButton")) BarButtonConfiguration(source["torchOnButton"] as Map<String, Any?>) else BarButtonConfiguration(title = StyledText(false, "?cameraTorchOnButtonTitle", GalleroColor("?sbColorOnPrimary", false)), accessibilityDescription = "?accessibilityDescriptionCameraTorchOnButton", background = BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("#00000000", false), 0.0), icon = IconStyle(color = GalleroColor("?sbColorOnPrimary", false))),
        torchOffButton = if(source.containsKey("torchOffButton")) BarButtonConfiguration(source["torchOffButton"] as Map<String, Any?>) else BarButtonConfiguration(title = StyledText(false, "?cameraTorchOffButtonTitle", GalleroColor("?sbColorOnPrimary", false)), accessibilityDescription = "?accessibilityDescriptionCameraTorchOffButton", background = BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("#00000000", false), 0.0), icon = IconStyle(color = GalleroColor("?sbColorOnPrimary", false))),
        previewButton = if(source.containsKey("previewButton")) PreviewButton(source["previewButton"] as Map<String, Any?>) else PagePreviewMode()
    )

    // JSON input is first converted with toMap and then passed to the map constructor, so the same
    // presence rules apply to JSON keys.
    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(source= json.toMap())
    
    // Writes all seven fields unconditionally, so reading the result back through the JSONObject
    // constructor finds every key and never uses a default.
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        // A new object is built on every call, so a returned result is never changed by later
        // edits to this instance.
        val json = JSONObject()
        // The key names written here must match the ones the map constructor checks, or the value
        // would be silently replaced by its default when read back.
        json.put("importButton", importButton.toJson())
        json.put("autoSnappingModeButton", autoSnappingModeButton.toJson())
        json.put("manualSnappingModeButton", manualSnappingModeButton.toJson())
        json.put("shutterButton", shutterButton.toJson())
        json.put("torchOnButton", torchOnButton.toJson())
        json.put("torchOffButton", torchOffButton.toJson())
        // previewButton is typed as PreviewButton, so the conversion to JSON depends on whichever
        // subtype it holds; reading it back goes through the PreviewButton map constructor.
        json.put("previewButton", previewButton.toJson())
        // Any JSONException from a nested toJson call passes through to the caller, as the Throws
        // annotation declares.
        return json
    }
}
