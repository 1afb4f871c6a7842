/*
 * Holds camera settings for the camera UI and converts them between a loosely typed map and JSON.
 * The map constructor reads each key only if it is present, so an absent key gets the same default
 * as the primary constructor. A present key with a null or wrong-typed value makes its cast throw.
 * toJsonObject writes every field under the same key names, and each enum is encoded by its own
 * helper.
 */
package io.gallero.sdk.ui_v2.common

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import org.json.JSONArray
import org.json.JSONObject

/**
 * Parcelable configuration for camera UI components.
 * Contains camera module selection, zoom settings, and other camera-related configuration options.
 */
@Parcelize
@Immutable
data class CameraConfiguration(
    val cameraModule: CameraModule = CameraModule.BACK,
    val zoomSteps: List<Double> = listOf(1.0, 2.0, 5.0),
    val defaultZoomFactor: Double = 1.0,
    val flashEnabled: Boolean = false,
    val minFocusDistanceLock: Boolean = false,
    val touchToFocusEnabled: Boolean = false,
    val pinchToZoomEnabled: Boolean = true,
    val orientationLockMode: OrientationLockMode = OrientationLockMode.NONE,
    val cameraPreviewMode: CameraPreviewMode = CameraPreviewMode.FILL_IN
) : Parcelable {
    
    /**
     * Constructs CameraConfiguration from a Map, using defaults for missing keys.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(source: Map<String, Any?>) : this(
        cameraModule = if (source.containsKey("cameraModule")) {
            // CameraModule.fromJson uses valueOf, so the string must exactly match a constant name
            // such as BACK_WIDEST, or IllegalArgumentException is thrown.
            CameraModule.fromJson(source["cameraModule"] as String)
        } else {
            CameraModule.BACK
        },
        
        zoomSteps = if (source.containsKey("zoomSteps")) {
            (source["zoomSteps"] as List<Any?>).map { (it as Number).toDouble() }.toList()
        } else {
            // Supplied list elements may be any Number, so a map value of [1, 2] becomes [1.0,
            // 2.0]. This fallback repeats the primary default, so both must change together.
            listOf(1.0, 2.0, 5.0)
        },
        
        defaultZoomFactor = if (source.containsKey("defaultZoomFactor")) {
            (source["defaultZoomFactor"] as Number).toDouble()
        } else {
            // An integer value such as 3 is widened to 3.0 through Number.
            1.0
        },
        
        flashEnabled = if (source.containsKey("flashEnabled")) {
            source["flashEnabled"] as Boolean
        } else {
            false
        },
        
        minFocusDistanceLock = if (source.containsKey("minFocusDistanceLock")) {
            source["minFocusDistanceLock"] as Boolean
        } else {
            false
        },
        
        touchToFocusEnabled = if (source.containsKey("touchToFocusEnabled")) {
            source["touchToFocusEnabled"] as Boolean
        } else {
            false
        },
        
        pinchToZoomEnabled = if (source.containsKey("pinchToZoomEnabled")) {
            source["pinchToZoomEnabled"] as Boolean
        } else {
            // pinchToZoomEnabled is the only Boolean flag that defaults to true, both here and in
            // the primary constructor.
            true
        },
        
        orientationLockMode = if (source.containsKey("orientationLockMode")) {
            OrientationLockMode.fromJson(source["orientationLockMode"] as String)
        } else {
            OrientationLockMode.NONE
        },
        
        cameraPreviewMode = if (source.containsKey("cameraPreviewMode")) {
            CameraPreviewMode.fromJson(source["cameraPreviewMode"] as String)
        } else {
            CameraPreviewMode.FILL_IN
        }
    )
    
    /**
     * Converts CameraConfiguration to JSONObject.
     */
    fun toJsonObject(): JSONObject {
        val json = JSONObject()
        // Writes the constant name, which CameraModule.fromJson accepts back.
        json.put("cameraModule", cameraModule.toWireName())
        
        // Zoom steps are written as a JSON array in list order.
        val zoomStepsArray = JSONArray()
        zoomSteps.forEach { zoomStepsArray.put(it) }
        json.put("zoomSteps", zoomStepsArray)
        
        json.put("defaultZoomFactor", defaultZoomFactor)
        json.put("flashEnabled", flashEnabled)
        json.put("minFocusDistanceLock", minFocusDistanceLock)
        json.put("touchToFocusEnabled", touchToFocusEnabled)
        json.put("pinchToZoomEnabled", pinchToZoomEnabled)
        json.put("orientationLockMode", orientationLockMode.toJson())
        json.put("cameraPreviewMode", cameraPreviewMode.getName())
        return json
    }
}
