/*
 * Holds the capture screen's snap feedback settings, namely whether the camera blinks and which
 * page snap feedback mode runs, and converts them to and from JSON. Map and JSONObject input feed
 * the secondary constructor. An absent key falls back to the same default as the primary
 * constructor.
 */
package io.gallero.sdk.ui_v2.document.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 *  This class is used to configure the visual feedback of the document capture screen on snap events.
 **/
@Immutable
@Parcelize
data class CaptureFeedback(
    var cameraBlinkEnabled: Boolean = true,
    var snapFeedbackMode: PageSnapFeedbackMode = PageSnapFunnelAnimation()
) : Parcelable {
    companion object {
        @JvmStatic
        fun default(): CaptureFeedback = CaptureFeedback()
    }

    /**
     * A key that is present must hold a Boolean or a map. A present null, or any other type, fails
     * the cast with an exception instead of falling back to the default.
     */
    constructor(source: Map<String, Any?>) : this(
        cameraBlinkEnabled = if (source.containsKey("cameraBlinkEnabled")) source["cameraBlinkEnabled"] as Boolean else true,
        snapFeedbackMode = (if (source.containsKey("snapFeedbackMode")) PageSnapFeedbackMode.invoke(source["snapFeedbackMode"] as Map<String, Any?>) else PageSnapFunnelAnimation() as PageSnapFeedbackMode)
    )

    constructor(json: JSONObject) : this(json.toMap())

    override fun describeContents(): Int = 0
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("cameraBlinkEnabled", cameraBlinkEnabled)
            put("snapFeedbackMode", snapFeedbackMode.toJson())
        }
    }
}
