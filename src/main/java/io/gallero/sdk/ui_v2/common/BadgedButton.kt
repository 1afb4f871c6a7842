/*
 * Holds the colours and visibility of a button that carries a badge: one colour pair for the
 * badge, one for the button at rest, and one for its active state. Instances can be built with the
 * primary constructor's defaults or from a loosely typed map, and written back out as JSON. The
 * same companion keys are used for reading and writing, so the two directions stay aligned key for
 * key. Each colour is wrapped with the same second argument, false, whichever path creates it.
 */
package io.gallero.sdk.ui_v2.common

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Immutable
@Parcelize
data class BadgedButton(
    val badgeBackgroundColor: GalleroColor = GalleroColor("#FFFFFF", false),
    val badgeForegroundColor: GalleroColor = GalleroColor("#C8193C", false),

    val visible: Boolean = true,
    val backgroundColor: GalleroColor = GalleroColor("#0000007A", false),
    val foregroundColor: GalleroColor = GalleroColor("#FFFFFF", false),
    val activeBackgroundColor: GalleroColor = GalleroColor("#FFCE5C", false),
    val activeForegroundColor: GalleroColor = GalleroColor("#1C1B1F", false),
    ) : Parcelable {
    /**
     * Builds an instance from a map: for each key that is present, the value is cast and used, and
     * for each key that is missing, the fallback is used. The fallbacks repeat the primary
     * constructor's defaults, so changing one default means changing both places. A key that is
     * present but maps to null or to a value of the wrong type makes the cast throw, rather than
     * falling back.
     */
    constructor(sourceDictionary: Map<String, Any?>) : this(
        badgeBackgroundColor = if(sourceDictionary.containsKey(KeyBadgeBackgroundColor)) {
            GalleroColor(sourceDictionary[KeyBadgeBackgroundColor] as String, false)
        }
        else {
           GalleroColor("#FFFFFF", false)
        },
        badgeForegroundColor = if(sourceDictionary.containsKey(KeyBadgeForegroundColor)) {
            GalleroColor(sourceDictionary[KeyBadgeForegroundColor] as String, false)
        }
        else {
            GalleroColor("#C8193C", false)
        },
        visible = if(sourceDictionary.containsKey(KeyVisible)) {
            // Only a real Boolean is accepted here, so a string such as "true" throws.
            sourceDictionary[KeyVisible] as Boolean
        }
        else {
            true
        },
        backgroundColor = if(sourceDictionary.containsKey(KeyBackgroundColor)) {
            GalleroColor(sourceDictionary[KeyBackgroundColor] as String, false)
        }
        else {
            GalleroColor("#0000007A", false)
        },
        foregroundColor = if(sourceDictionary.containsKey(KeyForegroundColor)) {
            GalleroColor(sourceDictionary[KeyForegroundColor] as String, false)
        }
        else {
           GalleroColor("#FFFFFF", false)
        },
        activeBackgroundColor = if(sourceDictionary.containsKey(KeyActiveBackgroundColor)) {
            GalleroColor(sourceDictionary[KeyActiveBackgroundColor] as String, false)
        }
        else {
            GalleroColor("#FFCE5C", false)
        },
        activeForegroundColor = if(sourceDictionary.containsKey(KeyActiveForegroundColor)) {
            GalleroColor(sourceDictionary[KeyActiveForegroundColor] as String, false)
        }
        else {
            GalleroColor("#1C1B1F", false)
        },
    )

    /**
     * Writes every field, so the output always has all seven keys. Colours are written as their
     * hexString, not as objects, which matches the plain strings the map constructor reads.
     */
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put(KeyBadgeBackgroundColor, badgeBackgroundColor.hexString)
        json.put(KeyBadgeForegroundColor, badgeForegroundColor.hexString)
        json.put(KeyVisible, visible)
        json.put(KeyBackgroundColor, backgroundColor.hexString)
        json.put(KeyForegroundColor, foregroundColor.hexString)
        json.put(KeyActiveBackgroundColor, activeBackgroundColor.hexString)
        json.put(KeyActiveForegroundColor, activeForegroundColor.hexString)
        return json
    }

    /**
     * Key names shared by the map constructor and toJson. Renaming one changes both the accepted
     * input and the produced JSON.
     */
    companion object {
        const val KeyBadgeBackgroundColor = "badgeBackgroundColor"
        const val KeyBadgeForegroundColor = "badgeForegroundColor"

        const val KeyVisible = "visible"
        const val KeyBackgroundColor = "backgroundColor"
        const val KeyForegroundColor = "foregroundColor"
        const val KeyActiveBackgroundColor = "activeBackgroundColor"
        const val KeyActiveForegroundColor = "activeForegroundColor"

    }
}
