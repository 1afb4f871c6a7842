/*
 * Describes the introduction screen: its background, divider and handler colors, whether it opens
 * on its own, a top-bar done button, a title, a subtitle and an ordered list of entries. An
 * instance comes from the primary constructor's defaults, from a key-value map, or from a
 * JSONObject that is turned into such a map first. toJson writes the fields back under the same
 * keys the map constructor reads. Being Parcelable, it can be passed in a Bundle or Intent.
 */
package io.gallero.sdk.ui_v2.document.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import io.gallero.sdk.ui_v2.common.BackgroundStyle
import io.gallero.sdk.ui_v2.common.ButtonConfiguration
import io.gallero.sdk.ui_v2.common.ForegroundStyle
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.StyledText
import kotlinx.parcelize.Parcelize
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The fields are mutable vars but have defaults, so a no-argument call builds a full
 * configuration. By default the items hold four entries: the first uses DocumentIntroImage and the
 * other three use NoIntroImage. The map constructor repeats every default literally, so a default
 * changed here must also be changed there.
 */
@Immutable
@Parcelize
data class IntroductionScreenConfiguration(
    var backgroundColor: GalleroColor = GalleroColor("?sbColorSurface", false),
    var dividerColor: GalleroColor = GalleroColor("?sbColorOutline", false),
    var handlerColor: GalleroColor = GalleroColor("?sbColorOutline", false),
    var showAutomatically: Boolean = false,
    var topBarDoneButton: ButtonConfiguration = ButtonConfiguration(
        true,
        "?cameraIntroDoneButton",
        "?accessibilityDescriptionCameraIntroDoneButton",
        BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("#00000000", false), 0.0),
        ForegroundStyle(true, GalleroColor("?sbColorPrimary", false), false)
    ),
    var title: StyledText = StyledText(text = "?cameraIntroTitle", color = GalleroColor("?sbColorOnSurface", false)),
    var subtitle: StyledText = StyledText(text = "?cameraIntroSubtitle", color = GalleroColor("?sbColorOnSurface", false)),
    var items: List<IntroListEntry> = listOf(
        IntroListEntry(
            image = DocumentIntroImage(),
            text = StyledText(text = "?cameraIntroItem1", color = GalleroColor("?sbColorOnSurface", false))
        ),
        IntroListEntry(
            image = NoIntroImage(),
            text = StyledText(text = "?cameraIntroItem2", color = GalleroColor("?sbColorOnSurface", false))
        ),
        IntroListEntry(
            image = NoIntroImage(),
            text = StyledText(text = "?cameraIntroItem3", color = GalleroColor("?sbColorOnSurface", false))
        ),
        IntroListEntry(
            image = NoIntroImage(),
            text = StyledText(text = "?cameraIntroItem4", color = GalleroColor("?sbColorOnSurface", false))
        ),
    )
) : Parcelable {

    // Each field is replaced only when its key is present, so a map holding only
    // "showAutomatically" to true gives defaults for everything else. A present key is cast
    // without checks, so a wrong type, or a null value for a non-null field, throws. A present
    // "items" list replaces all four default entries, and an empty list leaves the screen with no
    // entries.
    constructor(source: Map<String, Any?>) : this(
        backgroundColor =
        if (source.containsKey("backgroundColor"))
            GalleroColor(source["backgroundColor"] as String, false)
        else GalleroColor("?sbColorSurface", false),
        dividerColor =
        if (source.containsKey("dividerColor"))
            GalleroColor(source["dividerColor"] as String, false)
        else GalleroColor("?sbColorOutline", false),
        handlerColor =
        if (source.containsKey("handlerColor"))
            GalleroColor(source["handlerColor"] as String, false)
        else GalleroColor("?sbColorOutline", false),
        showAutomatically =
        if (source.containsKey("showAutomatically")) source["showAutomatically"] as Boolean
        else false,
        topBarDoneButton =
        if (source.containsKey("topBarDoneButton"))
            ButtonConfiguration(source["topBarDoneButton"] as Map<String, Any?>)
        else ButtonConfiguration(
            true,
            "?cameraIntroDoneButton",
            "?accessibilityDescriptionCameraIntroDoneButton",
            BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("#00000000", false), 0.0),
            ForegroundStyle(true, GalleroColor("?sbColorPrimary", false), false)
        ),
        title =
        if (source.containsKey("title"))
            StyledText(source["title"] as Map<String, Any?>)
        else StyledText(text = "?cameraIntroTitle", color = GalleroColor("?sbColorOnSurface", false)),
        subtitle =
        if (source.containsKey("subtitle"))
            StyledText(source["subtitle"] as Map<String, Any?>)
        else StyledText(text = "?cameraIntroSubtitle", color = GalleroColor("?sbColorOnSurface", false)),
        items =
        if (source.containsKey("items"))
            (source["items"] as List<Any?>).map { IntroListEntry(it as Map<String, Any?>) }.toList()
        else listOf(
            IntroListEntry(
                image = DocumentIntroImage(),
                text = StyledText(text = "?cameraIntroItem1", color = GalleroColor("?sbColorOnSurface", false))
            ),
            IntroListEntry(
                image = NoIntroImage(),
                text = StyledText(text = "?cameraIntroItem2", color = GalleroColor("?sbColorOnSurface", false))
            ),
            IntroListEntry(
                image = NoIntroImage(),
                text = StyledText(text = "?cameraIntroItem3", color = GalleroColor("?sbColorOnSurface", false))
            ),
            IntroListEntry(
                image = NoIntroImage(),
                text = StyledText(text = "?cameraIntroItem4", color = GalleroColor("?sbColorOnSurface", false))
            ),
        )
    )

    // Converts the object with toMap and hands the result to the map constructor, so the key rules
    // and defaults there apply here too.
    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(json.toMap())

    // Emits every field on each call, defaults included, and never omits a key.
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val json = JSONObject()
        // Colors are written as their hexString rather than as nested objects, which matches the
        // map constructor's reading of these keys as plain strings.
        json.put("backgroundColor", backgroundColor.hexString)
        json.put("dividerColor", dividerColor.hexString)
        json.put("handlerColor", handlerColor.hexString)
        json.put("showAutomatically", showAutomatically)
        json.put("topBarDoneButton", topBarDoneButton.toJsonObject())
        json.put("title", title.toJson())
        json.put("subtitle", subtitle.toJson())
        // Entries go into the array in list order. An empty list still writes "items" as an empty
        // array, and reading that back gives no entries rather than the four defaults.
        val itemsJson = JSONArray()
        items.forEach { itemsJson.put(it.toJson()) }
        json.put("items", itemsJson)
        return json
    }

    companion object {

        /**
         * JvmStatic lets Java callers use IntroductionScreenConfiguration.default() without going
         * through Companion. Because the fields are mutable, each call builds a fresh instance, so
         * one caller's changes never reach another's.
         */
        @JvmStatic
        fun default(): IntroductionScreenConfiguration =
            IntroductionScreenConfiguration()
    }
}
