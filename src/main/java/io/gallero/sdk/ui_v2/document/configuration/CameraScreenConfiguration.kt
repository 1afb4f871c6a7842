/*
 * Holds every setting of the document scanner's camera screen and moves it between three forms:
 * Kotlin objects with built-in defaults, loosely typed maps, and JSON. The primary constructor
 * supplies a default for each of the nineteen properties. The map constructor uses the same
 * default wherever a key is missing, and passes each nested map to that property type's own map
 * constructor. The JSONObject constructor turns JSON into a map and sends it down the same path.
 * toJson writes every property back under the same keys, so its output can be read again by the
 * JSONObject constructor.
 */
package io.gallero.sdk.ui_v2.document.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import io.gallero.sdk.ui_v2.common.AspectRatio
import io.gallero.sdk.ui_v2.common.BackgroundStyle
import io.gallero.sdk.ui_v2.common.ButtonConfiguration
import io.gallero.sdk.ui_v2.common.CameraPermissionScreen
import io.gallero.sdk.ui_v2.common.ForegroundStyle
import io.gallero.sdk.ui_v2.common.IconButton
import io.gallero.sdk.ui_v2.common.IconStyle
import io.gallero.sdk.ui_v2.common.GalleroAlertDialog
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.StatusBarMode
import io.gallero.sdk.ui_v2.common.StyledText
import io.gallero.sdk.ui_v2.common.Timeouts
import io.gallero.sdk.ui_v2.common.UserGuidanceConfiguration
import io.gallero.sdk.ui_v2.common.Vibration
import io.gallero.sdk.ui_v2.common.ViewFinderConfiguration
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Configuration for the camera screen.
 * When built from a map, every property is optional and the default value is applied when absent.
 * @property acknowledgement configuration for the acknowledgement
 * @property introduction configuration for introduction
 * @property scanAssistanceOverlay configuration for scan assistance overlay
 * @property cameraPermission configuration for camera permission screen
 * @property topBarTitle configuration for top bar title
 * @property topBarIntroButton configuration for introduction button in top bar
 * @property topBarBackButton configuration for back button in top bar
 * @property topUserGuidance configuration for top user guidance
 * @property userGuidance configuration for scanner user guidance
 * @property backgroundColor color of the background
 * @property cameraConfiguration camera configuration
 * @property polygon configuration for document polygon
 * @property bottomBar configuration for bottom bar
 * @property viewFinder configuration for view finder
 * @property captureFeedback configuration for capture feedback
 * @property vibration configuration for vibration
 * @property timeouts configuration for timeouts
 * @property limitReachedAlertDialog configuration for the limit reached alert dialog
 * @property cancelAlertDialog configuration for the cancel alert dialog
 */
@Parcelize
@Immutable
data class CameraScreenConfiguration(
    var acknowledgement: AcknowledgementScreenConfiguration = AcknowledgementScreenConfiguration(),
    var introduction: IntroductionScreenConfiguration = IntroductionScreenConfiguration(),
    var scanAssistanceOverlay: ScanAssistanceOverlay = ScanAssistanceOverlay(),
    var cameraPermission: CameraPermissionScreen = CameraPermissionScreen(
        StatusBarMode.DARK,
        GalleroColor("?sbColorSurface", false),
        GalleroColor("?sbColorOutline", false),
        IconStyle(true, GalleroColor("?sbColorOnSurface", false)),
        ButtonConfiguration(
            true,
            "?cameraPermissionEnableCameraButton",
            "?accessibilityDescriptionCameraPermissionEnableCameraButton",
            BackgroundStyle(GalleroColor("?sbColorPrimary", false), GalleroColor("?sbColorPrimary", false), 0.0),
            ForegroundStyle(false, GalleroColor("?sbColorOnPrimary", false), false),
        ),
        ButtonConfiguration(
            true,
            "?cameraPermissionCloseButton",
            "?accessibilityDescriptionCameraPermissionCloseButton",
            BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("#00000000", false), 0.0),
            ForegroundStyle(false, GalleroColor("?sbColorPrimary", false), false),
        ),
        StyledText(
            text = "?cameraPermissionEnableCameraTitle",
            color = GalleroColor("?sbColorOnSurface", false),
        ),
        StyledText(
            text = "?cameraPermissionEnableCameraExplanation",
            color = GalleroColor("?sbColorOnSurfaceVariant", false),
        ),
    ),
    var topBarTitle: StyledText = StyledText(
        text = "?cameraTopBarTitle",
        color = GalleroColor("?sbColorOnPrimary", false),
    ),
    var topBarIntroButton: IconButton = IconButton(
        color = GalleroColor("?sbColorOnPrimary", false),
        accessibilityDescription = "?accessibilityDescriptionCameraTopBarIntroButton",
    ),
    var topBarBackButton: ButtonConfiguration = ButtonConfiguration(
        true,
        "?cameraTopBarCancelButtonTitle",
        "?accessibilityDescriptionCameraTopBarCancelButton",
        BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("#00000000", false), 0.0),
        ForegroundStyle(true, GalleroColor("?sbColorOnPrimary", false), false),
    ),
    var topUserGuidance: UserGuidanceConfiguration = UserGuidanceConfiguration(
        false,
        title = StyledText(
            text = "?cameraTopGuidance",
            color = GalleroColor("?sbColorOnPrimary", false),
        ),
    ),
    var userGuidance: DocumentScannerUserGuidance = DocumentScannerUserGuidance(),
    var backgroundColor: GalleroColor = GalleroColor("#000000FF", false),
    var cameraConfiguration: DocumentScannerCameraConfiguration = DocumentScannerCameraConfiguration(),
    var polygon: DocumentPolygonConfiguration = DocumentPolygonConfiguration(),
    var bottomBar: CameraBottomBar = CameraBottomBar(),
    var viewFinder: ViewFinderConfiguration = ViewFinderConfiguration(
        false,
        aspectRatio = AspectRatio(21.0, 29.0),
    ),
    var captureFeedback: CaptureFeedback = CaptureFeedback(),
    var vibration: Vibration = Vibration(true),
    var timeouts: Timeouts = Timeouts(0, 0),
    var limitReachedAlertDialog: GalleroAlertDialog = GalleroAlertDialog(
        title = StyledText(
            text = "?cameraLimitReachedAlertTitle",
            color = GalleroColor("?sbColorOnSurface", false),
        ),
        subtitle = StyledText(
            text = "?cameraLimitReachedAlertSubtitle",
            color = GalleroColor("?sbColorOnSurfaceVariant", false),
        ),
        actionButton = ButtonConfiguration(
            text = "?cameraLimitReachedOkButtonTitle",
            accessibilityDescription = "?accessibilityDescriptionCameraLimitReachedOkButton",
            background = BackgroundStyle(
                fillColor = GalleroColor("?sbColorPrimary", false),
                strokeWidth = 0.0,
            ),
            foreground = ForegroundStyle(
                color = GalleroColor("?sbColorOnPrimary", false),
            ),
        ),
        cancelButton = ButtonConfiguration(false),
    ),
    var cancelAlertDialog: GalleroAlertDialog = GalleroAlertDialog(
        title = StyledText(
            text = "?cameraCancelAlertTitle",
            color = GalleroColor("?sbColorOnSurface", false),
        ),
        subtitle = StyledText(
            text = "?cameraCancelAlertSubtitle",
            color = GalleroColor("?sbColorOnSurfaceVariant", false),
        ),
        okButton = ButtonConfiguration(
            text = "?cameraCancelYesButtonTitle",
            accessibilityDescription = "?accessibilityDescriptionCameraCancelYesButton",
            background = BackgroundStyle(
                fillColor = GalleroColor("?sbColorPrimary", false),
                strokeWidth = 0.0,
            ),
            foreground = ForegroundStyle(
                color = GalleroColor("?sbColorOnPrimary", false),
            ),
        ),
        cancelButton = ButtonConfiguration(
            text = "?cameraCancelNoButtonTitle",
            accessibilityDescription = "?accessibilityDescriptionCameraCancelNoButton",
            background = BackgroundStyle(
                fillColor = GalleroColor("#00000000", false),
                strokeWidth = 0.0,
            ),
            foreground = ForegroundStyle(
                color = GalleroColor("?sbColorPrimary", false),
            ),
        ),
    ),
) : Parcelable {
    // For each of the nineteen keys, a presence check picks between two paths: parse the value
    // with the nested type's own map constructor, or fall back to the default the primary
    // constructor uses. Keys the code does not name are ignored. For example, a map holding only
    // "vibration" parses that one property and gives the other eighteen their defaults. The test
    // is containsKey, not a null check. A key that is present but mapped to null reaches the cast,
    // and the cast throws instead of falling back to the default.
    constructor(source: Map<String, Any?>) : this(
        acknowledgement = if (source.containsKey("acknowledgement")) {
            // The cast to Map<String, Any?> is unchecked because of type erasure. At runtime it
            // only confirms that the value is some Map, and any other type throws
            // ClassCastException. Wrong key or value types inside the map only fail later, within
            // the nested constructor.
            AcknowledgementScreenConfiguration(source["acknowledgement"] as Map<String, Any?>)
        } else {
            // This fallback must stay equal to the primary constructor's default for
            // acknowledgement, so that a missing key gives the same value as
            // CameraScreenConfiguration().
            AcknowledgementScreenConfiguration()
        },
        introduction = if (source.containsKey("introduction")) {
            IntroductionScreenConfiguration(source["introduction"] as Map<String, Any?>)
        } else {
            IntroductionScreenConfiguration()
        },
        scanAssistanceOverlay = if (source.containsKey("scanAssistanceOverlay")) {
            ScanAssistanceOverlay(source["scanAssistanceOverlay"] as Map<String, Any?>)
        } else {
            ScanAssistanceOverlay()
        },
        cameraPermission = if (source.containsKey("cameraPermission")) {
            // A supplied map replaces the whole permission screen. Its fields are not merged with
            // the screen-specific default below; anything the map omits gets whatever
            // CameraPermissionScreen's own map constructor chooses.
            CameraPermissionScreen(source["cameraPermission"] as Map<String, Any?>)
        } else {
            // This repeats the primary constructor's cameraPermission default, argument by
            // argument and in the same positional order. When editing, change both copies, or a
            // map without "cameraPermission" will differ from a default-built instance.
            CameraPermissionScreen(
                StatusBarMode.DARK,
                GalleroColor("?sbColorSurface", false),
                GalleroColor("?sbColorOutline", false),
                IconStyle(true, GalleroColor("?sbColorOnSurface", false)),
                ButtonConfiguration(
                    true,
                    "?cameraPermissionEnableCameraButton",
                    "?accessibilityDescriptionCameraPermissionEnableCameraButton",
                    BackgroundStyle(
                        GalleroColor("?sbColorPrimary", false),
                        GalleroColor("?sbColorPrimary", false),
                        0.0,
                    ),
                    ForegroundStyle(false, GalleroColor("?sbColorOnPrimary", false), false),
                ),
                ButtonConfiguration(
                    true,
                    "?cameraPermissionCloseButton",
                    "?accessibilityDescriptionCameraPermissionCloseButton",
                    BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("#00000000", false), 0.0),
                    ForegroundStyle(false, GalleroColor("?sbColorPrimary", false), false),
                ),
                StyledText(
                    text = "?cameraPermissionEnableCameraTitle",
                    color = GalleroColor("?sbColorOnSurface", false),
                ),
                StyledText(
                    text = "?cameraPermissionEnableCameraExplanation",
                    color = GalleroColor("?sbColorOnSurfaceVariant", false),
                ),
            )
        },
        topBarTitle = if (source.containsKey("topBarTitle")) {
            // The same no-merge rule applies here. A "topBarTitle" map that gives only text does
            // not inherit the "?sbColorOnPrimary" color below, because that color exists only in
            // this fallback branch.
            StyledText(source["topBarTitle"] as Map<String, Any?>)
        } else {
            StyledText(
                text = "?cameraTopBarTitle",
                color = GalleroColor("?sbColorOnPrimary", false),
            )
        },
        topBarIntroButton = if (source.containsKey("topBarIntroButton")) {
            IconButton(source["topBarIntroButton"] as Map<String, Any?>)
        } else {
            IconButton(
                color = GalleroColor("?sbColorOnPrimary", false),
                accessibilityDescription = "?accessibilityDescriptionCameraTopBarIntroButton",
            )
        },
        topBarBackButton = if (source.containsKey("topBarBackButton")) {
            // toJson writes this property with toJsonObject rather than toJson. A round trip
            // therefore depends on ButtonConfiguration's map constructor accepting what
            // toJsonObject produces.
            ButtonConfiguration(source["topBarBackButton"] as Map<String, Any?>)
        } else {
            ButtonConfiguration(
                true,
                "?cameraTopBarCancelButtonTitle",
                "?accessibilityDescriptionCameraTopBarCancelButton",
                BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("#00000000", false), 0.0),
                ForegroundStyle(true, GalleroColor("?sbColorOnPrimary", false), false),
            )
        },
        topUserGuidance = if (source.containsKey("topUserGuidance")) {
            UserGuidanceConfiguration(source["topUserGuidance"] as Map<String, Any?>)
        } else {
            UserGuidanceConfiguration(
                false,
                title = StyledText(
                    text = "?cameraTopGuidance",
                    color = GalleroColor("?sbColorOnPrimary", false),
                ),
            )
        },
        userGuidance = if (source.containsKey("userGuidance")) {
            // Like the other nested types, DocumentScannerUserGuidance is built either from its
            // own map or from its no-argument defaults; nothing else from the outer map is passed
            // in.
            DocumentScannerUserGuidance(source["userGuidance"] as Map<String, Any?>)
        } else {
            DocumentScannerUserGuidance()
        },
        backgroundColor = if (source.containsKey("backgroundColor")) {
            // Unlike the other properties, backgroundColor is read as a plain String rather than a
            // nested map, matching toJson, which writes it with getHexString(). A non-String value
            // throws ClassCastException. The second GalleroColor argument is always false here, as
            // in the default, whatever the input holds.
            GalleroColor(source["backgroundColor"] as String, false)
        } else {
            // This fallback matches the primary default string exactly. It is also what a map
            // without "backgroundColor" yields, even though toJson always writes that key.
            GalleroColor("#000000FF", false)
        },
        cameraConfiguration = if (source.containsKey("cameraConfiguration")) {
            DocumentScannerCameraConfiguration(source["cameraConfiguration"] as Map<String, Any?>)
        } else {
            DocumentScannerCameraConfiguration()
        },
        polygon = if (source.containsKey("polygon")) {
            DocumentPolygonConfiguration(source["polygon"] as Map<String, Any?>)
        } else {
            DocumentPolygonConfiguration()
        },
        bottomBar = if (source.containsKey("bottomBar")) {
            CameraBottomBar(source["bottomBar"] as Map<String, Any?>)
        } else {
            CameraBottomBar()
        },
        viewFinder = if (source.containsKey("viewFinder")) {
            // A viewFinder map is parsed on its own, so the 21.0 by 29.0 aspect ratio used below
            // does not apply unless the map repeats it.
            ViewFinderConfiguration(source["viewFinder"] as Map<String, Any?>)
        } else {
            // The positional false fills the first parameter. The named aspectRatio leaves every
            // other ViewFinderConfiguration parameter at that type's own default, the same as in
            // the primary constructor.
            ViewFinderConfiguration(
                false,
                aspectRatio = AspectRatio(21.0, 29.0),
            )
        },
        captureFeedback = if (source.containsKey("captureFeedback")) {
            CaptureFeedback(source["captureFeedback"] as Map<String, Any?>)
        } else {
            CaptureFeedback()
        },
        vibration = if (source.containsKey("vibration")) {
            Vibration(source["vibration"] as Map<String, Any?>)
        } else {
            // The fallback is Vibration(true), the same as the primary default. Both copies need
            // to change together.
            Vibration(true)
        },
        timeouts = if (source.containsKey("timeouts")) {
            Timeouts(source["timeouts"] as Map<String, Any?>)
        } else {
            // The fallback is Timeouts(0, 0), the same as the primary default. Both copies need to
            // change together.
            Timeouts(0, 0)
        },
        limitReachedAlertDialog = if (source.containsKey("limitReachedAlertDialog")) {
            // The limit-reached dialog is parsed into the same GalleroAlertDialog type as the
            // cancel dialog, but the two defaults fill different slots, as the fallbacks show.
            GalleroAlertDialog(source["limitReachedAlertDialog"] as Map<String, Any?>)
        } else {
            // This default sets actionButton and passes ButtonConfiguration(false) as
            // cancelButton, while the cancel dialog's default sets okButton and a full
            // cancelButton instead. Keep the named slots distinct when editing either dialog, or
            // the defaults will no longer match the primary constructor's.
            GalleroAlertDialog(
                title = StyledText(
                    text = "?cameraLimitReachedAlertTitle",
                    color = GalleroColor("?sbColorOnSurface", false),
                ),
                subtitle = StyledText(
                    text = "?cameraLimitReachedAlertSubtitle",
                    color = GalleroColor("?sbColorOnSurfaceVariant", false),
                ),
                actionButton = ButtonConfiguration(
                    text = "?cameraLimitReachedOkButtonTitle",
                    accessibilityDescription = "?accessibilityDescriptionCameraLimitReachedOkButton",
                    background = BackgroundStyle(
                        fillColor = GalleroColor("?sbColorPrimary", false),
                        strokeWidth = 0.0,
                    ),
                    foreground = ForegroundStyle(
                        color = GalleroColor("?sbColorOnPrimary", false),
                    ),
                ),
                cancelButton = ButtonConfiguration(false),
            )
        },
        cancelAlertDialog = if (source.containsKey("cancelAlertDialog")) {
            // A provided cancelAlertDialog map likewise replaces all four parts of the dialog
            // default below, not just the parts it mentions.
            GalleroAlertDialog(source["cancelAlertDialog"] as Map<String, Any?>)
        } else {
            // This is the last duplicated default. With it, all nineteen fallbacks in this
            // constructor mirror the primary constructor's default arguments one for one.
            GalleroAlertDialog(
                title = StyledText(
                    text = "?cameraCancelAlertTitle",
                    color = GalleroColor("?sbColorOnSurface", false),
                ),
                subtitle = StyledText(
                    text = "?cameraCancelAlertSubtitle",
                    color = GalleroColor("?sbColorOnSurfaceVariant", false),
                ),
                okButton = ButtonConfiguration(
                    text = "?cameraCancelYesButtonTitle",
                    accessibilityDescription = "?accessibilityDescriptionCameraCancelYesButton",
                    background = BackgroundStyle(
                        fillColor = GalleroColor("?sbColorPrimary", false),
                        strokeWidth = 0.0,
                    ),
                    foreground = ForegroundStyle(
                        color = GalleroColor("?sbColorOnPrimary", false),
                    ),
                ),
                cancelButton = ButtonConfiguration(
                    text = "?cameraCancelNoButtonTitle",
                    accessibilityDescription = "?accessibilityDescriptionCameraCancelNoButton",
                    background = BackgroundStyle(
                        fillColor = GalleroColor("#00000000", false),
                        strokeWidth = 0.0,
                    ),
                    foreground = ForegroundStyle(
                        color = GalleroColor("?sbColorPrimary", false),
                    ),
                ),
            )
        },
    )

    // Delegates to the map constructor after toMap. For the casts above to succeed, toMap must
    // produce Map values for nested objects and leave "backgroundColor" a String. Keys missing
    // from the JSON get defaults, exactly as on the map path.
    constructor(json: JSONObject): this(json.toMap())

    // Each property becomes one entry, produced by that property's own serializer. All nineteen
    // keys are always written, so reading the result back through the JSONObject constructor takes
    // every parse branch and none of the defaults.
    fun toJson(): JSONObject {
        val json = JSONObject()
        // put on a fresh JSONObject replaces any earlier value under the same key, so the order of
        // these calls does not change the result.
        json.put("acknowledgement", acknowledgement.toJson())
        json.put("introduction", introduction.toJson())
        json.put("scanAssistanceOverlay", scanAssistanceOverlay.toJson())
        json.put("cameraPermission", cameraPermission.toJson())
        json.put("topBarTitle", topBarTitle.toJson())
        json.put("topBarIntroButton", topBarIntroButton.toJson())
        // This property uses toJsonObject, the only one here that does not call toJson. Keep that
        // name if ButtonConfiguration's serializer is touched.
        json.put("topBarBackButton", topBarBackButton.toJsonObject())
        json.put("topUserGuidance", topUserGuidance.toJson())
        json.put("userGuidance", userGuidance.toJson())
        // Only the hex string is stored. The second GalleroColor argument is not written, which
        // matches the map constructor rebuilding this color with false.
        json.put("backgroundColor", backgroundColor.hexString)
        json.put("cameraConfiguration", cameraConfiguration.toJson())
        json.put("polygon", polygon.toJson())
        json.put("bottomBar", bottomBar.toJson())
        json.put("viewFinder", viewFinder.toJson())
        json.put("captureFeedback", captureFeedback.toJson())
        json.put("vibration", vibration.toJson())
        json.put("timeouts", timeouts.toJson())
        json.put("limitReachedAlertDialog", limitReachedAlertDialog.toJson())
        // The last key written pairs with the last branch of the map constructor. Adding a
        // property means adding a key here, a branch there, and a primary-constructor default.
        json.put("cancelAlertDialog", cancelAlertDialog.toJson())
        // The returned object is created on each call, so the caller may add to it without
        // affecting other calls to toJson.
        return json
    }

    // @Parcelize generates the Parcelable code from the primary-constructor properties alone. The
    // companion and the secondary constructors take no part in parceling.
    companion object {
        /**
         * Create a `CameraScreenConfiguration` with default configurations
         */
        @JvmStatic
        fun default(): CameraScreenConfiguration {
            // Each call returns a new instance built only from the primary constructor defaults.
            // Its values are the same as those from CameraScreenConfiguration(emptyMap<String,
            // Any?>()), as long as the duplicated fallbacks are kept in step. @JvmStatic lets Java
            // callers write CameraScreenConfiguration.default() without going through the
            // Companion.
            return CameraScreenConfiguration()
        }
    }
}
