/*
 * Describes a round button: whether it is visible, its accessibility text, and its background and
 * foreground colors for both the normal and the active state. Colors arrive as strings and are
 * wrapped in GalleroColor, and toJson emits each color's hexString under the same key the map
 * constructor reads.
 */
package io.gallero.sdk.ui_v2.common

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
@Immutable
data class RoundButton(
    val visible: Boolean = true, val accessibilityDescription: String = "",
    val backgroundColor: GalleroColor = GalleroColor("#0000007A", isArgb = false),
    val foregroundColor: GalleroColor = GalleroColor("#FFFFFF", isArgb = false),
    val activeBackgroundColor: GalleroColor = GalleroColor("#FFCE5C", isArgb = false),
    val activeForegroundColor: GalleroColor = GalleroColor("#1C1B1F", isArgb = false)
    , ): Parcelable {

    companion object;
    /**
     * Each key present in source must map to a non-null value of the declared type, because the
     * value is asserted with !! and cast. Absent keys take the primary constructor's defaults, so
     * an empty map gives a visible button with an empty description.
     */
    constructor(source: Map<String, Any?>) : this(
        if ("visible" in source) source["visible"]!! as Boolean else true,
        if ("accessibilityDescription" in source) source["accessibilityDescription"]!! as String else "",
        if ("backgroundColor" in source) GalleroColor(source["backgroundColor"]!! as String, false) else GalleroColor("#0000007A", false),
        if ("foregroundColor" in source) GalleroColor(source["foregroundColor"]!! as String, false) else GalleroColor("#FFFFFF", false),
        if ("activeBackgroundColor" in source) GalleroColor(source["activeBackgroundColor"]!! as String, false) else GalleroColor(
            "#FFCE5C",
            false
        ),
        if ("activeForegroundColor" in source) GalleroColor(source["activeForegroundColor"]!! as String, false) else GalleroColor(
            "#1C1B1F",
            false
        )
    )

    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("visible", visible)
        json.put("accessibilityDescription", accessibilityDescription)
        json.put("backgroundColor", backgroundColor.hexString)
        json.put("foregroundColor", foregroundColor.hexString)
        json.put("activeBackgroundColor", activeBackgroundColor.hexString)
        json.put("activeForegroundColor", activeForegroundColor.hexString)
        return json
    }
}
