/*
 * Describes a bar button by its visibility, styled title, accessibility text, background and icon.
 * It can be built from defaults or from a map whose nested maps are handed to the constructors of
 * the title, background and icon styles. toJson mirrors this by nesting each part's own JSON under
 * the same companion keys.
 */
package io.gallero.sdk.ui_v2.common

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Immutable
@Parcelize
data class BarButtonConfiguration(

    var visible: Boolean = true,
    val title: StyledText = StyledText(),
    val accessibilityDescription: String = "",
    val background: BackgroundStyle = BackgroundStyle(),
    val icon: IconStyle = IconStyle(),
    ) : Parcelable {
    /**
     * A missing key falls back to the matching default. A key that is present but holds null or
     * the wrong type throws on its cast.
     */
    constructor(sourceDictionary: Map<String, Any?>) : this(
        visible = if(sourceDictionary.containsKey(KeyVisible)) {
            sourceDictionary[KeyVisible] as Boolean
        }
        else {
            true
        },
        title = if(sourceDictionary.containsKey(KeyTitle)) {
            // Because of type erasure, this cast only checks that the value is a Map. Its entry
            // types are not checked until StyledText reads them.
            StyledText(sourceDictionary[KeyTitle] as Map<String, Any>)
        }
        else {
            StyledText()
        },
        accessibilityDescription = if(sourceDictionary.containsKey(KeyAccessibilityDescription)) {
            sourceDictionary[KeyAccessibilityDescription] as String
        }
        else {
            ""
        },
        background = if(sourceDictionary.containsKey(KeyBackground)) {
            BackgroundStyle(sourceDictionary[KeyBackground] as Map<String, Any>)
        }
        else {
            BackgroundStyle()
        },
        icon = if(sourceDictionary.containsKey(KeyIcon)) {
            IconStyle(sourceDictionary[KeyIcon] as Map<String, Any>)
        }
        else {
            IconStyle()
        },
    )

    /**
     * Visibility and accessibility text are written as plain values. The title, background and
     * icon are written as nested JSON objects from their own toJson, so any JSONException from
     * them propagates.
     */
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put(KeyVisible, visible)
        json.put(KeyTitle, title.toJson())
        json.put(KeyAccessibilityDescription, accessibilityDescription)
        json.put(KeyBackground, background.toJson())
        json.put(KeyIcon, icon.toJson())
        return json
    }

    companion object {
        const val KeyVisible = "visible"
        const val KeyTitle = "title"
        const val KeyAccessibilityDescription = "accessibilityDescription"
        const val KeyBackground = "background"
        const val KeyIcon = "icon"
    }
}
