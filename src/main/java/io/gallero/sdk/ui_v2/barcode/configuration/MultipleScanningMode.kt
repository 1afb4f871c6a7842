/*
 * Holds the configuration for a scanning use case that collects several barcodes: a counting
 * delay, an empty-submission flag, a scanning mode, and nested sections for the sheet, its
 * content, the manual count edit dialog, barcode info mapping and the AR overlay. An instance can
 * be built three ways: the primary constructor with its defaults, a Map in which each missing key
 * falls back to a default, or a JSONObject that is turned into a Map and sent through that same
 * path. toJson writes every field back under the keys the Map constructor reads, plus a "_type"
 * entry. The default values appear twice, once in the primary constructor and once in the Map
 * constructor, so any change to a default must be made in both places.
 */
package io.gallero.sdk.ui_v2.barcode.configuration

import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import io.gallero.sdk.ui_v2.common.BackgroundStyle
import io.gallero.sdk.ui_v2.common.BadgeStyle
import io.gallero.sdk.ui_v2.common.BadgedButton
import io.gallero.sdk.ui_v2.common.ButtonConfiguration
import io.gallero.sdk.ui_v2.common.ForegroundStyle
import io.gallero.sdk.ui_v2.common.IconStyle
import io.gallero.sdk.ui_v2.common.PolygonStyle
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.StyledText
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Immutable
@Parcelize
data class MultipleScanningMode(
    var countingRepeatDelay: Int = 1000,
    var allowEmptySubmission: Boolean = false,
    var mode: MultipleBarcodesScanningMode = MultipleBarcodesScanningMode.COUNTING,
    var sheet: Sheet = Sheet(
        mode = SheetMode.COLLAPSED_SHEET,
        collapsedVisibleHeight = CollapsedVisibleHeight.SMALL,
        listButton = BadgedButton(
            backgroundColor = GalleroColor("?sbColorSurface", false),
            foregroundColor = GalleroColor("?sbColorPrimary", false),
            visible = true,
            badgeBackgroundColor = GalleroColor("?sbColorOnPrimary", false),
            badgeForegroundColor = GalleroColor("?sbColorSurfaceHigh", false),
        )
    ),
    var sheetContent: SheetContent = SheetContent(
        sheetColor = GalleroColor("?sbColorSurface", false),
        manualCountOutlineColor = GalleroColor("?sbColorOutline", false),
        dividerColor = GalleroColor("?sbColorOutline", false),
        title = StyledText(
            text = "?multipleModeSheetTitle",
            color = GalleroColor("?sbColorOnSurface", false),
        ),
        clearAllButton = ButtonConfiguration(
            visible = true,
            text = "?sheetClearAllButton",
            background = BackgroundStyle(
                fillColor = GalleroColor("#00000000", false),
                strokeColor = GalleroColor("#00000000", false),
                strokeWidth = 1.0
            ),
            foreground = ForegroundStyle(
                false,
                color = GalleroColor("?sbColorOnSurface", false),
                false
            )
        ),
        barcodeItemTitle = StyledText(
            true,
            text = "BARCODE_TITLE",
            color = GalleroColor("?sbColorOnSurface", false),
            false
        ),
        barcodeItemSubtitle = StyledText(
            true,
            text = "BARCODE_SUBTITLE",
            color = GalleroColor("?sbColorOnSurfaceVariant", false),
            false
        ),
        submitButton = ButtonConfiguration(
            visible = true,
            text = "?sheetSubmitButton",
            background = BackgroundStyle(
                fillColor = GalleroColor("#00000000", false),
                strokeColor = GalleroColor("#00000000", false),
                strokeWidth = 1.0
            ),
            foreground = ForegroundStyle(
                false,
                color = GalleroColor("?sbColorOnSurface", false),
                false
            )
        ),
        startScanningButton = ButtonConfiguration(
            visible = true,
            text = "?sheetStartScanningButton",
            background = BackgroundStyle(
                fillColor = GalleroColor("?sbColorPrimary", false),
                strokeColor = GalleroColor("?sbColorPrimary", false),
                strokeWidth = 1.0
            ),
            foreground = ForegroundStyle(
                false,
                color = GalleroColor("?sbColorOnPrimary", false),
                false
            )
        ),
        placeholderTitle = StyledText(
            true,
            text = "?sheetPlaceholderTitle",
            color = GalleroColor("?sbColorOnSurface", false),
            false
        ),
        placeholderSubtitle = StyledText(
            true,
            text = "?sheetPlaceholderSubtitle",
            color = GalleroColor("?sbColorOnSurfaceVariant", false),
            false
        ),
        swipeToDelete = SwipeToDelete(
            enabled = true,
            backgroundColor = GalleroColor("?sbColorNegative", false),
            iconColor = GalleroColor("?sbColorOnPrimary", false),
        )
    ),
    var manualCountEditDialog: ManualCountEditDialog = ManualCountEditDialog(
        sheetColor = GalleroColor("?sbColorSurface", false),
        dividerColor = GalleroColor("?sbColorOutline", false),
        modalOverlayColor = GalleroColor("?sbColorModalOverlay", false),
        title = StyledText(
            text = "?manualCountEditDialogTitle",
            color = GalleroColor("?sbColorOnSurface", false),
        ),
        info = StyledText(
            text = "?manualCountEditDialogInfo",
            color = GalleroColor("?sbColorOnSurfaceVariant", false),
        ),
        updateButton = ButtonConfiguration(
            visible = true,
            text = "?manualCountEditDialogUpdateButton",
            background = BackgroundStyle(
                fillColor = GalleroColor("?sbColorPrimary", false),
                strokeColor = GalleroColor("?sbColorPrimary", false),
                strokeWidth = 1.0
            ),
            foreground = ForegroundStyle(
                false,
                color = GalleroColor("?sbColorOnPrimary", false),
                false
            )
        ),
        cancelButton = ButtonConfiguration(
            visible = true,
            text = "?manualCountEditDialogCancelButton",
            background = BackgroundStyle(
                fillColor = GalleroColor("#00000000", false),
                strokeColor = GalleroColor("#00000000", false),
                strokeWidth = 1.0
            ),
            foreground = ForegroundStyle(
                false,
                color = GalleroColor("?sbColorPrimary", false),
                false
            )
        ),
        clearTextButton = IconStyle(
            visible = true,
            color = GalleroColor("?sbColorOnSurfaceVariant", false)
        )
    ),
    var barcodeInfoMapping: BarcodeInfoMapping = BarcodeInfoMapping(
        sheetColor = GalleroColor("?sbColorSurface", false),
        dividerColor = GalleroColor("?sbColorOutline", false),
        modalOverlayColor = GalleroColor("?sbColorModalOverlay", false),
        loadingMessage = StyledText(
            text = "?barcodeInfoMappingLoadingMessage",
            color = GalleroColor("?sbColorPrimary", false),
        ),
        errorState = BarcodeItemErrorState(
            title = StyledText(
                text = "?barcodeInfoMappingErrorStateTitle",
                color = GalleroColor("?sbColorOnSurface", false),
            ),
            subtitle = StyledText(
                text = "?barcodeInfoMappingErrorStateSubtitle",
                color = GalleroColor("?sbColorOnSurfaceVariant", false),
            ),
            retryButton = ButtonConfiguration(
                visible = true,
                text = "?barcodeInfoMappingErrorStateRetryButton",
                background = BackgroundStyle(
                    fillColor = GalleroColor("?sbColorPrimary", false),
                    strokeColor = GalleroColor("?sbColorPrimary", false),
                    strokeWidth = 1.0
                ),
                foreground = ForegroundStyle(
                    true,
                    color = GalleroColor("?sbColorOnPrimary", false),
                    false
                )
            ),
            cancelButton = ButtonConfiguration(
                visible = true,
                text = "?barcodeInfoMappingErrorStateCancelButton",
                background = BackgroundStyle(
                    fillColor = GalleroColor("#00000000", false),
                    strokeColor = GalleroColor("#00000000", false),
                    strokeWidth = 1.0
                ),
                foreground = ForegroundStyle(
                    false,
                    color = GalleroColor("?sbColorPrimary", false),
                    false
                )
            )
        )
    ),
    var arOverlay: ArOverlayGeneralConfiguration = ArOverlayGeneralConfiguration(
        visible = false,
        counterBadge = BadgeStyle(
            visible = true,
            background = BackgroundStyle(
                fillColor = GalleroColor("#FF000000", false),
                strokeColor = GalleroColor("?sbColorPositive", false),
                strokeWidth = 0.0
            ),
            foregroundColor = GalleroColor("?sbColorOnSurface", false)
        ),
        automaticSelectionEnabled = false,
        barcodeItemInfoPosition = BarcodeItemInfoPosition.BELOW,
        polygon = ArOverlayPolygonConfiguration(
            visible = true,
            deselected = PolygonStyle(
                strokeColor = GalleroColor("?sbColorSurface", false),
                fillColor = GalleroColor("#00000000", false),
                strokeWidth = 3.0,
                cornerRadius = 5.0
            ),
            selected = PolygonStyle(
                strokeColor = GalleroColor("?sbColorPositive", false),
                fillColor = GalleroColor("#00000000", false),
                strokeWidth = 3.0,
                cornerRadius = 5.0
            )
        ),
        barcodeItemConfiguration = BarcodeItemConfiguration(
            imageVisible = true,
            titleDeselected = StyledText(
                text = "BARCODE_TITLE",
                color = GalleroColor("?sbColorOnSurface", false),
            ),
            subtitleDeselected = StyledText(
                true,
                text = "BARCODE_SUBTITLE",
                color = GalleroColor("?sbColorOnSurfaceVariant", false),
                false
            ),
            titleSelected = StyledText(
                true,
                text = "BARCODE_TITLE",
                color = GalleroColor("?sbColorOnSurface", false),
                false
            ),
            subtitleSelected = StyledText(
                text = "BARCODE_SUBTITLE",
                color = GalleroColor("?sbColorOnSurfaceVariant", false),
            ),
            backgroundSelected = PolygonStyle(
                strokeColor = GalleroColor("?sbColorPositive", false),
                fillColor = GalleroColor("?sbColorPositive", false),
                strokeWidth = 1.0,
                cornerRadius = 5.0
            ),
            backgroundDeselected = PolygonStyle(
                strokeColor = GalleroColor("?sbColorSurface", false),
                fillColor = GalleroColor("?sbColorSurface", false),
                strokeWidth = 1.0,
                cornerRadius = 5.0
            )
        )
    )
) : BarcodeUseCase() {

    // Keys missing from the map fall back to the default values.
    constructor(source: Map<String, Any?>) : this(
        countingRepeatDelay = if (source.containsKey("countingRepeatDelay")) {
            (source["countingRepeatDelay"] as Number).toInt()
        } else {
            // The value is read as any Number and truncated with toInt, so a JSON double such as
            // 1500.0 becomes 1500 and 1500.7 also becomes 1500. containsKey is true even when the
            // key maps to null, and a null value then fails the non-null cast and throws instead
            // of reaching this fallback. The fallback of 1000 must match the primary constructor's
            // default.
            1000
        },
        allowEmptySubmission = if (source.containsKey("allowEmptySubmission")) {
            // The value is not converted: a Boolean is required, so a string such as "true" or a
            // number throws ClassCastException, and a key mapped to null throws as well.
            source["allowEmptySubmission"] as Boolean
        } else {
            // Matches the primary constructor's default of false, so leaving the key out gives the
            // same result as a no-argument construction.
            false
        },
        mode = if (source.containsKey("mode")) {
            // The mode arrives as a String and is handed to MultipleBarcodesScanningMode.fromJson,
            // the counterpart of the mode.toJson call in toJson. A non-String value fails the cast
            // before fromJson is called.
            MultipleBarcodesScanningMode.fromJson(source["mode"] as String)
        } else {
            // COUNTING is the fallback here and also the primary constructor's default; the two
            // must stay the same.
            MultipleBarcodesScanningMode.COUNTING
        },
        sheet = if (source.containsKey("sheet")) {
            // The cast to Map<String, Any?> is unchecked for its type arguments at runtime, so
            // only the Map type itself is checked here. A value that is not a Map throws
            // ClassCastException. Handling of missing keys inside the section is left to Sheet's
            // own Map constructor.
            Sheet(source["sheet"] as Map<String, Any?>)
        } else {
            // This default applies only when the whole "sheet" key is absent. If the key is
            // present, even with a partial map, this block is not used, because fallback works per
            // key at this level and nothing is merged with these values.
            Sheet(
                mode = SheetMode.COLLAPSED_SHEET,
                collapsedVisibleHeight = CollapsedVisibleHeight.SMALL,
                listButton = BadgedButton(
                    backgroundColor = GalleroColor("?sbColorSurface", false),
                    foregroundColor = GalleroColor("?sbColorPrimary", false),
                    visible = true,
                    badgeBackgroundColor = GalleroColor("?sbColorOnPrimary", false),
                    badgeForegroundColor = GalleroColor("?sbColorSurfaceHigh", false),
                )
            )
        },
        sheetContent = if (source.containsKey("sheetContent")) {
            // As with the sheet, a present "sheetContent" value must be a Map and is parsed
            // entirely by SheetContent's Map constructor, with none of the values below merged in.
            SheetContent(source["sheetContent"] as Map<String, Any?>)
        } else {
            // Several StyledText and ForegroundStyle calls mix positional Boolean arguments with
            // named ones. The meaning of those Booleans depends on the parameter order of those
            // constructors, so reordering their parameters would silently change these defaults
            // without a compile error. The submit and clear-all buttons get identical background
            // and foreground values and differ only in their text.
            SheetContent(
                sheetColor = GalleroColor("?sbColorSurface", false),
                manualCountOutlineColor = GalleroColor("?sbColorOutline", false),
                dividerColor = GalleroColor("?sbColorOutline", false),
                title = StyledText(
                    text = "?multipleModeSheetTitle",
                    color = GalleroColor("?sbColorOnSurface", false),
                ),
                clearAllButton = ButtonConfiguration(
                    visible = true,
                    text = "?sheetClearAllButton",
                    background = BackgroundStyle(
                        fillColor = GalleroColor("#00000000", false),
                        strokeColor = GalleroColor("#00000000", false),
                        strokeWidth = 1.0
                    ),
                    foreground = ForegroundStyle(
                        false,
                        color = GalleroColor("?sbColorOnSurface", false),
                        false
                    )
                ),
                barcodeItemTitle = StyledText(
                    true,
                    text = "BARCODE_TITLE",
                    color = GalleroColor("?sbColorOnSurface", false),
                    false
                ),
                barcodeItemSubtitle = StyledText(
                    true,
                    text = "BARCODE_SUBTITLE",
                    color = GalleroColor("?sbColorOnSurfaceVariant", false),
                    false
                ),
                submitButton = ButtonConfiguration(
                    visible = true,
                    text = "?sheetSubmitButton",
                    background = BackgroundStyle(
                        fillColor = GalleroColor("#00000000", false),
                        strokeColor = GalleroColor("#00000000", false),
                        strokeWidth = 1.0
                    ),
                    foreground = ForegroundStyle(
                        false,
                        color = GalleroColor("?sbColorOnSurface", false),
                        false
                    )
                ),
                startScanningButton = ButtonConfiguration(
                    visible = true,
                    text = "?sheetStartScanningButton",
                    background = BackgroundStyle(
                        fillColor = GalleroColor("?sbColorPrimary", false),
                        strokeColor = GalleroColor("?sbColorPrimary", false),
                        strokeWidth = 1.0
                    ),
                    foreground = ForegroundStyle(
                        false,
                        color = GalleroColor("?sbColorOnPrimary", false),
                        false
                    )
                ),
                placeholderTitle = StyledText(
                    true,
                    text = "?sheetPlaceholderTitle",
                    color = GalleroColor("?sbColorOnSurface", false),
                    false
                ),
                placeholderSubtitle = StyledText(
                    true,
                    text = "?sheetPlaceholderSubtitle",
                    color = GalleroColor("?sbColorOnSurfaceVariant", false),
                    false
                ),
                swipeToDelete = SwipeToDelete(
                    enabled = true,
                    backgroundColor = GalleroColor("?sbColorNegative", false),
                    iconColor = GalleroColor("?sbColorOnPrimary", false),
                )
            )
        },
        manualCountEditDialog = if (source.containsKey("manualCountEditDialog")) {
            // The dialog section is parsed by ManualCountEditDialog's Map constructor. As with the
            // other sections, a non-Map value throws rather than falling back.
            ManualCountEditDialog(source["manualCountEditDialog"] as Map<String, Any?>)
        } else {
            // This must stay identical to the manualCountEditDialog default in the primary
            // constructor. The update button uses the same colour for fill and stroke. The cancel
            // button uses one colour value for both fill and stroke and takes its foreground
            // colour from the same entry the update button uses for its fill.
            ManualCountEditDialog(
                sheetColor = GalleroColor("?sbColorSurface", false),
                dividerColor = GalleroColor("?sbColorOutline", false),
                modalOverlayColor = GalleroColor("?sbColorModalOverlay", false),
                title = StyledText(
                    text = "?manualCountEditDialogTitle",
                    color = GalleroColor("?sbColorOnSurface", false),
                ),
                info = StyledText(
                    text = "?manualCountEditDialogInfo",
                    color = GalleroColor("?sbColorOnSurfaceVariant", false),
                ),
                updateButton = ButtonConfiguration(
                    visible = true,
                    text = "?manualCountEditDialogUpdateButton",
                    background = BackgroundStyle(
                        fillColor = GalleroColor("?sbColorPrimary", false),
                        strokeColor = GalleroColor("?sbColorPrimary", false),
                        strokeWidth = 1.0
                    ),
                    foreground = ForegroundStyle(
                        false,
                        color = GalleroColor("?sbColorOnPrimary", false),
                        false
                    )
                ),
                cancelButton = ButtonConfiguration(
                    visible = true,
                    text = "?manualCountEditDialogCancelButton",
                    background = BackgroundStyle(
                        fillColor = GalleroColor("#00000000", false),
                        strokeColor = GalleroColor("#00000000", false),
                        strokeWidth = 1.0
                    ),
                    foreground = ForegroundStyle(
                        false,
                        color = GalleroColor("?sbColorPrimary", false),
                        false
                    )
                ),
                clearTextButton = IconStyle(
                    visible = true,
                    color = GalleroColor("?sbColorOnSurfaceVariant", false)
                )
            )
        },
        barcodeInfoMapping = if (source.containsKey("barcodeInfoMapping")) {
            // A supplied barcodeInfoMapping map replaces the whole default below, including the
            // nested error state with its two buttons.
            BarcodeInfoMapping(source["barcodeInfoMapping"] as Map<String, Any?>)
        } else {
            // Within the error state, the retry and cancel buttons differ in background colours,
            // foreground colour and the first positional Boolean of ForegroundStyle, which is true
            // only for the retry button. The loading message and the error title use different
            // colour entries. These values mirror the primary constructor's barcodeInfoMapping
            // default.
            BarcodeInfoMapping(
                sheetColor = GalleroColor("?sbColorSurface", false),
                dividerColor = GalleroColor("?sbColorOutline", false),
                modalOverlayColor = GalleroColor("?sbColorModalOverlay", false),
                loadingMessage = StyledText(
                    text = "?barcodeInfoMappingLoadingMessage",
                    color = GalleroColor("?sbColorPrimary", false),
                ),
                errorState = BarcodeItemErrorState(
                    title = StyledText(
                        text = "?barcodeInfoMappingErrorStateTitle",
                        color = GalleroColor("?sbColorOnSurface", false),
                    ),
                    subtitle = StyledText(
                        text = "?barcodeInfoMappingErrorStateSubtitle",
                        color = GalleroColor("?sbColorOnSurfaceVariant", false),
                    ),
                    retryButton = ButtonConfiguration(
                        visible = true,
                        text = "?barcodeInfoMappingErrorStateRetryButton",
                        background = BackgroundStyle(
                            fillColor = GalleroColor("?sbColorPrimary", false),
                            strokeColor = GalleroColor("?sbColorPrimary", false),
                            strokeWidth = 1.0
                        ),
                        foreground = ForegroundStyle(
                            true,
                            color = GalleroColor("?sbColorOnPrimary", false),
                            false
                        )
                    ),
                    cancelButton = ButtonConfiguration(
                        visible = true,
                        text = "?barcodeInfoMappingErrorStateCancelButton",
                        background = BackgroundStyle(
                            fillColor = GalleroColor("#00000000", false),
                            strokeColor = GalleroColor("#00000000", false),
                            strokeWidth = 1.0
                        ),
                        foreground = ForegroundStyle(
                            false,
                            color = GalleroColor("?sbColorPrimary", false),
                            false
                        )
                    )
                )
            )
        },
        arOverlay = if (source.containsKey("arOverlay")) {
            // The AR overlay section is parsed by ArOverlayGeneralConfiguration's Map constructor
            // when the key is present, and it is subject to the same unchecked generic cast as the
            // other nested sections.
            ArOverlayGeneralConfiguration(source["arOverlay"] as Map<String, Any?>)
        } else {
            // By default the overlay has visible = false and automaticSelectionEnabled = false,
            // and item info is placed BELOW. The counter badge has strokeWidth 0.0. The selected
            // and deselected polygon styles share strokeWidth 3.0 and cornerRadius 5.0 and differ
            // only in stroke colour. The item backgrounds use strokeWidth 1.0, with fill and
            // stroke both set to the same colour in each state.
            ArOverlayGeneralConfiguration(
                visible = false,
                counterBadge = BadgeStyle(
                    visible = true,
                    background = BackgroundStyle(
                        fillColor = GalleroColor("#FF000000", false),
                        strokeColor = GalleroColor("?sbColorPositive", false),
                        strokeWidth = 0.0
                    ),
                    foregroundColor = GalleroColor("?sbColorOnSurface", false)
                ),
                automaticSelectionEnabled = false,
                barcodeItemInfoPosition = BarcodeItemInfoPosition.BELOW,
                polygon = ArOverlayPolygonConfiguration(
                    visible = true,
                    deselected = PolygonStyle(
                        strokeColor = GalleroColor("?sbColorSurface", false),
                        fillColor = GalleroColor("#00000000", false),
                        strokeWidth = 3.0,
                        cornerRadius = 5.0
                    ),
                    selected = PolygonStyle(
                        strokeColor = GalleroColor("?sbColorPositive", false),
                        fillColor = GalleroColor("#00000000", false),
                        strokeWidth = 3.0,
                        cornerRadius = 5.0
                    )
                ),
                barcodeItemConfiguration = BarcodeItemConfiguration(
                    imageVisible = true,
                    titleDeselected = StyledText(
                        text = "BARCODE_TITLE",
                        color = GalleroColor("?sbColorOnSurface", false),
                    ),
                    subtitleDeselected = StyledText(
                        true,
                        text = "BARCODE_SUBTITLE",
                        color = GalleroColor("?sbColorOnSurfaceVariant", false),
                        false
                    ),
                    titleSelected = StyledText(
                        true,
                        text = "BARCODE_TITLE",
                        color = GalleroColor("?sbColorOnSurface", false),
                        false
                    ),
                    subtitleSelected = StyledText(
                        text = "BARCODE_SUBTITLE",
                        color = GalleroColor("?sbColorOnSurfaceVariant", false),
                    ),
                    backgroundSelected = PolygonStyle(
                        strokeColor = GalleroColor("?sbColorPositive", false),
                        fillColor = GalleroColor("?sbColorPositive", false),
                        strokeWidth = 1.0,
                        cornerRadius = 5.0
                    ),
                    backgroundDeselected = PolygonStyle(
                        strokeColor = GalleroColor("?sbColorSurface", false),
                        fillColor = GalleroColor("?sbColorSurface", false),
                        strokeWidth = 1.0,
                        cornerRadius = 5.0
                    )
                )
            )
        }
    )

    // _type is declared in the body, so it cannot be changed through the constructors or copy. The
    // Map constructor never reads a "_type" key, which means input carrying any "_type" value, or
    // none, is accepted. toJson writes this value so the serialized form carries it.
    override val _type: String = "MultipleScanningMode"

    // Delegates to the Map constructor after toJson-style input is flattened by toMap, so the same
    // per-key fallbacks and cast failures apply. Because the nested sections are cast to Map, this
    // path works for them only if toMap turns nested JSONObjects into Maps. @Throws declares
    // JSONException for Java callers.
    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(json.toMap())

    // Each call builds a new JSONObject. Every key the Map constructor reads is written, so
    // feeding the output back through the JSON constructor never falls back to a default at this
    // level; the nested sections rely on their own toJson and Map constructors being counterparts.
    @Throws(JSONException::class)
    override fun toJson(): JSONObject = JSONObject().apply {
        // Written under the same "_type" key, even though the Map constructor ignores it on the
        // way back in.
        put("_type", _type)
        // Stored as an Int. On the way back in the Map constructor accepts any Number, so the
        // value survives even if a JSON layer reads it back as a Long or Double.
        put("countingRepeatDelay", countingRepeatDelay)
        // Stored as a Boolean, which is the only type the Map constructor's cast accepts when this
        // key is read back.
        put("allowEmptySubmission", allowEmptySubmission)
        // mode.toJson must produce a String, because the Map constructor casts "mode" to String
        // before calling fromJson.
        put("mode", mode.toJson())
        // Each nested section is written as whatever its own toJson returns. The Map constructor
        // later expects these entries as Maps after toMap conversion.
        put("sheet", sheet.toJson())
        // Paired with the SheetContent Map constructor on the way back in; a key renamed in one
        // place must be renamed in the other.
        put("sheetContent", sheetContent.toJson())
        // Written under "manualCountEditDialog", the same key the Map constructor checks with
        // containsKey.
        put("manualCountEditDialog", manualCountEditDialog.toJson())
        // Written under "barcodeInfoMapping"; leaving it out of the output would make a re-read
        // fall back to the full default section.
        put("barcodeInfoMapping", barcodeInfoMapping.toJson())
        // Written last, though key order does not matter for the lookups in the Map constructor.
        put("arOverlay", arOverlay.toJson())
    }

    // Exposes a factory alongside the constructors, mainly for callers that cannot use Kotlin
    // default arguments.
    companion object {
        @JvmStatic
        fun default_(): MultipleScanningMode = MultipleScanningMode()
    }
}
