/*
 * Describes one popup menu entry: a styled title, an accessibility description and an icon. The
 * map constructor builds StyledText and IconStyle from their own nested maps, and toJson writes
 * them back as nested objects under the same three keys.
 */
package io.gallero.sdk.ui_v2.common

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
@Immutable
data class PopupMenuItem(
    val title: StyledText = StyledText(), val accessibilityDescription: String = "",
    val icon: IconStyle = IconStyle()
    , ): Parcelable {

    companion object;
    /**
     * An absent key takes the matching no-argument default.
     */
    constructor(source: Map<String, Any?>) : this(
        if ("title" in source) StyledText(source["title"]!! as Map<String, Any?>) else StyledText(),
        if ("accessibilityDescription" in source) source["accessibilityDescription"]!! as String else "",
        if ("icon" in source) IconStyle(source["icon"]!! as Map<String, Any?>) else IconStyle()
    )

    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("title", title.toJson())
        json.put("accessibilityDescription", accessibilityDescription)
        json.put("icon", icon.toJson())
        return json
    }
}
