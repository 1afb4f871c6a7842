/*
 * Holds every option of the barcode scanner screen in one data object: colours, texts, top bar,
 * action bar buttons, view finder, user guidance, the camera permission screen, camera and
 * recognizer settings, the scanning use case, sound, vibration and timeouts. An instance comes
 * from one of three places: the primary constructor's hard-coded defaults, default(), or a
 * JSONObject that is turned into a Map and read key by key, with a default for each key that is
 * missing. toJson goes the other way. It writes each property under the same key the Map
 * constructor reads, and each nested part serializes itself. @Parcelize lets the object travel in
 * a Parcel, and its var properties let a caller adjust a built instance before handing it on.
 */
package io.gallero.sdk.ui_v2.barcode.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import io.gallero.sdk.ui_v2.common.ActionBarConfiguration
import io.gallero.sdk.ui_v2.common.AspectRatio
import io.gallero.sdk.ui_v2.common.BackgroundStyle
import io.gallero.sdk.ui_v2.common.ButtonConfiguration
import io.gallero.sdk.ui_v2.common.CameraConfiguration
import io.gallero.sdk.ui_v2.common.CameraPermissionScreen
import io.gallero.sdk.ui_v2.common.FinderCorneredStyle
import io.gallero.sdk.ui_v2.common.ForegroundStyle
import io.gallero.sdk.ui_v2.common.IconStyle
import io.gallero.sdk.ui_v2.common.Palette
import io.gallero.sdk.ui_v2.common.RoundButton
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.Sound
import io.gallero.sdk.ui_v2.common.SoundType
import io.gallero.sdk.ui_v2.common.StatusBarMode
import io.gallero.sdk.ui_v2.common.StyledText
import io.gallero.sdk.ui_v2.common.Timeouts
import io.gallero.sdk.ui_v2.common.TopBarConfiguration
import io.gallero.sdk.ui_v2.common.TopBarMode
import io.gallero.sdk.ui_v2.common.UserGuidanceConfiguration
import io.gallero.sdk.ui_v2.common.Vibration
import io.gallero.sdk.ui_v2.common.ViewFinderConfiguration
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Immutable
@Parcelize
data class BarcodeScannerConfiguration(
    val version: String = "1.0",
    val screen: String = "BarcodeScanner",
    var palette: Palette = Palette(
        GalleroColor("#C8193C", false),
        GalleroColor("#F5F5F5", false),
        GalleroColor("#FF3737", false),
        GalleroColor("#4EFFB4", false),
        GalleroColor("#FFCE5C", false),
        GalleroColor("#FFEDEE", false),
        GalleroColor("#F5F5F5", false),
        GalleroColor("#FFFFFF", false),
        GalleroColor("#C8193C", false),
        GalleroColor("#FFFFFF", false),
        GalleroColor("#EFEFEF", false),
        GalleroColor("#707070", false),
        GalleroColor("#000000", false),
        GalleroColor("#00000026", false),
        GalleroColor("#0000007A", false),
        GalleroColor("#000000A3", false)
    ),
    var localization: BarcodeTextLocalization = BarcodeTextLocalization(),
    var backgroundColor: GalleroColor = GalleroColor("?sbColorSurfaceLow", false),
    var topBar: TopBarConfiguration = TopBarConfiguration(
        title = StyledText(text = "?topBarTitle", color = GalleroColor("?sbColorOnPrimary", false)),
        mode = TopBarMode.SOLID,
        statusBarMode = StatusBarMode.LIGHT,
        backgroundColor = GalleroColor("?sbColorPrimary", false),
        cancelButton = ButtonConfiguration(
            visible = true,
            text = "?topBarCancelButton",
            background = BackgroundStyle(
                GalleroColor("#00000000", false),
                GalleroColor("#00000000", false),
                0.0
            ),
            foreground = ForegroundStyle(
                true,
                GalleroColor("?sbColorOnPrimary", false),
                false
            )
        ),
    ),
    var actionBar: ActionBarConfiguration = ActionBarConfiguration(
        flashButton = RoundButton(
            visible = true,
            backgroundColor = GalleroColor("?sbColorSurfaceHigh", false),
            foregroundColor = GalleroColor("?sbColorOnPrimary", false),
            activeBackgroundColor = GalleroColor("?sbColorWarning", false),
            activeForegroundColor = GalleroColor("#1C1B1F", false)
        ),
        zoomButton = RoundButton(
            visible = true,
            backgroundColor = GalleroColor("?sbColorSurfaceHigh", false),
            foregroundColor = GalleroColor("?sbColorOnPrimary", false),
            activeBackgroundColor = GalleroColor("?sbColorSurfaceHigh", false),
            activeForegroundColor = GalleroColor("?sbColorOnPrimary", false)
        ),
        flipCameraButton = RoundButton(
            visible = true,
            backgroundColor = GalleroColor("?sbColorSurfaceHigh", false),
            foregroundColor = GalleroColor("?sbColorOnPrimary", false),
            activeBackgroundColor = GalleroColor("?sbColorSurfaceHigh", false),
            activeForegroundColor = GalleroColor("?sbColorOnPrimary", false)
        ),
    ),
    var viewFinder: ViewFinderConfiguration = ViewFinderConfiguration(
        visible = true,
        style = FinderCorneredStyle(
            strokeColor = GalleroColor("?sbColorSurface", false),
            strokeWidth = 2.0,
            cornerRadius = 10.0
        ),
        overlayColor = GalleroColor("?sbColorSurfaceLow", false),
        aspectRatio = AspectRatio(width = 1.0, height = 1.0)
    ),
    var userGuidance: UserGuidanceConfiguration = UserGuidanceConfiguration(
        visible = true,
        title = StyledText(text = "?userGuidance", color = GalleroColor("?sbColorOnPrimary", false)),
        background = BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("?sbColorSurfaceLow", false), 0.0),
    ),
    var cameraPermission: CameraPermissionScreen = CameraPermissionScreen(
        statusBarMode = StatusBarMode.DARK,
        background = GalleroColor("?sbColorSurface", false),
        iconBackground = GalleroColor("?sbColorOutline", false),
        icon = IconStyle(
            visible = true,
            color = GalleroColor("?sbColorOnSurface", false)
        ),
        enableCameraButton = ButtonConfiguration(
            visible = true,
            text = "?cameraPermissionEnableCameraButton",
            background = BackgroundStyle(
                GalleroColor("?sbColorPrimary", false),
                GalleroColor("?sbColorPrimary", false),
                0.0
            ),
            foreground = ForegroundStyle(
                false,
                GalleroColor("?sbColorOnPrimary", false),
                false
            )
        ),
        closeButton = ButtonConfiguration(
            visible = true,
            text = "?cameraPermissionCloseButton",
            background = BackgroundStyle(
                GalleroColor("#00000000", false),
                GalleroColor("#00000000", false),
                0.0
            ),
            foreground = ForegroundStyle(
                false,
                GalleroColor("?sbColorPrimary", false),
                false
            )
        ),
        enableCameraTitle = StyledText(
            text = "?cameraPermissionEnableCameraTitle",
            color = GalleroColor("?sbColorOnSurface", false),
        ),
        enableCameraExplanation = StyledText(
            text = "?cameraPermissionEnableCameraExplanation",
            color = GalleroColor("?sbColorOnSurfaceVariant", false),
        ),
    ),
    var cameraConfiguration: CameraConfiguration = CameraConfiguration(),
    var recognizerConfiguration: BarcodeRecognizerConfiguration = BarcodeRecognizerConfiguration(),
    var useCase: BarcodeUseCase = SingleScanningMode(),
    var sound: Sound = Sound(true, SoundType.MODERN_BEEP),
    var vibration: Vibration = Vibration(true),
    var timeouts: Timeouts = Timeouts(0, 0)
) : Parcelable {
    // Returns 0 under the Parcelable contract, which means the parcel holds no file descriptors or
    // other special objects that need a flag. The parcel writing and the CREATOR are generated by
    // @Parcelize, so nothing else has to be written by hand for parceling.
    override fun describeContents() = 0

    // Holds only the factory below. There is no shared instance, so callers never hold a common
    // mutable object.
    companion object {
        @JvmStatic
        fun default() = BarcodeScannerConfiguration()
    }

    // Converts the JSONObject with toMap and delegates to the Map constructor, so JSON input
    // follows the same per-key fallback rules. @Throws declares JSONException for Java callers,
    // who must otherwise not expect a checked exception. A wrongly typed value surfaces from the
    // casts in the Map constructor as a ClassCastException, not as a JSONException. For example,
    // {"screen": 5} fails there, while {} produces the same values as default().
    @Throws(JSONException::class)
    constructor(json: JSONObject): this(json.toMap())

    // Each top-level key is optional. If a key is present, its value is parsed by the matching
    // type's Map constructor. If it is absent, the hard-coded default is used. An empty map
    // therefore yields a configuration equal to default(). A present key holding a value of the
    // wrong shape throws from the cast, for example a number under "version" or a string under
    // "palette". It is not replaced by the default. The fallback values repeat the primary
    // constructor defaults by hand. A default changed in only one place makes a map-built
    // configuration differ from default(). Palette colours are positional, so their order must
    // match in both places. Nested maps are cast unchecked to Map<String, Any?>. A nested map with
    // wrong entry types only fails later, inside the nested constructor. Strings beginning with
    // "?" are passed to GalleroColor and StyledText unchanged. They are not resolved here.
    constructor(source: Map<String, Any?>): this(
        version        = if (source.containsKey("version")) source["version"]  as String else "1.0",
        screen         = if (source.containsKey("screen"))  source["screen"]   as String else "BarcodeScanner",
        palette        = if (source.containsKey("palette"))  Palette(source["palette"] as Map<String, Any?>) else Palette(
            GalleroColor("#C8193C", false),
            GalleroColor("#F5F5F5", false),
            GalleroColor("#FF3737", false),
            GalleroColor("#4EFFB4", false),
            GalleroColor("#FFCE5C", false),
            GalleroColor("#FFEDEE", false),
            GalleroColor("#F5F5F5", false),
            GalleroColor("#FFFFFF", false),
            GalleroColor("#C8193C", false),
            GalleroColor("#FFFFFF", false),
            GalleroColor("#EFEFEF", false),
            GalleroColor("#707070", false),
            GalleroColor("#000000", false),
            GalleroColor("#00000026", false),
            GalleroColor("#0000007A", false),
            GalleroColor("#000000A3", false)
        ),
        localization   = if (source.containsKey("localization"))  BarcodeTextLocalization(source["localization"] as Map<String, Any?>) else BarcodeTextLocalization(),
        backgroundColor = if (source.containsKey("backgroundColor"))  GalleroColor(source["backgroundColor"] as String, false) else GalleroColor("?sbColorSurfaceLow", false),
        topBar         = if (source.containsKey("topBar"))  TopBarConfiguration(source["topBar"] as Map<String, Any?>) else TopBarConfiguration(
            title = StyledText(text = "?topBarTitle", color = GalleroColor("?sbColorOnPrimary", false)),
            mode = TopBarMode.SOLID,
            statusBarMode = StatusBarMode.LIGHT,
            backgroundColor = GalleroColor("?sbColorPrimary", false),
            cancelButton = ButtonConfiguration(
                visible = true,
                text = "?topBarCancelButton",
                background = BackgroundStyle(
                    GalleroColor("#00000000", false),
                    GalleroColor("#00000000", false),
                    0.0
                ),
                foreground = ForegroundStyle(
                    true,
                    GalleroColor("?sbColorOnPrimary", false),
                    false
                )
            ),
        ),
        actionBar      = if (source.containsKey("actionBar"))  ActionBarConfiguration(source["actionBar"] as Map<String, Any?>) else ActionBarConfiguration(
            flashButton = RoundButton(
                visible = true,
                backgroundColor = GalleroColor("?sbColorSurfaceHigh", false),
                foregroundColor = GalleroColor("?sbColorOnPrimary", false),
                activeBackgroundColor = GalleroColor("?sbColorWarning", false),
                activeForegroundColor = GalleroColor("#1C1B1F", false)
            ),
            zoomButton = RoundButton(
                visible = true,
                backgroundColor = GalleroColor("?sbColorSurfaceHigh", false),
                foregroundColor = GalleroColor("?sbColorOnPrimary", false),
                activeBackgroundColor = GalleroColor("?sbColorSurfaceHigh", false),
                activeForegroundColor = GalleroColor("?sbColorOnPrimary", false)
            ),
            flipCameraButton = RoundButton(
                visible = true,
                backgroundColor = GalleroColor("?sbColorSurfaceHigh", false),
                foregroundColor = GalleroColor("?sbColorOnPrimary", false),
                activeBackgroundColor = GalleroColor("?sbColorSurfaceHigh", false),
                activeForegroundColor = GalleroColor("?sbColorOnPrimary", false)
            ),
        ),
        viewFinder     = if (source.containsKey("viewFinder"))  ViewFinderConfiguration(source["viewFinder"] as Map<String, Any?>) else ViewFinderConfiguration(
            visible = true,
            style = FinderCorneredStyle(
                strokeColor = GalleroColor("?sbColorSurface", false),
                strokeWidth = 2.0,
                cornerRadius = 10.0
            ),
            overlayColor = GalleroColor("?sbColorSurfaceLow", false),
            aspectRatio = AspectRatio(width = 1.0, height = 1.0)
        ),
        userGuidance  = if (source.containsKey("userGuidance"))  UserGuidanceConfiguration(source["userGuidance"] as Map<String, Any?>) else
            UserGuidanceConfiguration(
                visible = true,
                title = StyledText(text = "?userGuidance", color = GalleroColor("?sbColorOnPrimary", false)),
                background = BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("?sbColorSurfaceLow", false), 0.0),
            ),
        cameraPermission = if (source.containsKey("cameraPermission")) CameraPermissionScreen(source["cameraPermission"] as Map<String, Any?>)
        else CameraPermissionScreen(
            statusBarMode = StatusBarMode.DARK,
            background = GalleroColor("?sbColorSurface", false),
            iconBackground = GalleroColor("?sbColorOutline", false),
            icon = IconStyle(visible = true, color = GalleroColor("?sbColorOnSurface", false)),
            enableCameraButton = ButtonConfiguration(
                visible = true,
                text = "?cameraPermissionEnableCameraButton",
                background = BackgroundStyle(
                    GalleroColor("?sbColorPrimary", false),
                    GalleroColor("?sbColorPrimary", false),
                    0.0
                ),
                foreground = ForegroundStyle(
                    false,
                    GalleroColor("?sbColorOnPrimary", false),
                    false
                )
            ),
            closeButton = ButtonConfiguration(
                visible = true,
                text = "?cameraPermissionCloseButton",
                background = BackgroundStyle(
                    GalleroColor("#00000000", false),
                    GalleroColor("#00000000", false),
                    0.0
                ),
                foreground = ForegroundStyle(
                    false,
                    GalleroColor("?sbColorPrimary", false),
                    false
                )
            ),
            enableCameraTitle = StyledText(
                text = "?cameraPermissionEnableCameraTitle",
                color = GalleroColor("?sbColorOnSurface", false),
            ),
            enableCameraExplanation = StyledText(
                text = "?cameraPermissionEnableCameraExplanation",
                color = GalleroColor("?sbColorOnSurfaceVariant", false),
            ),
        ),
        cameraConfiguration      = if (source.containsKey("cameraConfiguration"))  CameraConfiguration(source["cameraConfiguration"] as Map<String, Any?>) else
            CameraConfiguration(),
        recognizerConfiguration  = if (source.containsKey("recognizerConfiguration"))  BarcodeRecognizerConfiguration(source["recognizerConfiguration"] as Map<String, Any?>) else BarcodeRecognizerConfiguration(),
        useCase = if (source.containsKey("useCase"))  BarcodeUseCase.invoke(source["useCase"] as Map<String, Any?>) else SingleScanningMode(),
        sound = if (source.containsKey("sound"))  Sound(source["sound"] as Map<String, Any?>) else Sound(true, SoundType.MODERN_BEEP),
        vibration = if (source.containsKey("vibration"))  Vibration(source["vibration"] as Map<String, Any?>) else Vibration(true),
        timeouts = if (source.containsKey("timeouts"))  Timeouts(source["timeouts"] as Map<String, Any?>) else Timeouts(0, 0)
    )

    // Builds a fresh JSONObject on each call and fills it inside apply, so the object itself is
    // the return value. Every one of the sixteen properties is written, defaults included, which
    // makes the output complete rather than a list of changes. Each key matches one the Map
    // constructor checks with containsKey, so no property is dropped between the two. The nested
    // parts are serialized by their own toJson or toJsonObject methods, and any exception they
    // raise passes straight out of this method.
    @Throws(JSONException::class)
    fun toJson() = JSONObject().apply {
        // Written as a plain string because the Map constructor reads "version" with an unchecked
        // cast to String.
        put("version",             version)
        // Also a plain string. The Map constructor casts it to String and falls back to
        // "BarcodeScanner" only when the key is absent, never when the value is wrong.
        put("screen",              screen)
        // The palette is written as a nested object, the shape the Map constructor passes to
        // Palette(Map).
        put("palette",             palette.toJson())
        // Written as a nested object. On the way back in, BarcodeTextLocalization(Map) reads it,
        // and an absent key falls back to BarcodeTextLocalization().
        put("localization",        localization.toJson())
        // Unlike the other visual parts, this colour is written as a string through hexString, not
        // as a nested object, because the Map constructor reads "backgroundColor" as a String and
        // wraps it in GalleroColor with false as the second argument.
        put("backgroundColor",     backgroundColor.hexString)
        // Written as a nested object. It is rebuilt through TopBarConfiguration(Map) when the key
        // is present.
        put("topBar",              topBar.toJson())
        // Covers all three round buttons, since they sit in one nested object under this key.
        put("actionBar",           actionBar.toJson())
        // The finder style, overlay colour and aspect ratio travel together in this one object.
        put("viewFinder",          viewFinder.toJson())
        put("userGuidance",        userGuidance.toJson())
        put("cameraPermission",    cameraPermission.toJson())
        // This part goes through toJsonObject while every other nested part uses toJson. A rename
        // of either method has to keep the two sides consistent, and the Map constructor reads
        // this key back with CameraConfiguration(Map).
        put("cameraConfiguration", cameraConfiguration.toJsonObject())
        put("recognizerConfiguration", recognizerConfiguration.toJson())
        // useCase is declared as BarcodeUseCase, so what is written depends on the subtype
        // actually stored, which is SingleScanningMode by default. When reading, the Map
        // constructor does not call a subtype constructor directly. It rebuilds the value through
        // BarcodeUseCase.invoke.
        put("useCase",             useCase.toJson())
        // Sound keeps its enabled flag and SoundType together in one nested object.
        put("sound",               sound.toJson())
        put("vibration",           vibration.toJson())
        // Written last, but the Map constructor reads keys by name, so the order of these put
        // calls does not affect parsing.
        put("timeouts",            timeouts.toJson())
    }
}
