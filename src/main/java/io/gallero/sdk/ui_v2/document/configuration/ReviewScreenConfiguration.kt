/*
 * Holds every setting for the review screen: visibility, top bar, more menu, zoom controls,
 * background, bottom bar, page switching buttons, page counter and the two delete dialogs. An
 * instance comes from the default arguments, from a key-value map, or from a JSONObject that is
 * first turned into such a map. `toJson` writes all fourteen properties back under the same key
 * names the map constructor reads, so a written object can be read again. Nested parts delegate to
 * their own map constructors and `toJson` methods, so this class only picks keys and fallbacks.
 */
package io.gallero.sdk.ui_v2.document.configuration

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import io.gallero.sdk.ui_v2.common.BackgroundStyle
import io.gallero.sdk.ui_v2.common.ButtonConfiguration
import io.gallero.sdk.ui_v2.common.ForegroundStyle
import io.gallero.sdk.ui_v2.common.IconButton
import io.gallero.sdk.ui_v2.common.RoundButton
import io.gallero.sdk.ui_v2.common.GalleroAlertDialog
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.StyledText
import io.gallero.sdk.ui_v2.common.UserGuidanceConfiguration
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Immutable
@Parcelize
data class ReviewScreenConfiguration(

    /**
     * Whether to show the review screen.
     */
    var enabled: Boolean = true,

    /**
     * Configuration of the title of the Review Screen.
     */
    var topBarTitle: StyledText = StyledText(
        text = "?reviewScreenTitle",
        color = GalleroColor("?sbColorOnPrimary", false)
    ),

    /**
     * Configuration of the more button in the top navigation bar of the Review Screen.
     */
    var topBarMoreButton: IconButton = IconButton(
        color = GalleroColor("?sbColorOnPrimary", false),
        accessibilityDescription = "?accessibilityDescriptionReviewMoreButton"
    ),

    /**
     * Configuration of the back button in the top navigation bar of the Review Screen.
     */
    var topBarBackButton: ButtonConfiguration = ButtonConfiguration(
        visible = true,
        text = "?reviewTopBarBackButtonTitle",
        accessibilityDescription = "?accessibilityDescriptionReviewTopBarBackButton",
        background = BackgroundStyle(
            fillColor = GalleroColor("#00000000", false),
            strokeColor = GalleroColor("#00000000", false),
            strokeWidth = 0.0
        ),
        foreground = ForegroundStyle(
            iconVisible = true,
            color = GalleroColor("?sbColorOnPrimary", false),
            iconPositionLeft = false
        )
    ),

    /**
     * Configuration of the more popup menu of the Review Screen.
     *
     * See [ReviewMorePopupMenu] for detailed information.
     */
    var morePopup: ReviewMorePopupMenu = ReviewMorePopupMenu(),

    var zoomButton: RoundButton = RoundButton(
        accessibilityDescription = "?accessibilityDescriptionReviewZoomButton",
        backgroundColor = GalleroColor("?sbColorSurfaceHigh", false),
        foregroundColor = GalleroColor("?sbColorOnPrimary", false)
    ),

    var zoomOverlay: ZoomOverlay = ZoomOverlay(),

    var backgroundColor: GalleroColor = GalleroColor("?sbColorOnSurfaceVariant", false),

    var bottomBar: ReviewBottomBarConfiguration = ReviewBottomBarConfiguration(),

    /**
     * Configuration of the next button in the page switching bar.
     *
     * See [IconButton] for detailed information.
     */
    var switchNextPageButton: IconButton = IconButton(
        color = GalleroColor("?sbColorOnPrimary", false),
        accessibilityDescription = "?accessibilityDescriptionReviewNextPageButton"
    ),

    /**
     * Configuration of the previous button in the page switching bar.
     *
     * See [IconButton] for detailed information.
     */
    var switchPreviousPageButton: IconButton = IconButton(
        color = GalleroColor("?sbColorOnPrimary", false),
        accessibilityDescription = "?accessibilityDescriptionReviewPreviousPageButton"
    ),

    /**
     * Configuration of the page counter.
     *
     * See [UserGuidanceConfiguration] for detailed information.
     */
    var pageCounter: UserGuidanceConfiguration = UserGuidanceConfiguration(
        title = StyledText(
            text = "?reviewScreenPageCount",
            color = GalleroColor("?sbColorOnPrimary", false)
        ),
        background = BackgroundStyle(
            strokeColor = GalleroColor("?sbColorSurfaceHigh", false),
            strokeWidth = 0.0
        )
    ),

    /**
     * Configuration of the Alert Dialog for deleting all scanned pages.
     *
     * See [GalleroAlertDialog] for detailed information.
     */
    var deleteAllPagesAlertDialog: GalleroAlertDialog = GalleroAlertDialog(
        title = StyledText(
            text = "?reviewDeleteAllPagesAlertTitle",
            color = GalleroColor("?sbColorOnSurface", false)
        ),
        subtitle = StyledText(
            text = "?reviewDeleteAllPagesAlertSubtitle",
            color = GalleroColor("?sbColorOnSurfaceVariant", false)
        ),
        okButton = ButtonConfiguration(
            text = "?reviewDeleteAllPagesAlertDeleteButtonTitle",
            accessibilityDescription = "?accessibilityDescriptionReviewDeleteAllPagesAlertDeleteButton",
            background = BackgroundStyle(
                strokeColor = GalleroColor("?sbColorPrimary", false),
                strokeWidth = 0.0
            ),
            foreground = ForegroundStyle(
                color = GalleroColor("?sbColorOnPrimary", false)
            )
        ),
        actionButton = ButtonConfiguration(
            visible = false
        ),
        cancelButton = ButtonConfiguration(
            text = "?reviewDeleteAllPagesAlertCancelButtonTitle",
            accessibilityDescription = "?accessibilityDescriptionReviewDeleteAllPagesAlertCancelButton",
            background = BackgroundStyle(
                strokeColor = GalleroColor("#00000000", false),
                strokeWidth = 0.0
            ),
            foreground = ForegroundStyle(
                color = GalleroColor("?sbColorPrimary", false)
            )
        )
    ),

    /**
     * Configuration of the Alert Dialog for deleting a single scanned page.
     *
     * See [GalleroAlertDialog] for detailed information.
     */
    var deletePageAlertDialog: GalleroAlertDialog = GalleroAlertDialog(
        title = StyledText(
            text = "?reviewDeletePageAlertTitle",
            color = GalleroColor("?sbColorOnSurface", false)
        ),
        subtitle = StyledText(
            text = "?reviewDeletePageAlertSubTitle",
            color = GalleroColor("?sbColorOnSurfaceVariant", false)
        ),
        okButton = ButtonConfiguration(
            text = "?reviewDeletePageAlertConfirmButtonTitle",
            accessibilityDescription = "?accessibilityDescriptionReviewDeletePageAlertConfirmButton",
            background = BackgroundStyle(
                strokeColor = GalleroColor("?sbColorPrimary", false),
                strokeWidth = 0.0
            ),
            foreground = ForegroundStyle(
                color = GalleroColor("?sbColorOnPrimary", false)
            )
        ),
        actionButton = ButtonConfiguration(
            text = "?reviewDeletePageAlertDeleteRetakeButtonTitle",
            accessibilityDescription = "?accessibilityDescriptionReviewDeletePageAlertDeleteRetakeButton",
            background = BackgroundStyle(
                strokeColor = GalleroColor("#00000000", false),
                strokeWidth = 0.0
            ),
            foreground = ForegroundStyle(
                color = GalleroColor("?sbColorPrimary", false)
            )
        ),
        cancelButton = ButtonConfiguration(
            text = "?reviewDeletePageAlertCancelButtonTitle",
            accessibilityDescription = "?accessibilityDescriptionReviewDeletePageAlertCancelButton",
            background = BackgroundStyle(
                strokeColor = GalleroColor("#00000000", false),
                strokeWidth = 0.0
            ),
            foreground = ForegroundStyle(
                color = GalleroColor("?sbColorPrimary", false)
            )
        )
    )
) : Parcelable {

    /**
     * Deserializes [ReviewScreenConfiguration] instance from the [source] parameter.
     *
     * @param source the serializable map with [ReviewScreenConfiguration] properties
     * @return an instance of [ReviewScreenConfiguration]
     */
    constructor(source: Map<String, Any?>) : this(
        enabled = if (source.containsKey("enabled"))
            source["enabled"] as Boolean
        else true,
        topBarTitle = if (source.containsKey("topBarTitle"))
            StyledText(source["topBarTitle"] as Map<String, Any?>)
        else StyledText(
            text = "?reviewScreenTitle",
            color = GalleroColor("?sbColorOnPrimary", false)
        ),
        topBarMoreButton = if (source.containsKey("topBarMoreButton"))
            IconButton(source["topBarMoreButton"] as Map<String, Any?>)
        else IconButton(
            color = GalleroColor("?sbColorOnPrimary", false),
            accessibilityDescription = "?accessibilityDescriptionReviewMoreButton"
        ),
        topBarBackButton = if (source.containsKey("topBarBackButton"))
            ButtonConfiguration(source["topBarBackButton"] as Map<String, Any?>)
        else ButtonConfiguration(
            visible = true,
            text = "?reviewTopBarBackButtonTitle",
            accessibilityDescription = "?accessibilityDescriptionReviewTopBarBackButton",
            background = BackgroundStyle(
                fillColor = GalleroColor("#00000000", false),
                strokeColor = GalleroColor("#00000000", false),
                strokeWidth = 0.0
            ),
            foreground = ForegroundStyle(
                iconVisible = true,
                color = GalleroColor("?sbColorOnPrimary", false),
                iconPositionLeft = false
            )
        ),
        morePopup = if (source.containsKey("morePopup"))
            ReviewMorePopupMenu(source["morePopup"] as Map<String, Any?>)
        else ReviewMorePopupMenu(),
        zoomButton = if (source.containsKey("zoomButton"))
            RoundButton(source["zoomButton"] as Map<String, Any?>)
        else RoundButton(
            accessibilityDescription = "?accessibilityDescriptionReviewZoomButton",
            backgroundColor = GalleroColor("?sbColorSurfaceHigh", false),
            foregroundColor = GalleroColor("?sbColorOnPrimary", false)
        ),
        zoomOverlay = if (source.containsKey("zoomOverlay"))
            ZoomOverlay(source["zoomOverlay"] as Map<String, Any?>)
        else ZoomOverlay(),
        backgroundColor = if (source.containsKey("backgroundColor"))
            GalleroColor(source["backgroundColor"] as String, false)
        else GalleroColor("?sbColorOnSurfaceVariant", false),
        bottomBar = if (source.containsKey("bottomBar"))
            ReviewBottomBarConfiguration(source["bottomBar"] as Map<String, Any?>)
        else ReviewBottomBarConfiguration(),
        switchNextPageButton = if (source.containsKey("switchNextPageButton"))
            IconButton(source["switchNextPageButton"] as Map<String, Any?>)
        else IconButton(
            color = GalleroColor("?sbColorOnPrimary", false),
            accessibilityDescription = "?accessibilityDescriptionReviewNextPageButton"
        ),
        switchPreviousPageButton = if (source.containsKey("switchPreviousPageButton"))
            IconButton(source["switchPreviousPageButton"] as Map<String, Any?>)
        else IconButton(
            color = GalleroColor("?sbColorOnPrimary", false),
            accessibilityDescription = "?accessibilityDescriptionReviewPreviousPageButton"
        ),
        pageCounter = if (source.containsKey("pageCounter"))
            UserGuidanceConfiguration(source["pageCounter"] as Map<String, Any?>)
        else UserGuidanceConfiguration(
            title = StyledText(
                text = "?reviewScreenPageCount",
                color = GalleroColor("?sbColorOnPrimary", false)
            ),
            background = BackgroundStyle(
                strokeColor = GalleroColor("?sbColorSurfaceHigh", false),
                strokeWidth = 0.0
            )
        ),
        deleteAllPagesAlertDialog = if (source.containsKey("deleteAllPagesAlertDialog"))
            GalleroAlertDialog(source["deleteAllPagesAlertDialog"] as Map<String, Any?>)
        else GalleroAlertDialog(
            title = StyledText(
                text = "?reviewDeleteAllPagesAlertTitle",
                color = GalleroColor("?sbColorOnSurface", false)
            ),
            subtitle = StyledText(
                text = "?reviewDeleteAllPagesAlertSubtitle",
                color = GalleroColor("?sbColorOnSurfaceVariant", false)
            ),
            okButton = ButtonConfiguration(
                text = "?reviewDeleteAllPagesAlertDeleteButtonTitle",
                accessibilityDescription = "?accessibilityDescriptionReviewDeleteAllPagesAlertDeleteButton",
                background = BackgroundStyle(
                    strokeColor = GalleroColor("?sbColorPrimary", false),
                    strokeWidth = 0.0
                ),
                foreground = ForegroundStyle(
                    color = GalleroColor("?sbColorOnPrimary", false)
                )
            ),
            actionButton = ButtonConfiguration(
                visible = false
            ),
            cancelButton = ButtonConfiguration(
                text = "?reviewDeleteAllPagesAlertCancelButtonTitle",
                accessibilityDescription = "?accessibilityDescriptionReviewDeleteAllPagesAlertCancelButton",
                background = BackgroundStyle(
                    strokeColor = GalleroColor("#00000000", false),
                    strokeWidth = 0.0
                ),
                foreground = ForegroundStyle(
                    color = GalleroColor("?sbColorPrimary", false)
                )
            )
        ),
        deletePageAlertDialog = if (source.containsKey("deletePageAlertDialog"))
            GalleroAlertDialog(source["deletePageAlertDialog"] as Map<String, Any?>)
        else GalleroAlertDialog(
            title = StyledText(
                text = "?reviewDeletePageAlertTitle",
                color = GalleroColor("?sbColorOnSurface", false)
            ),
            subtitle = StyledText(
                text = "?reviewDeletePageAlertSubTitle",
                color = GalleroColor("?sbColorOnSurfaceVariant", false)
            ),
            okButton = ButtonConfiguration(
                text = "?reviewDeletePageAlertConfirmButtonTitle",
                accessibilityDescription = "?accessibilityDescriptionReviewDeletePageAlertConfirmButton",
                background = BackgroundStyle(
                    strokeColor = GalleroColor("?sbColorPrimary", false),
                    strokeWidth = 0.0
                ),
                foreground = ForegroundStyle(
                    color = GalleroColor("?sbColorOnPrimary", false)
                )
            ),
            actionButton = ButtonConfiguration(
                text = "?reviewDeletePageAlertDeleteRetakeButtonTitle",
                accessibilityDescription = "?accessibilityDescriptionReviewDeletePageAlertDeleteRetakeButton",
                background = BackgroundStyle(
                    strokeColor = GalleroColor("#00000000", false),
                    strokeWidth = 0.0
                ),
                foreground = ForegroundStyle(
                    color = GalleroColor("?sbColorPrimary", false)
                )
            ),
            cancelButton = ButtonConfiguration(
                text = "?reviewDeletePageAlertCancelButtonTitle",
                accessibilityDescription = "?accessibilityDescriptionReviewDeletePageAlertCancelButton",
                background = BackgroundStyle(
                    strokeColor = GalleroColor("#00000000", false),
                    strokeWidth = 0.0
                ),
                foreground = ForegroundStyle(
                    color = GalleroColor("?sbColorPrimary", false)
                )
            )
        )
    )

    /**
     * Deserializes [ReviewScreenConfiguration] instance from JSON.
     *
     * @param json the serialized JSONObject
     * @return an instance of [ReviewScreenConfiguration]
     */
    constructor(json: JSONObject):this(source = json.toMap())

    /**
     * Serializes [ReviewScreenConfiguration] to JSON.
     *
     * @return a [JSONObject] with the [ReviewScreenConfiguration] properties
     */

    fun toJson() = JSONObject().apply {
        // `put` keeps `enabled` as a boolean. The map constructor casts it back with `as Boolean`,
        // so a map holding the string "false" under this key fails with a ClassCastException
        // instead of being parsed. A map without the key gives true.
        put("enabled", enabled)
        // Written as a nested JSON object. On read, the map constructor casts the value to
        // `Map<String, Any?>`. That works only if `toMap` turns nested JSONObjects into maps,
        // because a raw JSONObject would fail the cast.
        put("topBarTitle", topBarTitle.toJson())
        // Written as a nested object, and read back through `IconButton`'s map constructor. If the
        // key is present with a null value, the cast to Map fails and no default is used. The
        // fallback applies only when the key is absent.
        put("topBarMoreButton", topBarMoreButton.toJson())
        // Unlike the other nested parts, `ButtonConfiguration` is serialized with `toJsonObject`
        // rather than `toJson`. The read side is still `ButtonConfiguration(map)`, so whatever
        // this method writes must come back as a map. If the key is absent, the fallback is the
        // visible back button with transparent fill and stroke and the icon on the right.
        put("topBarBackButton", topBarBackButton.toJsonObject())
        // The more menu has no inline default here. Both the primary constructor and the map
        // fallback use `ReviewMorePopupMenu()`, so its defaults live in that class alone.
        put("morePopup", morePopup.toJson())
        // The zoom button is a `RoundButton` with separate background and foreground colors. Its
        // fallback on read matches the primary default exactly, so a map without this key gives an
        // instance equal to the default one.
        put("zoomButton", zoomButton.toJson())
        // Like the more menu, the zoom overlay's defaults come entirely from the no-argument
        // `ZoomOverlay()` on both the construction and deserialization paths.
        put("zoomOverlay", zoomOverlay.toJson())
        // Only the hex string is written, so the value is a plain string rather than a nested
        // object. This matches the `as String` cast on read. The second `GalleroColor` argument is
        // not stored, and reading always passes false for it, whatever the instance held before
        // serialization.
        put("backgroundColor", backgroundColor.hexString)
        // The bottom bar is written as a nested object and read back through
        // `ReviewBottomBarConfiguration`'s map constructor. If the key is absent, the no-argument
        // constructor supplies every bottom bar default.
        put("bottomBar", bottomBar.toJson())
        // The next and previous page buttons are both `IconButton`s. They differ in their default
        // accessibility descriptions, so each needs its own key and its own fallback when read.
        put("switchNextPageButton", switchNextPageButton.toJson())
        // Stored under its own key, so the two page switching buttons can be styled independently.
        put("switchPreviousPageButton", switchPreviousPageButton.toJson())
        // The page counter reuses `UserGuidanceConfiguration`. Its default sets only the title and
        // the background stroke, and every other field of that type keeps its own default. A
        // counter read from a map replaces the whole object, not just the fields present.
        put("pageCounter", pageCounter.toJson())
        // Both delete dialogs share the `GalleroAlertDialog` type but have different defaults. In
        // the delete-all dialog the secondary button is hidden. In the single-page dialog it is
        // visible with its own text. Serializing writes the full dialog, so the visibility flag
        // travels with it.
        put("deleteAllPagesAlertDialog", deleteAllPagesAlertDialog.toJson())
        // The full single-page delete dialog is written, including its three buttons. On read, a
        // present key replaces all of them, so a map giving only a new title still resets the
        // buttons to `GalleroAlertDialog`'s own defaults, not to the defaults listed above.
        put("deletePageAlertDialog", deletePageAlertDialog.toJson())
    }

    // Gives access to an all-default configuration without naming the constructor's arguments.
    // This is useful from Java, where Kotlin default arguments cannot be left out.
    companion object {
        @JvmStatic
        fun default() = ReviewScreenConfiguration()
    }
}
