package io.gallero.sdk.ui_v2.document.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import io.gallero.sdk.process.model.DocumentQuality
import io.gallero.sdk.process.model.DocumentQualityJson
import io.gallero.sdk.ui_v2.common.BackgroundStyle
import io.gallero.sdk.ui_v2.common.IconStyle
import io.gallero.sdk.ui_v2.common.IconUserGuidanceConfiguration
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.StyledText
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

/**
 * The configuration of the acknowledgement screen.
 *
 * @param minimumQuality The minimum acceptable document quality.
 *                       Default is [DocumentQuality.POOR].
 * @param acknowledgementMode The acknowledgement mode.
 *                            Default is [AcknowledgementMode.ALWAYS].
 * @param badImageHint The icon and text hint for bad images.
 *                     Default is
 *                     - `isEnabled = true`
 *                     - `iconStyle.color = GalleroColor("?sbColorOnPrimary", false)`
 *                     - `textStyle.text = "?acknowledgementScreenBadDocumentHint"`
 *                     - `textStyle.color = GalleroColor("?sbColorOnPrimary", false)`
 *                     - `background.fillColor = GalleroColor("?sbColorNegative", false)`
 *                     - `background.strokeColor = GalleroColor("?sbColorNegative", false)`
 *                     - `background.radius = 0.0`
 * @param backgroundColor The color of the background.
 *                        Default is `GalleroColor("?sbColorOutline", false)`.
 * @param bottomBar The definition of the bottom bar.
 */
@Immutable
@Parcelize
data class AcknowledgementScreenConfiguration(
    var minimumQuality: DocumentQuality = DocumentQuality.POOR,
    var acknowledgementMode: AcknowledgementMode = AcknowledgementMode.ALWAYS,
    var badImageHint: IconUserGuidanceConfiguration = IconUserGuidanceConfiguration(
        visible = true,
        icon = IconStyle(color = GalleroColor("?sbColorOnPrimary", false)),
        title = StyledText(text = "?acknowledgementScreenBadDocumentHint", color = GalleroColor("?sbColorOnPrimary", false)),
        background = BackgroundStyle(fillColor = GalleroColor("?sbColorNegative", false), strokeColor = GalleroColor("?sbColorNegative", false), strokeWidth = 0.0)
    ),
    var backgroundColor: GalleroColor = GalleroColor("?sbColorOutline", false),
    var bottomBar: AcknowledgementBottomBar = AcknowledgementBottomBar()
) : Parcelable {
    /**
     * Construct an [AcknowledgementScreenConfiguration] from a [Map].
     */
    constructor(source: Map<String, Any?>) : this(
        minimumQuality = if (source.containsKey("minimumQuality")) DocumentQualityJson.fromJson(source["minimumQuality"] as String) else DocumentQuality.POOR,
        acknowledgementMode = if (source.containsKey("acknowledgementMode")) AcknowledgementMode.fromJson(source["acknowledgementMode"] as String) else AcknowledgementMode.ALWAYS,
        badImageHint = if (source.containsKey("badImageHint")) IconUserGuidanceConfiguration(source["badImageHint"] as Map<String, Any?>) else IconUserGuidanceConfiguration(
            visible = true,
            icon = IconStyle(color = GalleroColor("?sbColorOnPrimary", false)),
            title = StyledText(text = "?acknowledgementScreenBadDocumentHint", color = GalleroColor("?sbColorOnPrimary", false)),
            background = BackgroundStyle(fillColor = GalleroColor("?sbColorNegative", false), strokeColor = GalleroColor("?sbColorNegative", false), strokeWidth = 0.0)
        ),
        backgroundColor = if (source.containsKey("backgroundColor")) GalleroColor(source["backgroundColor"] as String, false) else GalleroColor("?sbColorOutline", false),
        bottomBar = if (source.containsKey("bottomBar")) AcknowledgementBottomBar(source["bottomBar"] as Map<String, Any?>) else AcknowledgementBottomBar()
    )

    /**
     * Construct an [AcknowledgementScreenConfiguration] from a [JSONObject].
     * @param json The JSON object.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(json.toMap())

    /**
     * Serialize this [AcknowledgementScreenConfiguration] configuration to a [JSONObject].
     * @return The serialized configuration.
     */
    @Throws(JSONException::class)
    fun toJson(): JSONObject = JSONObject().apply {
        // Every key is written on each call, so reading the result back through the JSONObject
        // constructor never falls back to a default. Key names must stay identical to the ones the
        // map constructor checks with containsKey; a renamed key is silently read back as its
        // default.
        put("minimumQuality", minimumQuality.toJson())
        put("acknowledgementMode", acknowledgementMode.toJson())
        put("badImageHint", badImageHint.toJson())
        // Only the hex string is stored, and the map constructor rebuilds the color as
        // GalleroColor(string, false), so this string must be one that constructor accepts. A key
        // that is present with a null or non-string value throws on the cast instead of using the
        // default.
        put("backgroundColor", backgroundColor.hexString)
        put("bottomBar", bottomBar.toJson())
    }

    companion object {
        /**
         * @return The [AcknowledgementScreenConfiguration] with default values.
         */
        @JvmStatic
        fun default() = AcknowledgementScreenConfiguration()
    }
}
