/*
 * Holds the cropping screen's button titles, screen title, progress text and accessibility
 * descriptions, each with an English default, and converts them to and from JSON. JSON input goes
 * through the JSONObject constructor, which flattens it with toMap and hands the result to the map
 * constructor. That constructor fills each field from its key or falls back to the default. toJson
 * writes every field under the same key names that the map constructor reads. Parcelize lets an
 * instance be passed inside an Android Parcel.
 */
package io.gallero.sdk.ui_v2.document.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Localization for the cropping page.
 */
@Parcelize
@Immutable
data class CroppingTextLocalization(
    var cameraProgressOverlayTitle: String = "Please wait...",
    var croppingTopBarCancelButtonTitle: String = "Cancel",
    var croppingTopBarConfirmButtonTitle: String = "Done",
    var croppingDetectButtonTitle: String = "Detect",
    var croppingRotateButtonTitle: String = "Rotate",
    var croppingResetButtonTitle: String = "Reset",
    var croppingScreenTitle: String = "Crop",
    var accessibilityDescriptionCroppingTopBarConfirmButton: String = "Tap to apply changes",
    var accessibilityDescriptionCroppingTopBarCancelButton: String = "Tap to close screen without applying changes",
    var accessibilityDescriptionCroppingDetectButton: String = "Tap to detect document on the image",
    var accessibilityDescriptionCroppingRotateButton: String = "Tap to rotate document",
    var accessibilityDescriptionCroppingResetButton: String = "Tap to reset document contour to whole image"
) : Parcelable {
    /**
     * The factory returns an instance built with every default, the same as calling the
     * no-argument constructor.
     */
    companion object {
        /**
         * This lets Java callers write CroppingTextLocalization.default_() without going through
         * Companion.
         */
        @JvmStatic
        fun default_() = CroppingTextLocalization()
    }

    /**
     * Each field is read only when its key is present, and the value is then cast with as String.
     * A present key holding null or a non-String value throws instead of falling back. Missing
     * keys take the defaults repeated here, which must be kept equal to the primary constructor's.
     * Unknown keys are ignored. For example, {"croppingScreenTitle": "Trim"} yields
     * croppingScreenTitle "Trim" and the other eleven fields at their defaults.
     */
    constructor(source: Map<String, Any?>) : this(
        cameraProgressOverlayTitle = if (source.containsKey("cameraProgressOverlayTitle")) (source["cameraProgressOverlayTitle"] as String) else "Please wait...",
        croppingTopBarCancelButtonTitle = if (source.containsKey("croppingTopBarCancelButtonTitle")) (source["croppingTopBarCancelButtonTitle"] as String) else "Cancel",
        croppingTopBarConfirmButtonTitle = if (source.containsKey("croppingTopBarConfirmButtonTitle")) (source["croppingTopBarConfirmButtonTitle"] as String) else "Done",
        croppingDetectButtonTitle = if (source.containsKey("croppingDetectButtonTitle")) (source["croppingDetectButtonTitle"] as String) else "Detect",
        croppingRotateButtonTitle = if (source.containsKey("croppingRotateButtonTitle")) (source["croppingRotateButtonTitle"] as String) else "Rotate",
        croppingResetButtonTitle = if (source.containsKey("croppingResetButtonTitle")) (source["croppingResetButtonTitle"] as String) else "Reset",
        croppingScreenTitle = if (source.containsKey("croppingScreenTitle")) (source["croppingScreenTitle"] as String) else "Crop",
        accessibilityDescriptionCroppingTopBarConfirmButton = if (source.containsKey("accessibilityDescriptionCroppingTopBarConfirmButton")) (source["accessibilityDescriptionCroppingTopBarConfirmButton"] as String) else "Tap to apply changes",
        accessibilityDescriptionCroppingTopBarCancelButton = if (source.containsKey("accessibilityDescriptionCroppingTopBarCancelButton")) (source["accessibilityDescriptionCroppingTopBarCancelButton"] as String) else "Tap to close screen without applying changes",
        accessibilityDescriptionCroppingDetectButton = if (source.containsKey("accessibilityDescriptionCroppingDetectButton")) (source["accessibilityDescriptionCroppingDetectButton"] as String) else "Tap to detect document on the image",
        accessibilityDescriptionCroppingRotateButton = if (source.containsKey("accessibilityDescriptionCroppingRotateButton")) (source["accessibilityDescriptionCroppingRotateButton"] as String) else "Tap to rotate document",
        accessibilityDescriptionCroppingResetButton = if (source.containsKey("accessibilityDescriptionCroppingResetButton")) (source["accessibilityDescriptionCroppingResetButton"] as String) else "Tap to reset document contour to whole image"
    )

    /**
     * The JSON is turned into a map first, so the key, default and cast rules of the map
     * constructor apply unchanged.
     */
    constructor(json: JSONObject) : this(
        source = json.toMap()
    )

    /**
     * Builds a new JSONObject on each call. Because the fields are var, the output reflects the
     * values at the moment of the call.
     */
    fun toJson(): JSONObject {
        val json = JSONObject()
        // All twelve fields are always written, including those still at their defaults, so the
        // output carries every key that the map constructor reads.
        json.put("cameraProgressOverlayTitle", cameraProgressOverlayTitle)
        json.put("croppingTopBarCancelButtonTitle", croppingTopBarCancelButtonTitle)
        json.put("croppingTopBarConfirmButtonTitle", croppingTopBarConfirmButtonTitle)
        json.put("croppingDetectButtonTitle", croppingDetectButtonTitle)
        json.put("croppingRotateButtonTitle", croppingRotateButtonTitle)
        json.put("croppingResetButtonTitle", croppingResetButtonTitle)
        json.put("croppingScreenTitle", croppingScreenTitle)
        json.put("accessibilityDescriptionCroppingTopBarConfirmButton", accessibilityDescriptionCroppingTopBarConfirmButton)
        json.put("accessibilityDescriptionCroppingTopBarCancelButton", accessibilityDescriptionCroppingTopBarCancelButton)
        json.put("accessibilityDescriptionCroppingDetectButton", accessibilityDescriptionCroppingDetectButton)
        json.put("accessibilityDescriptionCroppingRotateButton", accessibilityDescriptionCroppingRotateButton)
        json.put("accessibilityDescriptionCroppingResetButton", accessibilityDescriptionCroppingResetButton)
        return json
    }
}
