/*
 * Holds the settings for the find-and-pick barcode use case: the colors for completed, partially
 * scanned and unscanned items, the list of expected barcodes, the counting delay, and the styling
 * of the sheet, the manual count dialog, the AR overlay and two alert dialogs. Every property has
 * a default, so an instance can be built with no arguments, from a map, or from a JSONObject. The
 * JSONObject constructor converts its input to a map and hands it to the map constructor, which
 * falls back key by key to the same defaults. toJson writes every property back under the keys the
 * map constructor reads, plus a _type tag.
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
import io.gallero.sdk.ui_v2.common.GalleroAlertDialog
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.StyledText
import kotlinx.parcelize.Parcelize
import org.json.JSONArray
import org.json.JSONObject

/**
 * Configuration of the find and pick scanning mode.
 */
@Immutable
@Parcelize
data class FindAndPickScanningMode(
    /**
     * The color to be used for the barcode item when it has been scanned completely
     * the expected count is reached
     * e.g. expected 4 items of a certain barcode type
     * 4 items must have been scanned of that barcode type
     * *Default:* ?sbColorPositive
     */
    var scanningCompletedColor: GalleroColor = GalleroColor("?sbColorPositive", false),
    /**
     * The color to be used for the barcode item when it has been scanned partially
     * the expected count is NOT reached
     * e.g. expected 4 items of a certain barcode type
     * only 2 items have been scanned of that barcode type
     * *Default:* ?sbColorWarning
     */
    var scanningPartiallyColor: GalleroColor = GalleroColor("?sbColorWarning", false),
    /**
     * The color to be used for the barcode item when it has NOT been scanned, even not a single item
     * *Default:* ?sbColorOutline
     */
    var scanningNotScannedColor: GalleroColor = GalleroColor("?sbColorOutline", false),
    /**
     * Allow partial scan. When enabled, the partial scanned item will be colored with scanningPartiallyColor
     * *Default:* false
     */
    var allowPartialScan: Boolean = false,
    /**
     * List of Barcodes to be scanned (supports different types as well as multiple items of same type)
     * *Default:* []
     */
    var expectedBarcodes: List<ExpectedBarcode> = emptyList(),
    /**
     * The delay to consider the counts
     * *Default:* 1000
     */
    var countingRepeatDelay: Int = 1000,
    /**
     * Sheet Configuration
     */
    var sheet: Sheet = Sheet(
        mode = SheetMode.COLLAPSED_SHEET,
        collapsedVisibleHeight = CollapsedVisibleHeight.SMALL,
        listButton = BadgedButton(
            backgroundColor = GalleroColor("?sbColorSurface", false),
            foregroundColor = GalleroColor("?sbColorPrimary", false),
            badgeBackgroundColor = GalleroColor("?sbColorOnPrimary", false),
            badgeForegroundColor = GalleroColor("?sbColorSurfaceHigh", false),
        )
    ),
    /**
     * Content of the Sheet.
     */
    var sheetContent: SheetContent = SheetContent(
        sheetColor = GalleroColor("?sbColorSurface", false),
        manualCountOutlineColor = GalleroColor("?sbColorOutline", false),
        title = StyledText(
            visible = true,
            text = "?findAndPickSheetTitle",
            color = GalleroColor("?sbColorOnSurface", false),
        ),
        clearAllButton = ButtonConfiguration(
            visible = true,
            text = "?sheetResetButton",
            background = BackgroundStyle(
                strokeColor = GalleroColor("#00000000", false),
                fillColor = GalleroColor("#00000000", false),
                1.0,
            ),
            foreground = ForegroundStyle(
                iconVisible = false,
                color = GalleroColor("?sbColorOnSurface", false),
                false,
            )
        ),
        barcodeItemTitle = StyledText(
            text = "BARCODE_TITLE",
            color = GalleroColor("?sbColorOnSurface", false),
        ),
        barcodeItemSubtitle = StyledText(
            text = "?findAndPickSheetBarcodeItemSubtitle",
            color = GalleroColor("?sbColorOnSurfaceVariant", false),
        ),
        submitButton = ButtonConfiguration(
            visible = true,
            text = "?sheetSubmitButton",
            background = BackgroundStyle(
                strokeColor = GalleroColor("#00000000", false),
                fillColor = GalleroColor("#00000000", false),
                1.0,
            ),
            foreground = ForegroundStyle(
                iconVisible = false,
                color = GalleroColor("?sbColorOnSurface", false),
                false,
            )
        ),
        startScanningButton = ButtonConfiguration(
            visible = true,
            text = "?sheetStartScanningButton",
            background = BackgroundStyle(
                strokeColor = GalleroColor("?sbColorPrimary", false),
                fillColor = GalleroColor("?sbColorPrimary", false),
                1.0,
            ),
            foreground = ForegroundStyle(
                iconVisible = false,
                color = GalleroColor("?sbColorOnPrimary", false),
                false,
            )
        ),
        placeholderTitle = StyledText(
            text = "?sheetPlaceholderTitle",
            color = GalleroColor("?sbColorOnSurface", false),
        ),
        placeholderSubtitle = StyledText(
            text = "?sheetPlaceholderSubtitle",
            color = GalleroColor("?sbColorOnSurfaceVariant", false),
        ),
        dividerColor = GalleroColor("?sbColorOutline", false),
        swipeToDelete = SwipeToDelete(
            enabled = false,
            backgroundColor = GalleroColor("?sbColorNegative", false),
            iconColor = GalleroColor("?sbColorOnPrimary", false),
        )
    ),
    /**
     * A Barcode count manual edit configuration inside a dialog
     */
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
                strokeColor = GalleroColor("?sbColorPrimary", false),
                fillColor = GalleroColor("?sbColorPrimary", false),
                1.0,
            ),
            foreground = ForegroundStyle(
                iconVisible = false,
                color = GalleroColor("?sbColorOnPrimary", false),
                false,
            )
        ),
        cancelButton = ButtonConfiguration(
            visible = true,
            text = "?manualCountEditDialogCancelButton",
            background = BackgroundStyle(
                strokeColor = GalleroColor("#00000000", false),
                fillColor = GalleroColor("#00000000", false),
                1.0,
            ),
            foreground = ForegroundStyle(
                iconVisible = false,
                color = GalleroColor("?sbColorPrimary", false),
                false,
            )
        ),
        clearTextButton = IconStyle(
            visible = true,
            color = GalleroColor("?sbColorOnSurfaceVariant", false),
        ),
    ),
    /**
     * Configuration of AR Overlay View
     */
    var arOverlay: ArOverlayFindAndPickConfiguration = ArOverlayFindAndPickConfiguration(
        visible = true,
        automaticSelectionEnabled = true,
        polygon = FindAndPickArOverlayPolygonConfiguration(
            partiallyScanned = PolygonStyle(
                strokeColor = GalleroColor("?sbColorWarning", false),
                fillColor = GalleroColor("#00000000", false),
                strokeWidth = 3.0,
                cornerRadius = 5.0
            ),
            rejected = PolygonStyle(
                strokeColor = GalleroColor("?sbColorSurface", false),
                fillColor = GalleroColor("#00000000", false),
                strokeWidth = 3.0,
                cornerRadius = 5.0
            ),
            completed = PolygonStyle(
                strokeColor = GalleroColor("?sbColorPositive", false),
                fillColor = GalleroColor("#00000000", false),
                strokeWidth = 3.0,
                cornerRadius = 5.0
            ),
        ),
        badge = FindAndPickBadgeConfiguration(
            partiallyScanned = BadgeStyle(
                visible = true,
                background = BackgroundStyle(
                    strokeColor = GalleroColor("#000000FF", false),
                    fillColor = GalleroColor("?sbColorWarning", false),
                    0.0,
                ),
                foregroundColor = GalleroColor("?sbColorOnSurface", false),
            ),
            rejected = BadgeStyle(
                visible = true,
                background = BackgroundStyle(
                    strokeColor = GalleroColor("#000000FF", false),
                    fillColor = GalleroColor("?sbColorSurface", false),
                    0.0,
                ),
                foregroundColor = GalleroColor("?sbColorOnSurface", false),
            ),
            completed = BadgeStyle(
                visible = true,
                background = BackgroundStyle(
                    strokeColor = GalleroColor("#000000FF", false),
                    fillColor = GalleroColor("?sbColorPositive", false),
                    0.0,
                ),
                foregroundColor = GalleroColor("?sbColorOnSurface", false),
            ),
        )
    ),
    /**
     * Show alert dialog to notify user that some barcode are left yet to be scanned
     */
    var partialScannedAlertDialogEnabled: Boolean = true,
    var partialScannedAlertDialog: GalleroAlertDialog = GalleroAlertDialog(
        title = StyledText(
            text = "?findAndPickPartialAlertTitle",
            color = GalleroColor("?sbColorOnSurface", false),
        ),
        subtitle = StyledText(
            text = "?findAndPickPartialAlertSubtitle",
            color = GalleroColor("?sbColorOnSurfaceVariant", false),
        ),
        sheetColor = GalleroColor("?sbColorSurface", false),
        modalOverlayColor = GalleroColor("?sbColorModalOverlay", false),
        dividerColor = GalleroColor("?sbColorOutline", false),
        okButton = ButtonConfiguration(
            visible = true,
            text = "?findAndPickPartialAlertSubmitButton",
            background = BackgroundStyle(
                strokeColor = GalleroColor("?sbColorPrimary", false),
                fillColor = GalleroColor("?sbColorPrimary", false),
                1.0,
            ),
            foreground = ForegroundStyle(
                iconVisible = true,
                color = GalleroColor("?sbColorOnPrimary", false),
                false,
            )
        ),
        cancelButton = ButtonConfiguration(
            visible = true,
            text = "?findAndPickPartialAlertCancelButton",
            background = BackgroundStyle(
                strokeColor = GalleroColor("#00000000", false),
                fillColor = GalleroColor("#00000000", false),
                1.0,
            ),
            foreground = ForegroundStyle(
                iconVisible = false,
                color = GalleroColor("?sbColorPrimary", false),
                false,
            )
        ),
    ),
    /**
     * Show a confirmation dialog asking the user to confirm the scan completion before completing the scan process.
     */
    var confirmationAlertDialogEnabled: Boolean = false,
    var confirmationAlertDialog: GalleroAlertDialog = GalleroAlertDialog(
        title = StyledText(
            text = "?findAndPickCompleteAlertTitle",
            color = GalleroColor("?sbColorOnSurface", false),
        ),
        subtitle = StyledText(
            text = "?findAndPickCompleteAlertSubtitle",
            color = GalleroColor("?sbColorOnSurfaceVariant", false),
        ),
        sheetColor = GalleroColor("?sbColorSurface", false),
        modalOverlayColor = GalleroColor("?sbColorModalOverlay", false),
        dividerColor = GalleroColor("?sbColorOutline", false),
        okButton = ButtonConfiguration(
            visible = true,
            text = "?findAndPickCompleteAlertSubmitButton",
            background = BackgroundStyle(
                strokeColor = GalleroColor("?sbColorPrimary", false),
                fillColor = GalleroColor("?sbColorPrimary", false),
                1.0,
            ),
            foreground = ForegroundStyle(
                iconVisible = true,
                color = GalleroColor("?sbColorOnPrimary", false),
                false,
            )
        ),
        cancelButton = ButtonConfiguration(
            visible = true,
            text = "?findAndPickCompleteAlertCancelButton",
            background = BackgroundStyle(
                strokeColor = GalleroColor("#00000000", false),
                fillColor = GalleroColor("#00000000", false),
                1.0,
            ),
            foreground = ForegroundStyle(
                iconVisible = false,
                color = GalleroColor("?sbColorPrimary", false),
                false,
            )
        ),
    ),
) : BarcodeUseCase() {
    // Type tag written as the first key by toJson. It is a val initialized in the class body, so
    // every instance carries this value no matter which constructor built it. The map constructor
    // never reads "_type" back, and an input map that contains it is simply not consulted for that
    // key. Changing the string changes the _type value in every serialized configuration this
    // class produces.
    override val _type: String = "FindAndPickScanningMode"

    // Holds the factory for callers that want the stock settings without naming any argument or
    // supplying a map.
    companion object {
        @JvmStatic
        fun default(): FindAndPickScanningMode = FindAndPickScanningMode()
    }

    // Converts the JSONObject with toMap and delegates to the map constructor, so JSON input and
    // map input pass through the same key checks and casts. For those casts to succeed, nested
    // objects such as sheet or arOverlay must arrive as Map<String, Any?>, and expectedBarcodes as
    // a List whose elements are each a map. Those elements are turned one by one, in list order,
    // into ExpectedBarcode through its map constructor; an empty list yields an empty
    // expectedBarcodes.
    constructor(json: JSONObject) : this(source = json.toMap())
    // Builds each property from the key of the same name when the map contains it, otherwise from
    // a default that repeats the primary constructor's default. Any change to a default must be
    // made in both places, or FindAndPickScanningMode() and FindAndPickScanningMode(emptyMap())
    // will differ. Presence is tested with containsKey, so a key that is present with null or with
    // a value of the wrong type makes its cast throw instead of falling back. Example:
    // {"allowPartialScan": true} gives allowPartialScan = true and countingRepeatDelay = 1000,
    // while a Double 1500.9 under countingRepeatDelay becomes 1500, because toInt truncates.
    constructor(source: Map<String, Any?>) : this(
        scanningCompletedColor = if (source.containsKey("scanningCompletedColor")) GalleroColor(source["scanningCompletedColor"] as String, false) else
            GalleroColor("?sbColorPositive", false),
        scanningPartiallyColor = if (source.containsKey("scanningPartiallyColor")) GalleroColor(source["scanningPartiallyColor"] as String, false) else
            GalleroColor("?sbColorWarning", false),
        scanningNotScannedColor = if (source.containsKey("scanningNotScannedColor")) GalleroColor(source["scanningNotScannedColor"] as String, false) else
            GalleroColor("?sbColorOutline", false),
        allowPartialScan = if (source.containsKey("allowPartialScan")) source["allowPartialScan"] as Boolean else false,
        expectedBarcodes = if (source.containsKey("expectedBarcodes")) (source["expectedBarcodes"] as List<Any?>).map { element: Any? -> (ExpectedBarcode(element as Map<String, Any?>)) } else
            emptyList(),
        countingRepeatDelay = if (source.containsKey("countingRepeatDelay")) (source["countingRepeatDelay"] as Number).toInt() else 1000,
        sheet = if (source.containsKey("sheet")) Sheet(source["sheet"] as Map<String, Any?>) else Sheet(
            mode = SheetMode.COLLAPSED_SHEET,
            collapsedVisibleHeight = CollapsedVisibleHeight.SMALL,
            listButton = BadgedButton(
                backgroundColor = GalleroColor("?sbColorSurface", false),
                foregroundColor = GalleroColor(
                    "?sbColorPrimary",
                    false
                ),
                badgeBackgroundColor = GalleroColor("?sbColorOnPrimary", false),
                badgeForegroundColor = GalleroColor("?sbColorSurfaceHigh", false),
            )
        ),
        sheetContent = if (source.containsKey("sheetContent")) SheetContent(source["sheetContent"] as Map<String, Any?>) else SheetContent(
            sheetColor = GalleroColor("?sbColorSurface", false),
            manualCountOutlineColor = GalleroColor("?sbColorOutline", false),
            title = StyledText(
                visible = true,
                text = "?findAndPickSheetTitle",
                color = GalleroColor("?sbColorOnSurface", false),
            ),
            clearAllButton = ButtonConfiguration(
                visible = true,
                text = "?sheetResetButton",
                background = BackgroundStyle(
                    strokeColor = GalleroColor("#00000000", false),
                    fillColor = GalleroColor("#00000000", false),
                    1.0,
                ),
                foreground = ForegroundStyle(
                    iconVisible = false,
                    color = GalleroColor("?sbColorOnSurface", false),
                    false,
                )
            ),
            barcodeItemTitle = StyledText(
                text = "BARCODE_TITLE",
                color = GalleroColor("?sbColorOnSurface", false),
            ),
            barcodeItemSubtitle = StyledText(
                text = "?findAndPickSheetBarcodeItemSubtitle",
                color = GalleroColor("?sbColorOnSurfaceVariant", false),
            ),
            submitButton = ButtonConfiguration(
                visible = true,
                text = "?sheetSubmitButton",
                background = BackgroundStyle(
                    strokeColor = GalleroColor("#00000000", false),
                    fillColor = GalleroColor("#00000000", false),
                    1.0,
                ),
                foreground = ForegroundStyle(
                    iconVisible = false,
                    color = GalleroColor("?sbColorOnSurface", false),
                    false,
                )
            ),
            startScanningButton = ButtonConfiguration(
                visible = true,
                text = "?sheetStartScanningButton",
                background = BackgroundStyle(
                    strokeColor = GalleroColor("?sbColorPrimary", false),
                    fillColor = GalleroColor("?sbColorPrimary", false),
                    1.0,
                ),
                foreground = ForegroundStyle(
                    iconVisible = false,
                    color = GalleroColor("?sbColorOnPrimary", false),
                    false,
                )
            ),
            placeholderTitle = StyledText(
                text = "?sheetPlaceholderTitle",
                color = GalleroColor("?sbColorOnSurface", false),
            ),
            placeholderSubtitle = StyledText(
                text = "?sheetPlaceholderSubtitle",
                color = GalleroColor("?sbColorOnSurfaceVariant", false),
            ),
            dividerColor = GalleroColor("?sbColorOutline", false),
            swipeToDelete = SwipeToDelete(
                enabled = false,
                backgroundColor = GalleroColor(
                    "?sbColorNegative",
                    false
                ),
                iconColor = GalleroColor("?sbColorOnPrimary", false),
            )
        ),
        manualCountEditDialog = if (source.containsKey("manualCountEditDialog")) ManualCountEditDialog(source["manualCountEditDialog"] as Map<String, Any?>) else ManualCountEditDialog(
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
                    strokeColor = GalleroColor("?sbColorPrimary", false),
                    fillColor = GalleroColor("?sbColorPrimary", false),
                    1.0,
                ),
                foreground = ForegroundStyle(
                    iconVisible = false,
                    color = GalleroColor("?sbColorOnPrimary", false),
                    false,
                )
            ),
            cancelButton = ButtonConfiguration(
                visible = true,
                text = "?manualCountEditDialogCancelButton",
                background = BackgroundStyle(
                    strokeColor = GalleroColor("#00000000", false),
                    fillColor = GalleroColor("#00000000", false),
                    1.0,
                ),
                foreground = ForegroundStyle(
                    iconVisible = false,
                    color = GalleroColor("?sbColorPrimary", false),
                    false,
                )
            ),
            clearTextButton = IconStyle(
                visible = true,
                color = GalleroColor(
                    "?sbColorOnSurfaceVariant",
                    false
                ),
            ),
        ),
        arOverlay = if (source.containsKey("arOverlay")) ArOverlayFindAndPickConfiguration(source["arOverlay"] as Map<String, Any?>) else ArOverlayFindAndPickConfiguration(
            visible = true,
            automaticSelectionEnabled = true,
            polygon = FindAndPickArOverlayPolygonConfiguration(
                partiallyScanned = PolygonStyle(
                    strokeColor = GalleroColor("?sbColorWarning", false),
                    fillColor = GalleroColor("#00000000", false),
                    strokeWidth = 3.0,
                    cornerRadius = 5.0
                ),
                rejected = PolygonStyle(
                    strokeColor = GalleroColor("?sbColorSurface", false),
                    fillColor = GalleroColor("#00000000", false),
                    strokeWidth = 3.0,
                    cornerRadius = 5.0
                ),
                completed = PolygonStyle(
                    strokeColor = GalleroColor("?sbColorPositive", false),
                    fillColor = GalleroColor("#00000000", false),
                    strokeWidth = 3.0,
                    cornerRadius = 5.0
                ),
            ),
            badge = FindAndPickBadgeConfiguration(
                partiallyScanned = BadgeStyle(
                    visible = true,
                    background = BackgroundStyle(
                        strokeColor = GalleroColor("#000000FF", false),
                        fillColor = GalleroColor("?sbColorWarning", false),
                        0.0,
                    ),
                    foregroundColor = GalleroColor("?sbColorOnSurface", false),
                ),
                rejected = BadgeStyle(
                    visible = true,
                    background = BackgroundStyle(
                        strokeColor = GalleroColor("#000000FF", false),
                        fillColor = GalleroColor("?sbColorSurface", false),
                        0.0,
                    ),
                    foregroundColor = GalleroColor("?sbColorOnSurface", false),
                ),
                completed = BadgeStyle(
                    visible = true,
                    background = BackgroundStyle(
                        strokeColor = GalleroColor("#000000FF", false),
                        fillColor = GalleroColor("?sbColorPositive", false),
                        0.0,
                    ),
                    foregroundColor = GalleroColor("?sbColorOnSurface", false),
                ),
            )
        ),
        partialScannedAlertDialogEnabled = if (source.containsKey("partialScannedAlertDialogEnabled")) source["partialScannedAlertDialogEnabled"] as Boolean else true,
        partialScannedAlertDialog = if (source.containsKey("partialScannedAlertDialog")) GalleroAlertDialog(source["partialScannedAlertDialog"] as Map<String, Any?>) else GalleroAlertDialog(
            title = StyledText(
                text = "?findAndPickPartialAlertTitle",
                color = GalleroColor("?sbColorOnSurface", false),
            ),
            subtitle = StyledText(
                text = "?findAndPickPartialAlertSubtitle",
                color = GalleroColor("?sbColorOnSurfaceVariant", false),
            ),
            sheetColor = GalleroColor("?sbColorSurface", false),
            modalOverlayColor = GalleroColor("?sbColorModalOverlay", false),
            dividerColor = GalleroColor("?sbColorOutline", false),
            okButton = ButtonConfiguration(
                visible = true,
                text = "?findAndPickPartialAlertSubmitButton",
                background = BackgroundStyle(
                    strokeColor = GalleroColor(
                        "?sbColorPrimary",
                        false
                    ), fillColor = GalleroColor("?sbColorPrimary", false),
                    1.0
                ),
                foreground = ForegroundStyle(
                    iconVisible = true,
                    color = GalleroColor("?sbColorOnPrimary", false),
                    false
                )
            ),
            cancelButton = ButtonConfiguration(
                visible = true,
                text = "?findAndPickPartialAlertCancelButton",
                background = BackgroundStyle(
                    strokeColor = GalleroColor("#00000000", false),
                    fillColor = GalleroColor("#00000000", false),
                    1.0
                ),
                foreground = ForegroundStyle(
                    iconVisible = false,
                    color = GalleroColor(
                        "?sbColorPrimary",
                        false
                    ),
                    false
                )
            )
        ),
        confirmationAlertDialogEnabled = if (source.containsKey("confirmationAlertDialogEnabled")) source["confirmationAlertDialogEnabled"] as Boolean else false,
        confirmationAlertDialog = if (source.containsKey("confirmationAlertDialog")) GalleroAlertDialog(source["confirmationAlertDialog"] as Map<String, Any?>) else GalleroAlertDialog(
            title = StyledText(
                text = "?findAndPickCompleteAlertTitle",
                color = GalleroColor("?sbColorOnSurface", false),
            ),
            subtitle = StyledText(
                text = "?findAndPickCompleteAlertSubtitle",
                color = GalleroColor("?sbColorOnSurfaceVariant", false),
            ),
            sheetColor = GalleroColor("?sbColorSurface", false),
            modalOverlayColor = GalleroColor("?sbColorModalOverlay", false),
            dividerColor = GalleroColor("?sbColorOutline", false),
            okButton = ButtonConfiguration(
                visible = true,
                text = "?findAndPickCompleteAlertSubmitButton",
                background = BackgroundStyle(
                    strokeColor = GalleroColor(
                        "?sbColorPrimary",
                        false
                    ),
                    fillColor = GalleroColor(
                        "?sbColorPrimary",
                        false
                    ),
                    1.0
                ),
                foreground = ForegroundStyle(
                    iconVisible = true,
                    color = GalleroColor(
                        "?sbColorOnPrimary",
                        false
                    ),
                    false
                )
            ),
            cancelButton = ButtonConfiguration(
                visible = true,
                text = "?findAndPickCompleteAlertCancelButton",
                background = BackgroundStyle(
                    strokeColor = GalleroColor("#00000000", false),
                    fillColor = GalleroColor("#00000000", false),
                    1.0
                ),
                foreground = ForegroundStyle(
                    iconVisible = false,
                    color = GalleroColor(
                        "?sbColorPrimary",
                        false
                    ),
                    false
                )
            )
        ),
    )

    // Serializes the configuration into a new JSONObject, fills it inside also, and returns it.
    // Every property is written on every call, defaults included. Parsing the result with the
    // JSONObject constructor therefore never falls back to a default for a missing key. Each key
    // name matches the one the map constructor looks up, which keeps the two directions in step.
    // If a key is renamed in one place but not the other, that setting is replaced by the parser's
    // default on the next read, with no error.
    override fun toJson(): JSONObject = JSONObject().also { json ->
        json.put("_type", _type)
        // Colors are written as their hexString. The map constructor reads these keys back with a
        // cast to String and wraps the value in GalleroColor with false as the second argument,
        // the same form every default in this class uses. Whatever hexString produces must
        // therefore be a string that GalleroColor accepts on the way back in.
        json.put("scanningCompletedColor", scanningCompletedColor.hexString)
        // Handled like the completed color: written as a string and read back only when the key is
        // present. When the key is absent, the parser uses ?sbColorWarning.
        json.put("scanningPartiallyColor", scanningPartiallyColor.hexString)
        // Written like the other two item colors. When this key is absent, the parser falls back
        // to ?sbColorOutline.
        json.put("scanningNotScannedColor", scanningNotScannedColor.hexString)
        // Written as a JSON boolean. The parser casts it with as Boolean, so the value must still
        // be a boolean when it is read back. A string such as "true" fails the cast rather than
        // being converted.
        json.put("allowPartialScan", allowPartialScan)
        // Always written as an array, even when the list is empty: an empty expectedBarcodes
        // produces [], which the parser maps back to an empty list. The key is therefore present
        // in the output either way. Elements are appended in the list's own order, so index
        // positions survive a round trip.
        json.put("expectedBarcodes", JSONArray().also { array: JSONArray ->
            for (item in this.expectedBarcodes) {
                // Each ExpectedBarcode supplies its own JSONObject. On the way in, the parser
                // rebuilds each array element from a map through ExpectedBarcode's map
                // constructor, so the element format is set by that class, not by this one.
                array.put(item.toJson())
            }
        })
        // Written as the Int it holds, 1000 by default. The parser accepts any Number under this
        // key and applies toInt, so the value written here reads back unchanged. A Long supplied
        // by other input that lies outside Int range would keep only its low 32 bits on the way
        // in.
        json.put("countingRepeatDelay", countingRepeatDelay)
        // Sheet writes its own nested object, and reading it back goes through Sheet's map
        // constructor. Only when the key is absent does the parser build the default: a collapsed
        // sheet with the small visible height and the badged list button.
        json.put("sheet", this.sheet.toJson())
        // Nested object holding the sheet's texts, buttons, colors and swipe-to-delete settings.
        // Keys missing inside it are left to SheetContent's map constructor. The fallback in this
        // class applies only when the sheetContent key itself is absent, and it replaces the whole
        // object rather than merging field by field.
        json.put("sheetContent", this.sheetContent.toJson())
        // Nested object for the manual count dialog. As with the other nested objects, the
        // fallback in this class replaces the whole dialog and is used only when the
        // manualCountEditDialog key is absent.
        json.put("manualCountEditDialog", this.manualCountEditDialog.toJson())
        // Nested object for the AR overlay, carrying visibility, automatic selection, and the
        // polygon and badge styles for the partially scanned, rejected and completed states.
        // Reading it back is delegated to ArOverlayFindAndPickConfiguration's map constructor.
        json.put("arOverlay", this.arOverlay.toJson())
        // The flag is written separately from the dialog it controls, and the parser reads the two
        // independently. An input that has the dialog but no flag therefore gets the default true
        // for partialScannedAlertDialogEnabled.
        json.put("partialScannedAlertDialogEnabled", partialScannedAlertDialogEnabled)
        // The dialog's content is written even when partialScannedAlertDialogEnabled is false.
        // Custom texts and colors therefore survive a round trip and are still present if the flag
        // is later set to true.
        json.put("partialScannedAlertDialog", partialScannedAlertDialog.toJson())
        // The parser's default here is false, unlike the partial-scan flag above, so an input that
        // omits this key yields confirmationAlertDialogEnabled = false.
        json.put("confirmationAlertDialogEnabled", confirmationAlertDialogEnabled)
        // The last key written. Like the partial-scan dialog, its content is kept regardless of
        // its flag, and when the key is present the parser rebuilds it through
        // GalleroAlertDialog's map constructor.
        json.put("confirmationAlertDialog", confirmationAlertDialog.toJson())
    }
}
