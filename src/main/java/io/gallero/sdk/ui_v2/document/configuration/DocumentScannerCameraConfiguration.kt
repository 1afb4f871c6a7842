/*
 * Holds the camera and auto-capture settings for a document scanner screen as a parcelable data
 * class, and converts them to and from JSON-style data. The map constructor reads each key when it
 * is present and otherwise uses the same default as the primary constructor. The JSONObject
 * constructor turns the object into a map and then reuses the map constructor. toJson writes every
 * field back under the same key names the map constructor reads.
 */
package io.gallero.sdk.ui_v2.document.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import io.gallero.sdk.ui_v2.common.AspectRatio
import io.gallero.sdk.ui_v2.common.CameraModule
import io.gallero.sdk.ui_v2.common.CameraPreviewMode
import kotlinx.parcelize.Parcelize
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Every property has a default, so callers set only what differs. These defaults must stay in step
 * with the fallback values written out again in the map constructor, or the two ways of building
 * an instance will disagree.
 */
@Immutable
@Parcelize
data class DocumentScannerCameraConfiguration(
    var cameraModule: CameraModule = CameraModule.BACK,
    var defaultZoomFactor: Double = 1.0,
    var flashEnabled: Boolean = false,
    var minFocusDistanceLock: Boolean = false,
    var touchToFocusEnabled: Boolean = false,
    var pinchToZoomEnabled: Boolean = true,
    var cameraPreviewMode: CameraPreviewMode = CameraPreviewMode.FILL_IN,
    var captureQualityPrioritization: CapturePhotoQualityPrioritization = CapturePhotoQualityPrioritization.BALANCED,
    var acceptedAngleScore: Double = 0.75,
    var acceptedSizeScore: Double = 0.75,
    var autoSnappingSensitivity: Double = 0.66,
    var autoSnappingDelay: Int = 200,
    var acceptedBrightnessThreshold: Int = 50,
    var autoSnappingEnabled: Boolean = true,
    var requiredAspectRatios: List<AspectRatio> = emptyList(),

    var ignoreBadAspectRatio: Boolean = true,

    var captureWithHardwareButtonsEnabled: Boolean = true
) : Parcelable {

    companion object {
        @JvmStatic
        fun default(): DocumentScannerCameraConfiguration {
            return DocumentScannerCameraConfiguration()
        }
    }

    /**
     * A missing key falls back to its default, but a key that is present with a null value or a
     * different type throws at its cast instead. Numeric keys are cast to Number first, so JSON
     * integers and decimals both work. Integer fields truncate, so an autoSnappingDelay of 200.7
     * becomes 200.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(source: Map<String, Any?>) : this(
        cameraModule = if (source.containsKey("cameraModule")) {
            // Enum settings arrive as strings and are parsed by each enum type's own fromJson.
            CameraModule.fromJson(source["cameraModule"] as String)
        } else CameraModule.BACK,
        defaultZoomFactor = if (source.containsKey("defaultZoomFactor")) {
            (source["defaultZoomFactor"] as Number).toDouble()
        } else 1.0,
        flashEnabled = if (source.containsKey("flashEnabled")) {
            source["flashEnabled"] as Boolean
        } else false,
        minFocusDistanceLock = if (source.containsKey("minFocusDistanceLock")) {
            source["minFocusDistanceLock"] as Boolean
        } else false,
        touchToFocusEnabled = if (source.containsKey("touchToFocusEnabled")) {
            source["touchToFocusEnabled"] as Boolean
        } else false,
        pinchToZoomEnabled = if (source.containsKey("pinchToZoomEnabled")) {
            source["pinchToZoomEnabled"] as Boolean
        } else true,
        cameraPreviewMode = if (source.containsKey("cameraPreviewMode")) {
            CameraPreviewMode.fromJson(source["cameraPreviewMode"] as String)
        } else CameraPreviewMode.FILL_IN,
        captureQualityPrioritization = if (source.containsKey("captureQualityPrioritization")) {
            CapturePhotoQualityPrioritization.fromJson(source["captureQualityPrioritization"] as String)
        } else CapturePhotoQualityPrioritization.BALANCED,
        acceptedAngleScore = if (source.containsKey("acceptedAngleScore")) {
            (source["acceptedAngleScore"] as Number).toDouble()
        } else 0.75,
        acceptedSizeScore = if (source.containsKey("acceptedSizeScore")) {
            (source["acceptedSizeScore"] as Number).toDouble()
        } else 0.75,
        autoSnappingSensitivity = if (source.containsKey("autoSnappingSensitivity")) {
            (source["autoSnappingSensitivity"] as Number).toDouble()
        } else 0.66,
        autoSnappingDelay = if (source.containsKey("autoSnappingDelay")) {
            (source["autoSnappingDelay"] as Number).toInt()
        } else 200,
        acceptedBrightnessThreshold = if (source.containsKey("acceptedBrightnessThreshold")) {
            (source["acceptedBrightnessThreshold"] as Number).toInt()
        } else 50,
        autoSnappingEnabled = if (source.containsKey("autoSnappingEnabled")) {
            source["autoSnappingEnabled"] as Boolean
        } else true,
        requiredAspectRatios = if (source.containsKey("requiredAspectRatios")) {
            // Each list element must itself be a map, and each one becomes an AspectRatio through
            // that type's map constructor. The unchecked cast of the elements is the reason for
            // the suppression above. An empty list gives the same result as a missing key.
            val list = source["requiredAspectRatios"] as List<*>
            list.map { AspectRatio(it as Map<String, Any?>) }
        } else emptyList(),
        ignoreBadAspectRatio = if (source.containsKey("ignoreBadAspectRatio")) {
            source["ignoreBadAspectRatio"] as Boolean
        } else true,
        captureWithHardwareButtonsEnabled = if (source.containsKey("captureWithHardwareButtonsEnabled")) {
            source["captureWithHardwareButtonsEnabled"] as Boolean
        } else true
    )

    /**
     * Shares the map constructor's defaults and cast rules, because the JSON is converted to a map
     * before any field is read.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(json.toMap())

    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        // Every field is written, including those still at their defaults, so the output always
        // contains all keys.
        val jsonObject = JSONObject()
        jsonObject.put("cameraModule", cameraModule.toWireName())
        jsonObject.put("defaultZoomFactor", defaultZoomFactor)
        jsonObject.put("flashEnabled", flashEnabled)
        jsonObject.put("minFocusDistanceLock", minFocusDistanceLock)
        jsonObject.put("touchToFocusEnabled", touchToFocusEnabled)
        jsonObject.put("pinchToZoomEnabled", pinchToZoomEnabled)
        // Each enum is written through its own conversion method, and the exact strings produced
        // are defined in those types.
        jsonObject.put("cameraPreviewMode", cameraPreviewMode.getName())
        jsonObject.put("captureQualityPrioritization", captureQualityPrioritization.toJson())
        jsonObject.put("acceptedAngleScore", acceptedAngleScore)
        jsonObject.put("acceptedSizeScore", acceptedSizeScore)
        jsonObject.put("autoSnappingSensitivity", autoSnappingSensitivity)
        jsonObject.put("autoSnappingDelay", autoSnappingDelay)
        jsonObject.put("acceptedBrightnessThreshold", acceptedBrightnessThreshold)
        jsonObject.put("autoSnappingEnabled", autoSnappingEnabled)
        // Aspect ratios are written as an array of each ratio's own JSON. An empty list writes an
        // empty array rather than leaving the key out.
        val requiredAspectRatiosJson = JSONArray()
        requiredAspectRatios.forEach { requiredAspectRatiosJson.put(it.toJson()) }
        jsonObject.put("requiredAspectRatios", requiredAspectRatiosJson)
        jsonObject.put("ignoreBadAspectRatio", ignoreBadAspectRatio)
        jsonObject.put("captureWithHardwareButtonsEnabled", captureWithHardwareButtonsEnabled)
        return jsonObject
    }

}
