/*
 * Holds the text shown for each camera user-guidance state of the document scanner UI as eleven
 * String properties, each with a default. Instances come from the primary constructor, from
 * default(), from a Map whose missing keys keep the defaults, or from a JSONObject passed through
 * that Map constructor. The keys toJson writes are exactly the property names the Map constructor
 * looks up, so the two sides agree on naming. @Parcelize generates the Parcelable code that
 * carries the primary-constructor properties between Android components.
 */
package io.gallero.sdk.ui_v2.document.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * General user guidance info (strings)
 */
@Parcelize
@Immutable
data class UserGuidanceStates
    /**
     * capturing defaults to the same string as readyToCapture, so those two states show identical
     * text unless one of them is set explicitly.
     */
    constructor(
        var noDocumentFound: String = "?cameraUserGuidanceNoDocumentFound",
        var badAspectRatio: String = "?cameraUserGuidanceBadAspectRatio",
        var badAngles: String = "?cameraUserGuidanceBadAngles",
        var textHintOffCenter: String = "?cameraUserGuidanceTextHintOffCenter",
        var tooSmall: String = "?cameraUserGuidanceTooSmall",
        var tooNoisy: String = "?cameraUserGuidanceTooNoisy",
        var tooDark: String = "?cameraUserGuidanceTooDark",
        var energySaveMode: String = "?cameraUserGuidanceEnergySaveMode",
        var readyToCapture: String = "?cameraUserGuidanceReadyToCapture",
        var capturing: String = "?cameraUserGuidanceReadyToCapture",
        var captureManual: String = "?cameraUserGuidanceReadyToCaptureManual",
    ) : Parcelable {
        companion object {
            @JvmStatic
            fun default(): UserGuidanceStates {
                return UserGuidanceStates()
            }
        }

        // A present key must hold a non-null String; a missing key falls back to the default.
        constructor(source: Map<String, *>) : this(
            noDocumentFound = if (source.containsKey("noDocumentFound")) source["noDocumentFound"] as String else "?cameraUserGuidanceNoDocumentFound",
            badAspectRatio = if (source.containsKey("badAspectRatio")) source["badAspectRatio"] as String else "?cameraUserGuidanceBadAspectRatio",
            badAngles = if (source.containsKey("badAngles")) source["badAngles"] as String else "?cameraUserGuidanceBadAngles",
            textHintOffCenter = if (source.containsKey("textHintOffCenter")) source["textHintOffCenter"] as String else "?cameraUserGuidanceTextHintOffCenter",
            tooSmall = if (source.containsKey("tooSmall")) source["tooSmall"] as String else "?cameraUserGuidanceTooSmall",
            tooNoisy = if (source.containsKey("tooNoisy")) source["tooNoisy"] as String else "?cameraUserGuidanceTooNoisy",
            tooDark = if (source.containsKey("tooDark")) source["tooDark"] as String else "?cameraUserGuidanceTooDark",
            energySaveMode = if (source.containsKey("energySaveMode")) source["energySaveMode"] as String else "?cameraUserGuidanceEnergySaveMode",
            readyToCapture = if (source.containsKey("readyToCapture")) source["readyToCapture"] as String else "?cameraUserGuidanceReadyToCapture",
            capturing = if (source.containsKey("capturing")) source["capturing"] as String else "?cameraUserGuidanceReadyToCapture",
            captureManual = if (source.containsKey("captureManual")) source["captureManual"] as String else "?cameraUserGuidanceReadyToCaptureManual",
        )

        // Converts the JSON with toMap and reuses the Map constructor, so its key rules hold here
        // too; for example {"tooDark": "Too dark"} sets only tooDark and leaves the other ten
        // properties at their defaults.
        constructor(json: JSONObject) : this(json.toMap())

        // Every property is written, including those still at their default value.
        fun toJson(): JSONObject {
            val json = JSONObject()
            json.put("noDocumentFound", noDocumentFound)
            json.put("badAspectRatio", badAspectRatio)
            json.put("badAngles", badAngles)
            json.put("textHintOffCenter", textHintOffCenter)
            json.put("tooSmall", tooSmall)
            json.put("tooNoisy", tooNoisy)
            json.put("tooDark", tooDark)
            json.put("energySaveMode", energySaveMode)
            json.put("readyToCapture", readyToCapture)
            json.put("capturing", capturing)
            json.put("captureManual", captureManual)
            return json
        }
    }
