package io.gallero.sdk.ui_v2.document.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import io.gallero.sdk.ui_v2.common.BackgroundStyle
import io.gallero.sdk.ui_v2.common.BarButtonConfiguration
import io.gallero.sdk.ui_v2.common.ButtonConfiguration
import io.gallero.sdk.ui_v2.common.ForegroundStyle
import io.gallero.sdk.ui_v2.common.IconStyle
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.StyledText
import kotlin.jvm.JvmStatic
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

/**
 * Configuration to customize the bottom bar of the page review component.
 *
 * This class defines the button configurations for different actions available
 * during the document page review process, such as adding pages, retaking,
 * cropping, rotating, deleting, or submitting the document.
 *
 * @property addButton Configuration for the add button.
 * @property retakeButton Configuration for the retake button.
 * @property cropButton Configuration for the crop button.
 * @property rotateButton Configuration for the rotate button.
 * @property deleteButton Configuration for the delete button.
 * @property submitButton Configuration for the submit button.
 */
@Parcelize
@Immutable
data class ReviewBottomBarConfiguration(
    var addButton: BarButtonConfiguration = BarButtonConfiguration(
        title = StyledText(text = "?reviewScreenAddButtonTitle", color = GalleroColor("?sbColorOnPrimary", false)),
        accessibilityDescription = "?accessibilityDescriptionReviewAddButton",
        background = BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("#00000000", false), 0.0),
        icon = IconStyle(color = GalleroColor("?sbColorOnPrimary", false)),
    ),
    var retakeButton: BarButtonConfiguration = BarButtonConfiguration(
        title = StyledText(text = "?reviewScreenRetakeButtonTitle", color = GalleroColor("?sbColorOnPrimary", false)),
        accessibilityDescription = "?accessibilityDescriptionReviewRetakeButton",
        background = BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("#00000000", false), 0.0),
        icon = IconStyle(color = GalleroColor("?sbColorOnPrimary", false)),
    ),
    var cropButton: BarButtonConfiguration = BarButtonConfiguration(
        title = StyledText(text = "?reviewScreenCropButtonTitle", color = GalleroColor("?sbColorOnPrimary", false)),
        accessibilityDescription = "?accessibilityDescriptionReviewCropButton",
        background = BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("#00000000", false), 0.0),
        icon = IconStyle(color = GalleroColor("?sbColorOnPrimary", false)),
    ),
    var rotateButton: BarButtonConfiguration = BarButtonConfiguration(
        title = StyledText(text = "?reviewScreenRotateButtonTitle", color = GalleroColor("?sbColorOnPrimary", false)),
        accessibilityDescription = "?accessibilityDescriptionReviewRotateButton",
        background = BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("#00000000", false), 0.0),
        icon = IconStyle(color = GalleroColor("?sbColorOnPrimary", false)),
    ),
    var deleteButton: BarButtonConfiguration = BarButtonConfiguration(
        title = StyledText(text = "?reviewScreenDeleteButtonTitle", color = GalleroColor("?sbColorOnPrimary", false)),
        accessibilityDescription = "?accessibilityDescriptionReviewDeleteButton",
        background = BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("#00000000", false), 0.0),
        icon = IconStyle(color = GalleroColor("?sbColorOnPrimary", false)),
    ),
    var submitButton: ButtonConfiguration = ButtonConfiguration(
        text = "?reviewScreenSubmitButtonTitle",
        accessibilityDescription = "?accessibilityDescriptionReviewSubmitButton",
        background = BackgroundStyle(GalleroColor("?sbColorSurface", false), GalleroColor("?sbColorSurface", false), 0.0),
        foreground = ForegroundStyle(color = GalleroColor("?sbColorOnSurface", false)),
    ),
) : Parcelable {

    /**
     * Secondary constructor for the class, allowing initialization from a map representation.
     *
     * @param source A map containing the properties to be used for initializing the class. The map may include the following keys:
     * - "addButton": A map for configuring the add button.
     * - "retakeButton": A map for configuring the retake button.
     * - "cropButton": A map for configuring the crop button.
     * - "rotateButton": A map for configuring the rotate button.
     * - "deleteButton": A map for configuring the delete button.
     * - "submitButton": A map for configuring the submit button.
     */
    constructor(source: Map<String, Any?>) : this(
        addButton = if (source.containsKey("addButton"))
            BarButtonConfiguration(source["addButton"] as Map<String, Any?>)
        else BarButtonConfiguration(
            title = StyledText(text = "?reviewScreenAddButtonTitle", color = GalleroColor("?sbColorOnPrimary", false)),
            accessibilityDescription = "?accessibilityDescriptionReviewAddButton",
            background = BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("#00000000", false), 0.0),
            icon = IconStyle(color = GalleroColor("?sbColorOnPrimary", false)),
        ),
        retakeButton = if (source.containsKey("retakeButton"))
            BarButtonConfiguration(source["retakeButton"] as Map<String, Any?>)
        else BarButtonConfiguration(
            title = StyledText(text = "?reviewScreenRetakeButtonTitle", color = GalleroColor("?sbColorOnPrimary", false)),
            accessibilityDescription = "?accessibilityDescriptionReviewRetakeButton",
            background = BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("#00000000", false), 0.0),
            icon = IconStyle(color = GalleroColor("?sbColorOnPrimary", false)),
        ),
        cropButton = if (source.containsKey("cropButton"))
            BarButtonConfiguration(source["cropButton"] as Map<String, Any?>)
        else BarButtonConfiguration(
            title = StyledText(text = "?reviewScreenCropButtonTitle", color = GalleroColor("?sbColorOnPrimary", false)),
            accessibilityDescription = "?accessibilityDescriptionReviewCropButton",
            background = BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("#00000000", false), 0.0),
            icon = IconStyle(color = GalleroColor("?sbColorOnPrimary", false)),
        ),
        rotateButton = if (source.containsKey("rotateButton"))
            BarButtonConfiguration(source["rotateButton"] as Map<String, Any?>)
        else BarButtonConfiguration(
            title = StyledText(text = "?reviewScreenRotateButtonTitle", color = GalleroColor("?sbColorOnPrimary", false)),
            accessibilityDescription = "?accessibilityDescriptionReviewRotateButton",
            background = BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("#00000000", false), 0.0),
            icon = IconStyle(color = GalleroColor("?sbColorOnPrimary", false)),
        ),
        deleteButton = if (source.containsKey("deleteButton"))
            BarButtonConfiguration(source["deleteButton"] as Map<String, Any?>)
        else BarButtonConfiguration(
            title = StyledText(text = "?reviewScreenDeleteButtonTitle", color = GalleroColor("?sbColorOnPrimary", false)),
            accessibilityDescription = "?accessibilityDescriptionReviewDeleteButton",
            background = BackgroundStyle(GalleroColor("#00000000", false), GalleroColor("#00000000", false), 0.0),
            icon = IconStyle(color = GalleroColor("?sbColorOnPrimary", false)),
        ),
        submitButton = if (source.containsKey("submitButton"))
            ButtonConfiguration(source["submitButton"] as Map<String, Any?>)
        else ButtonConfiguration(
            text = "?reviewScreenSubmitButtonTitle",
            accessibilityDescription = "?accessibilityDescriptionReviewSubmitButton",
            background = BackgroundStyle(GalleroColor("?sbColorSurface", false), GalleroColor("?sbColorSurface", false), 0.0),
            foreground = ForegroundStyle(color = GalleroColor("?sbColorOnSurface", false)),
        ),
    )

    /**
     * Secondary constructor for creating a `ReviewBottomBarConfiguration` instance
     * from a JSON object. This constructor converts the provided JSON object to a
     * map and initializes the object using the map constructor.
     *
     * @param json A JSON object representing the configuration data.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(json.toMap())

    /**
     * Converts the current configuration to a JSON object.
     *
     * @return A JSON object representing the button configurations.
     */
    @Throws(JSONException::class)
    fun toJson(): JSONObject = JSONObject().apply {
        // Each key written here must match the key the map constructor looks up with containsKey.
        // A renamed key would still serialize, but reading it back would silently fall back to the
        // built-in default for that button instead of the saved one.
        put("addButton", addButton.toJson())
        put("retakeButton", retakeButton.toJson())
        put("cropButton", cropButton.toJson())
        put("rotateButton", rotateButton.toJson())
        put("deleteButton", deleteButton.toJson())
        // submitButton is a ButtonConfiguration, not a BarButtonConfiguration like the other five,
        // so it is serialized through toJsonObject rather than toJson. The map constructor reads
        // this key back with the ButtonConfiguration map constructor, so the two types must stay
        // paired if either side changes.
        put("submitButton", submitButton.toJsonObject())
    }

    // default() gives the same values as the map constructor given an empty map, because every
    // fallback there repeats the matching primary-constructor default literally. Changing a
    // default in only one of the two places would make those results differ.
    companion object {
        /**
         * Provides a default instance of `ReviewBottomBarConfiguration`.
         *
         * @return A `ReviewBottomBarConfiguration` object initialized with default values.
         */
        @JvmStatic
        fun default(): ReviewBottomBarConfiguration = ReviewBottomBarConfiguration()
    }
}
