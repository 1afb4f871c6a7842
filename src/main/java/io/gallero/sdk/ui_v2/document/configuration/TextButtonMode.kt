/*
 * Describes a camera preview button drawn as styled text, and converts it to and from JSON. The
 * map and JSON constructors fill any missing key with the same defaults the primary constructor
 * uses, and toJson writes the fields back with a type tag.
 */
package io.gallero.sdk.ui_v2.document.configuration

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.StyledText
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Camera preview button shown as styled text.
 */
@Immutable
@Parcelize
data class TextButtonMode(
    var accessibilityDescription: String = "?accessibilityDescriptionCameraPreviewButton",
    var style: StyledText = StyledText(
        text = "?cameraPreviewButtonTitle",
        color = GalleroColor("?sbColorOnPrimary", false)
    )
) :
    PreviewButton() {

    override val _type: String = "TextButtonMode"
    /**
     * A key falls back to its default only when it is absent. A key that is present but holds
     * null, or a value of another type, fails its cast with an exception.
     */
    constructor(source: Map<String, Any?>) : this(
        if (source.containsKey("accessibilityDescription")) source["accessibilityDescription"] as String else "?accessibilityDescriptionCameraPreviewButton",
        if (source.containsKey("style")) StyledText(source["style"] as Map<String, Any?>) else (StyledText(
            text = "?cameraPreviewButtonTitle",
            color = GalleroColor("?sbColorOnPrimary", false)
        ))
    )
    /**
     * Goes through toMap, so JSON input gets the same defaults and casts as map input.
     */
    constructor(json: JSONObject) : this(json.toMap())

    override fun toJson(): JSONObject {
        val json = JSONObject()
        // The tag matches _type. The map constructor ignores this key, so toJson output can be
        // read back without change.
        json.put("_type", "TextButtonMode")
        json.put("accessibilityDescription", this.accessibilityDescription)
        json.put("style", this.style.toJson())
        return json
    }

    companion object {
        @JvmStatic
        fun default_(): TextButtonMode {
            return TextButtonMode()
        }
    }
}
