/*
 * Holds every text shown on the barcode scanning screens as one parcelable value with English
 * fallbacks, readable from a map or a JSON object and writable back to JSON. The map constructor
 * is the only reader: it checks each key with containsKey and casts its value to String, and the
 * JSON constructor just feeds it a converted map. toJson writes the same keys back, so the primary
 * constructor, the map constructor and toJson must all change together when a text is added or
 * renamed. Some defaults are format patterns with %d slots.
 */
package io.gallero.sdk.ui_v2.barcode.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Texts of the barcode scanning screens.
 * Each text is looked up by its field name (the "?name" keys of the configurations).
 */
@Parcelize
@Immutable
data class BarcodeTextLocalization(
    var barcodeInfoMappingErrorStateCancelButton: String = "Error state cancel button",
    var barcodeInfoMappingErrorStateRetryButton: String = "Error state retry button",
    var barcodeInfoMappingErrorStateSubtitle: String = "Error state subtitle",
    var barcodeInfoMappingErrorStateTitle: String = "Error state",
    var barcodeInfoMappingLoadingMessage: String = "Loading message",
    var cameraPermissionCloseButton: String = "Permission close button",
    var cameraPermissionEnableCameraButton: String = "Permission enable camera button",
    var cameraPermissionEnableCameraExplanation: String = "Permission enable camera explanation",
    var cameraPermissionEnableCameraTitle: String = "Permission enable camera",
    var findAndPickCompleteAlertCancelButton: String = "Complete alert cancel button",
    var findAndPickCompleteAlertSubmitButton: String = "Complete alert submit button",
    var findAndPickCompleteAlertSubtitle: String = "Complete alert subtitle",
    var findAndPickCompleteAlertTitle: String = "Complete alert",
    var findAndPickPartialAlertCancelButton: String = "Partial alert cancel button",
    var findAndPickPartialAlertSubmitButton: String = "Partial alert submit button",
    var findAndPickPartialAlertSubtitle: String = "Partial alert subtitle",
    var findAndPickPartialAlertTitle: String = "Partial alert",
    var findAndPickSheetBarcodeItemSubtitle: String = "%d/%d",
    var findAndPickSheetTitle: String = "%d/%d scanned",
    var manualCountEditDialogCancelButton: String = "Cancel button",
    var manualCountEditDialogInfo: String = "Info",
    var manualCountEditDialogTitle: String = "Title",
    var manualCountEditDialogUpdateButton: String = "Update button",
    var multipleModeSheetTitle: String = "%d items",
    var sheetClearAllButton: String = "Clear all button",
    var sheetPlaceholderSubtitle: String = "Placeholder subtitle",
    var sheetPlaceholderTitle: String = "Placeholder",
    var sheetResetButton: String = "Reset button",
    var sheetStartScanningButton: String = "Start scanning button",
    var sheetSubmitButton: String = "Submit button",
    var singleModeConfirmationCancelButton: String = "Confirmation cancel button",
    var topBarCancelButton: String = "Cancel button",
    var topBarTitle: String = "Title",
    var userGuidance: String = "User guidance"
) : Parcelable {

    /**
     * Absent keys keep their defaults; a present key must hold a String.
     */
    constructor(source: Map<String, Any?>) : this(
        barcodeInfoMappingErrorStateCancelButton = if (source.containsKey("barcodeInfoMappingErrorStateCancelButton")) (source["barcodeInfoMappingErrorStateCancelButton"] as String) else "Error state cancel button",
        barcodeInfoMappingErrorStateRetryButton = if (source.containsKey("barcodeInfoMappingErrorStateRetryButton")) (source["barcodeInfoMappingErrorStateRetryButton"] as String) else "Error state retry button",
        barcodeInfoMappingErrorStateSubtitle = if (source.containsKey("barcodeInfoMappingErrorStateSubtitle")) (source["barcodeInfoMappingErrorStateSubtitle"] as String) else "Error state subtitle",
        barcodeInfoMappingErrorStateTitle = if (source.containsKey("barcodeInfoMappingErrorStateTitle")) (source["barcodeInfoMappingErrorStateTitle"] as String) else "Error state",
        barcodeInfoMappingLoadingMessage = if (source.containsKey("barcodeInfoMappingLoadingMessage")) (source["barcodeInfoMappingLoadingMessage"] as String) else "Loading message",
        cameraPermissionCloseButton = if (source.containsKey("cameraPermissionCloseButton")) (source["cameraPermissionCloseButton"] as String) else "Permission close button",
        cameraPermissionEnableCameraButton = if (source.containsKey("cameraPermissionEnableCameraButton")) (source["cameraPermissionEnableCameraButton"] as String) else "Permission enable camera button",
        cameraPermissionEnableCameraExplanation = if (source.containsKey("cameraPermissionEnableCameraExplanation")) (source["cameraPermissionEnableCameraExplanation"] as String) else "Permission enable camera explanation",
        cameraPermissionEnableCameraTitle = if (source.containsKey("cameraPermissionEnableCameraTitle")) (source["cameraPermissionEnableCameraTitle"] as String) else "Permission enable camera",
        findAndPickCompleteAlertCancelButton = if (source.containsKey("findAndPickCompleteAlertCancelButton")) (source["findAndPickCompleteAlertCancelButton"] as String) else "Complete alert cancel button",
        findAndPickCompleteAlertSubmitButton = if (source.containsKey("findAndPickCompleteAlertSubmitButton")) (source["findAndPickCompleteAlertSubmitButton"] as String) else "Complete alert submit button",
        findAndPickCompleteAlertSubtitle = if (source.containsKey("findAndPickCompleteAlertSubtitle")) (source["findAndPickCompleteAlertSubtitle"] as String) else "Complete alert subtitle",
        findAndPickCompleteAlertTitle = if (source.containsKey("findAndPickCompleteAlertTitle")) (source["findAndPickCompleteAlertTitle"] as String) else "Complete alert",
        findAndPickPartialAlertCancelButton = if (source.containsKey("findAndPickPartialAlertCancelButton")) (source["findAndPickPartialAlertCancelButton"] as String) else "Partial alert cancel button",
        findAndPickPartialAlertSubmitButton = if (source.containsKey("findAndPickPartialAlertSubmitButton")) (source["findAndPickPartialAlertSubmitButton"] as String) else "Partial alert submit button",
        findAndPickPartialAlertSubtitle = if (source.containsKey("findAndPickPartialAlertSubtitle")) (source["findAndPickPartialAlertSubtitle"] as String) else "Partial alert subtitle",
        findAndPickPartialAlertTitle = if (source.containsKey("findAndPickPartialAlertTitle")) (source["findAndPickPartialAlertTitle"] as String) else "Partial alert",
        findAndPickSheetBarcodeItemSubtitle = if (source.containsKey("findAndPickSheetBarcodeItemSubtitle")) (source["findAndPickSheetBarcodeItemSubtitle"] as String) else "%d/%d",
        findAndPickSheetTitle = if (source.containsKey("findAndPickSheetTitle")) (source["findAndPickSheetTitle"] as String) else "%d/%d scanned",
        manualCountEditDialogCancelButton = if (source.containsKey("manualCountEditDialogCancelButton")) (source["manualCountEditDialogCancelButton"] as String) else "Cancel button",
        manualCountEditDialogInfo = if (source.containsKey("manualCountEditDialogInfo")) (source["manualCountEditDialogInfo"] as String) else "Info",
        manualCountEditDialogTitle = if (source.containsKey("manualCountEditDialogTitle")) (source["manualCountEditDialogTitle"] as String) else "Title",
        manualCountEditDialogUpdateButton = if (source.containsKey("manualCountEditDialogUpdateButton")) (source["manualCountEditDialogUpdateButton"] as String) else "Update button",
        multipleModeSheetTitle = if (source.containsKey("multipleModeSheetTitle")) (source["multipleModeSheetTitle"] as String) else "%d items",
        sheetClearAllButton = if (source.containsKey("sheetClearAllButton")) (source["sheetClearAllButton"] as String) else "Clear all button",
        sheetPlaceholderSubtitle = if (source.containsKey("sheetPlaceholderSubtitle")) (source["sheetPlaceholderSubtitle"] as String) else "Placeholder subtitle",
        sheetPlaceholderTitle = if (source.containsKey("sheetPlaceholderTitle")) (source["sheetPlaceholderTitle"] as String) else "Placeholder",
        sheetResetButton = if (source.containsKey("sheetResetButton")) (source["sheetResetButton"] as String) else "Reset button",
        sheetStartScanningButton = if (source.containsKey("sheetStartScanningButton")) (source["sheetStartScanningButton"] as String) else "Start scanning button",
        sheetSubmitButton = if (source.containsKey("sheetSubmitButton")) (source["sheetSubmitButton"] as String) else "Submit button",
        singleModeConfirmationCancelButton = if (source.containsKey("singleModeConfirmationCancelButton")) (source["singleModeConfirmationCancelButton"] as String) else "Confirmation cancel button",
        topBarCancelButton = if (source.containsKey("topBarCancelButton")) (source["topBarCancelButton"] as String) else "Cancel button",
        topBarTitle = if (source.containsKey("topBarTitle")) (source["topBarTitle"] as String) else "Title",
        userGuidance = if (source.containsKey("userGuidance")) (source["userGuidance"] as String) else "User guidance"
    )

    // Goes through the map constructor, so JSON keys follow its rules: a missing key keeps its
    // default, while a present key whose converted value is not a String, null included, fails the
    // cast instead of falling back. Keys that no field names are ignored. For example
    // {"topBarTitle": "Scan"} gives topBarTitle "Scan" and every other text at its default.
    constructor(json: JSONObject) : this(source = json.toMap())

    // Writes each of the 34 fields under its own name, always as a String, so every key is present
    // in the result even when its value equals the default. The key spellings here must match the
    // ones the map constructor checks, or a written text would come back as its default.
    fun toJson(): JSONObject {
        val json = JSONObject()
        // Key strings repeat the property names exactly, as the map constructor expects;
        // JSONObject.put with a non-null String always stores the entry.
        json.put("barcodeInfoMappingErrorStateCancelButton", barcodeInfoMappingErrorStateCancelButton)
        json.put("barcodeInfoMappingErrorStateRetryButton", barcodeInfoMappingErrorStateRetryButton)
        json.put("barcodeInfoMappingErrorStateSubtitle", barcodeInfoMappingErrorStateSubtitle)
        json.put("barcodeInfoMappingErrorStateTitle", barcodeInfoMappingErrorStateTitle)
        json.put("barcodeInfoMappingLoadingMessage", barcodeInfoMappingLoadingMessage)
        json.put("cameraPermissionCloseButton", cameraPermissionCloseButton)
        json.put("cameraPermissionEnableCameraButton", cameraPermissionEnableCameraButton)
        json.put("cameraPermissionEnableCameraExplanation", cameraPermissionEnableCameraExplanation)
        json.put("cameraPermissionEnableCameraTitle", cameraPermissionEnableCameraTitle)
        // The complete and partial alert texts are stored flat, four each, under separate keys
        // rather than as nested objects.
        json.put("findAndPickCompleteAlertCancelButton", findAndPickCompleteAlertCancelButton)
        json.put("findAndPickCompleteAlertSubmitButton", findAndPickCompleteAlertSubmitButton)
        json.put("findAndPickCompleteAlertSubtitle", findAndPickCompleteAlertSubtitle)
        json.put("findAndPickCompleteAlertTitle", findAndPickCompleteAlertTitle)
        json.put("findAndPickPartialAlertCancelButton", findAndPickPartialAlertCancelButton)
        json.put("findAndPickPartialAlertSubmitButton", findAndPickPartialAlertSubmitButton)
        json.put("findAndPickPartialAlertSubtitle", findAndPickPartialAlertSubtitle)
        json.put("findAndPickPartialAlertTitle", findAndPickPartialAlertTitle)
        // The default "%d/%d" is a pattern with two %d slots; formatted with 3 and 5 it would read
        // 3/5. The value is written as stored, so a custom text is passed on without its slots
        // being checked.
        json.put("findAndPickSheetBarcodeItemSubtitle", findAndPickSheetBarcodeItemSubtitle)
        // The default also holds two %d slots: 3 and 5 would give "3/5 scanned".
        json.put("findAndPickSheetTitle", findAndPickSheetTitle)
        // Shares the default "Cancel button" with topBarCancelButton but sits under its own key,
        // so each can be set without the other.
        json.put("manualCountEditDialogCancelButton", manualCountEditDialogCancelButton)
        json.put("manualCountEditDialogInfo", manualCountEditDialogInfo)
        json.put("manualCountEditDialogTitle", manualCountEditDialogTitle)
        json.put("manualCountEditDialogUpdateButton", manualCountEditDialogUpdateButton)
        // The default "%d items" holds one %d slot; formatted with 4 it reads "4 items".
        json.put("multipleModeSheetTitle", multipleModeSheetTitle)
        json.put("sheetClearAllButton", sheetClearAllButton)
        json.put("sheetPlaceholderSubtitle", sheetPlaceholderSubtitle)
        json.put("sheetPlaceholderTitle", sheetPlaceholderTitle)
        json.put("sheetResetButton", sheetResetButton)
        json.put("sheetStartScanningButton", sheetStartScanningButton)
        json.put("sheetSubmitButton", sheetSubmitButton)
        json.put("singleModeConfirmationCancelButton", singleModeConfirmationCancelButton)
        // Likewise topBarTitle shares the default "Title" with manualCountEditDialogTitle under a
        // separate key.
        json.put("topBarCancelButton", topBarCancelButton)
        json.put("topBarTitle", topBarTitle)
        json.put("userGuidance", userGuidance)
        // A new object on every call; later changes to this instance's var fields do not reach a
        // JSON already returned.
        return json
    }

    // Holds the static entry point; calling the primary constructor with no arguments gives an
    // equal value.
    companion object {
        /**
         * Lets Java call BarcodeTextLocalization.default_() without going through Companion; each
         * call builds a new instance with every default, so a caller may change its var fields
         * without affecting other callers.
         */
        @JvmStatic
        fun default_() = BarcodeTextLocalization()
    }
}
