/*
 * Holds the settings for single barcode scanning: whether a confirmation sheet is shown, the
 * sheet's colors, title and subtitle texts, submit and cancel buttons, the barcode info mapping
 * and the AR overlay. An instance can be built in three ways: from the primary constructor's
 * defaults, from a string-keyed Map, or from a JSONObject, which is first turned into a Map.
 * toJson writes every field under the same key the Map constructor reads, so the JSON it produces
 * can be fed back through the JSONObject constructor. Nested settings are built and serialized by
 * their own types' Map constructors and toJson or toJsonObject methods.
 */
package io.gallero.sdk.ui_v2.barcode.configuration

import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import io.gallero.sdk.ui_v2.common.BackgroundStyle
import io.gallero.sdk.ui_v2.common.BadgeStyle
import io.gallero.sdk.ui_v2.common.ButtonConfiguration
import io.gallero.sdk.ui_v2.common.ForegroundStyle
import io.gallero.sdk.ui_v2.common.PolygonStyle
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.StyledText
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

/**
 * The default values are written out twice, once here and once in the Map constructor's else
 * branches. When a default changes, both places must change together. Otherwise a Map with a
 * missing key would give a different value than SingleScanningMode() does. Every property is a
 * var, so copies made with copy() or by reading a Map can be changed field by field after they are
 * built.
 */
@Immutable
@Parcelize
data class SingleScanningMode(
    var confirmationSheetEnabled: Boolean = false,
    var barcodeImageVisible: Boolean = true,
    var sheetColor: GalleroColor = GalleroColor("?sbColorSurface", false),
    var dividerColor: GalleroColor = GalleroColor("?sbColorOutline", false),
    var modalOverlayColor: GalleroColor = GalleroColor("?sbColorModalOverlay", false),
    var barcodeTitle: StyledText = StyledText(text = "BARCODE_TITLE", color = GalleroColor("?sbColorOnSurface", false)),
    var barcodeSubtitle: StyledText = StyledText(text = "BARCODE_SUBTITLE", color = GalleroColor("?sbColorOnSurfaceVariant", false)),
    var submitButton: ButtonConfiguration = ButtonConfiguration(
        visible = true,
        text = "?sheetSubmitButton",
        background = BackgroundStyle(
            fillColor = GalleroColor("?sbColorPrimary", false),
            strokeColor = GalleroColor("?sbColorPrimary", false),
            strokeWidth = 1.0
        ),
        foreground = ForegroundStyle(
            iconVisible = true,
            color = GalleroColor("?sbColorOnPrimary", false)
        )
    ),
    var cancelButton: ButtonConfiguration = ButtonConfiguration(
        visible = true,
        text = "?singleModeConfirmationCancelButton",
        background = BackgroundStyle(
            fillColor = GalleroColor("#00000000", false),
            strokeColor = GalleroColor("#00000000", false),
            strokeWidth = 1.0
        ),
        foreground = ForegroundStyle(
            iconVisible = false,
            color = GalleroColor("?sbColorPrimary", false)
        )
    ),
    var barcodeInfoMapping: BarcodeInfoMapping = BarcodeInfoMapping(
        sheetColor = GalleroColor("?sbColorSurface", false),
        dividerColor = GalleroColor("?sbColorOutline", false),
        modalOverlayColor = GalleroColor("?sbColorModalOverlay", false),
        loadingMessage = StyledText(text = "?barcodeInfoMappingLoadingMessage", color = GalleroColor("?sbColorPrimary", false)),
        errorState = BarcodeItemErrorState(
            StyledText(text = "?barcodeInfoMappingErrorStateTitle", color = GalleroColor("?sbColorOnSurface", false)),
            StyledText(text = "?barcodeInfoMappingErrorStateSubtitle", color = GalleroColor("?sbColorOnSurfaceVariant", false)),
            ButtonConfiguration(
                visible = true,
                text = "?barcodeInfoMappingErrorStateRetryButton",
                background = BackgroundStyle(
                    GalleroColor("?sbColorPrimary", false),
                    GalleroColor("?sbColorPrimary", false),
                    1.0
                ),
                foreground = ForegroundStyle(
                    iconVisible = true,
                    color = GalleroColor("?sbColorOnPrimary", false)
                )
            ),
            ButtonConfiguration(
                text = "?barcodeInfoMappingErrorStateCancelButton",
                background = BackgroundStyle(
                    GalleroColor("#00000000", false),
                    GalleroColor("#00000000", false),
                    1.0
                ),
                foreground = ForegroundStyle(
                    iconVisible = false,
                    color = GalleroColor("?sbColorPrimary", false)
                )
            )
        )
    ),
    var arOverlay: ArOverlayGeneralConfiguration = ArOverlayGeneralConfiguration(
        false,
        BadgeStyle(
            true,
            BackgroundStyle(GalleroColor("#000000FF", false), GalleroColor("?sbColorPositive", false), 0.0),
            GalleroColor("?sbColorOnSurface", false)
        ),
        false,
        BarcodeItemInfoPosition.BELOW,
        ArOverlayPolygonConfiguration(
            true,
            PolygonStyle(GalleroColor("?sbColorSurface", false), GalleroColor("#00000000", false), 3.0, 5.0),
            PolygonStyle(GalleroColor("?sbColorPositive", false), GalleroColor("#00000000", false), 3.0, 5.0)
        ),
        BarcodeItemConfiguration(
            true,
            StyledText(text = "BARCODE_TITLE", color = GalleroColor("?sbColorOnSurface", false)),
            StyledText(text = "BARCODE_SUBTITLE", color = GalleroColor("?sbColorOnSurfaceVariant", false)),
            StyledText(text = "BARCODE_TITLE", color = GalleroColor("?sbColorOnSurface", false)),
            StyledText(true, "BARCODE_SUBTITLE", GalleroColor("?sbColorOnSurfaceVariant", false), false),
            PolygonStyle(GalleroColor("?sbColorPositive", false), GalleroColor("?sbColorPositive", false), 1.0, 5.0),
            PolygonStyle(GalleroColor("?sbColorSurface", false), GalleroColor("?sbColorSurface", false), 1.0, 5.0)
        )
    )
) : BarcodeUseCase() {

    // The type tag for this BarcodeUseCase. toJson writes the same literal under "_type" rather
    // than reading this property, so the two strings must stay identical. The Map constructor
    // never reads "_type" back.
    override val _type: String = "SingleScanningMode"

    // Each key is checked with containsKey. A missing key gives the same default as the primary
    // constructor, and keys it does not know are ignored. A key that is present must hold a value
    // of the expected type, because the unchecked cast throws on null or a wrong type rather than
    // falling back to the default. For example, {"confirmationSheetEnabled": true, "sheetColor":
    // "#FF0000FF"} gives confirmationSheetEnabled true and sheetColor GalleroColor("#FF0000FF",
    // false), and all other fields keep their defaults. Nested entries must be Maps, which are
    // passed on to the nested types' own Map constructors.
    constructor(source: Map<String, Any?>) : this(
        confirmationSheetEnabled = if (source.containsKey("confirmationSheetEnabled")) source["confirmationSheetEnabled"] as Boolean else false,
        barcodeImageVisible = if (source.containsKey("barcodeImageVisible")) source["barcodeImageVisible"] as Boolean else true,
        sheetColor = if (source.containsKey("sheetColor")) GalleroColor(source["sheetColor"] as String, false) else GalleroColor("?sbColorSurface", false),
        dividerColor = if (source.containsKey("dividerColor")) GalleroColor(source["dividerColor"] as String, false) else GalleroColor("?sbColorOutline", false),
        modalOverlayColor = if (source.containsKey("modalOverlayColor")) GalleroColor(source["modalOverlayColor"] as String, false) else GalleroColor("?sbColorModalOverlay", false),
        barcodeTitle = if (source.containsKey("barcodeTitle")) StyledText(source["barcodeTitle"] as Map<String, Any?>) else StyledText(text = "BARCODE_TITLE", color = GalleroColor("?sbColorOnSurface", false)),
        barcodeSubtitle = if (source.containsKey("barcodeSubtitle")) StyledText(source["barcodeSubtitle"] as Map<String, Any?>) else StyledText(text = "BARCODE_SUBTITLE", color = GalleroColor("?sbColorOnSurfaceVariant", false)),
        submitButton = if (source.containsKey("submitButton")) ButtonConfiguration(source["submitButton"] as Map<String, Any?>) else
            ButtonConfiguration(
                visible = true,
                text = "?sheetSubmitButton",
                background = BackgroundStyle(
                    fillColor = GalleroColor("?sbColorPrimary", false),
                    strokeColor = GalleroColor("?sbColorPrimary", false),
                    strokeWidth = 1.0
                ),
                foreground = ForegroundStyle(
                    iconVisible = true,
                    color = GalleroColor("?sbColorOnPrimary", false)
                )
            ),
        cancelButton = if (source.containsKey("cancelButton")) ButtonConfiguration(source["cancelButton"] as Map<String, Any?>) else ButtonConfiguration(
            visible = true,
            text = "?singleModeConfirmationCancelButton",
            background = BackgroundStyle(
                fillColor = GalleroColor("#00000000", false),
                strokeColor = GalleroColor("#00000000", false),
                strokeWidth = 1.0
            ),
            foreground = ForegroundStyle(
                iconVisible = false,
                color = GalleroColor("?sbColorPrimary", false)
            )
        ),
        barcodeInfoMapping = if (source.containsKey("barcodeInfoMapping")) BarcodeInfoMapping(source["barcodeInfoMapping"] as Map<String, Any?>) else BarcodeInfoMapping(
            sheetColor = GalleroColor("?sbColorSurface", false),
            dividerColor = GalleroColor("?sbColorOutline", false),
            modalOverlayColor = GalleroColor("?sbColorModalOverlay", false),
            loadingMessage = StyledText(text = "?barcodeInfoMappingLoadingMessage", color = GalleroColor("?sbColorPrimary", false)),
            errorState = BarcodeItemErrorState(
                StyledText(text = "?barcodeInfoMappingErrorStateTitle", color = GalleroColor("?sbColorOnSurface", false)),
                StyledText(text = "?barcodeInfoMappingErrorStateSubtitle", color = GalleroColor("?sbColorOnSurfaceVariant", false)),
                ButtonConfiguration(
                    visible = true,
                    text = "?barcodeInfoMappingErrorStateRetryButton",
                    background = BackgroundStyle(
                        GalleroColor("?sbColorPrimary", false),
                        GalleroColor("?sbColorPrimary", false),
                        1.0
                    ),
                    foreground = ForegroundStyle(
                        iconVisible = true,
                        color = GalleroColor("?sbColorOnPrimary", false)
                    )
                ),
                ButtonConfiguration(
                    text = "?barcodeInfoMappingErrorStateCancelButton",
                    background = BackgroundStyle(
                        GalleroColor("#00000000", false),
                        GalleroColor("#00000000", false),
                        1.0
                    ),
                    foreground = ForegroundStyle(
                        iconVisible = false,
                        color = GalleroColor("?sbColorPrimary", false)
                    )
                )
            )
        ),
        arOverlay = if (source.containsKey("arOverlay")) ArOverlayGeneralConfiguration(source["arOverlay"] as Map<String, Any?>) else ArOverlayGeneralConfiguration(
            false,
            BadgeStyle(
                true,
                BackgroundStyle(GalleroColor("#000000FF", false), GalleroColor("?sbColorPositive", false), 0.0),
                GalleroColor("?sbColorOnSurface", false)
            ),
            false,
            BarcodeItemInfoPosition.BELOW,
            ArOverlayPolygonConfiguration(
                true,
                PolygonStyle(GalleroColor("?sbColorSurface", false), GalleroColor("#00000000", false), 3.0, 5.0),
                PolygonStyle(GalleroColor("?sbColorPositive", false), GalleroColor("#00000000", false), 3.0, 5.0)
            ),
            BarcodeItemConfiguration(
                true,
                StyledText(text = "BARCODE_TITLE", color = GalleroColor("?sbColorOnSurface", false)),
                StyledText(text = "BARCODE_SUBTITLE", color = GalleroColor("?sbColorOnSurfaceVariant", false)),
                StyledText(text = "BARCODE_TITLE", color = GalleroColor("?sbColorOnSurface", false)),
                StyledText(true, "BARCODE_SUBTITLE", GalleroColor("?sbColorOnSurfaceVariant", false), false),
                PolygonStyle(GalleroColor("?sbColorPositive", false), GalleroColor("?sbColorPositive", false), 1.0, 5.0),
                PolygonStyle(GalleroColor("?sbColorSurface", false), GalleroColor("?sbColorSurface", false), 1.0, 5.0)
            )
        ),
    )

    // This relies on toMap giving Map<String, Any?> values for nested objects such as barcodeTitle
    // or arOverlay, since the Map constructor casts those entries to Map. Colors must come through
    // as Strings and flags as Booleans.
    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(json.toMap())

    // Builds a new JSONObject on each call and does not change this instance. Every key written
    // here is one the Map constructor reads, so parsing the result with the JSONObject constructor
    // rebuilds the same field values, given that the nested types round-trip too.
    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        val json = JSONObject()
        // The type tag is written first so readers of the JSON can tell which BarcodeUseCase it
        // holds. The Map constructor skips this key.
        json.put(
            "_type", "SingleScanningMode"
        )
        // Booleans are put as they are, and the Map constructor casts them back with as Boolean.
        // Writing a string such as "true" here would make that cast throw.
        json.put(
            "confirmationSheetEnabled", confirmationSheetEnabled
        )
        json.put(
            "barcodeImageVisible", barcodeImageVisible
        )
        // Colors are stored as their hex string, and the map constructor reads them back as a
        // String into GalleroColor with parsingColorFailed set to false. Whatever hexString
        // produces must be accepted there.
        json.put(
            "sheetColor", sheetColor.hexString
        )
        // The divider color takes the same hex string path as sheetColor above.
        json.put(
            "dividerColor", dividerColor.hexString
        )
        // The overlay color is written as a hex string and read back through GalleroColor(String,
        // false).
        json.put(
            "modalOverlayColor", modalOverlayColor.hexString
        )
        // StyledText serializes itself as a nested object. On the way back this becomes the Map
        // that StyledText's Map constructor expects.
        json.put(
            "barcodeTitle", barcodeTitle.toJson()
        )
        json.put(
            "barcodeSubtitle", barcodeSubtitle.toJson()
        )
        // ButtonConfiguration is serialized with toJsonObject, not toJson like the other nested
        // types. Its Map constructor is what reads the nested object back.
        json.put(
            "submitButton", submitButton.toJsonObject()
        )
        // The cancel button uses the same toJsonObject and Map path as the submit button.
        json.put(
            "cancelButton", cancelButton.toJsonObject()
        )
        // The info mapping writes its colors, loading message and error state into one nested
        // object, which BarcodeInfoMapping's Map constructor reads back.
        json.put(
            "barcodeInfoMapping", barcodeInfoMapping.toJson()
        )
        // The AR overlay's badge, polygon and item settings are nested under one key. On read they
        // are handed as a single Map to ArOverlayGeneralConfiguration.
        json.put(
            "arOverlay", arOverlay.toJson()
        )
        // Every field of this class is written above. A field added later must be put here and
        // also read in the Map constructor, or it will be lost on a round trip.
        return json
    }

    companion object {
        @JvmStatic
        @Suppress("UNUSED")
        fun default(): SingleScanningMode {
            // Each call returns a new instance, so changing its var fields does not affect other
            // callers.
            return SingleScanningMode()
        }
    }
}
