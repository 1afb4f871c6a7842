/*
 * Builds the settings for the Gallero document scanner: a full scanning flow (camera, permission,
 * review and cropping screens) and a standalone cropping configuration for one page of one
 * document. Both entry points first build a Palette from the current app theme and pass that
 * palette to every screen builder. Each builder copies the palette's colours into button, text and
 * polygon styles. Labels come from string resources through the injected Application, and the
 * acknowledgement quality threshold comes from the foundation's app configuration. Nothing is
 * cached, so every call rebuilds the palette and all screens from the theme and configuration as
 * they are at that moment.
 */
package de.torrotia.myhealth.submission.imaging.presentation.provider

import android.app.Application

import de.torrotia.corporatetheme.color.ThemeColor
import de.torrotia.foundation.HukFoundation
import de.torrotia.myhealth.foundation.presentation.model.PropertyIdentifier
import de.torrotia.myhealth.submission.imaging.R
import de.torrotia.myhealth.submission.imaging.common.di.SubmissionImagingScope
import de.torrotia.myhealth.submission.imaging.data.model.QualityAnalyzerResult
import de.torrotia.myhealth.submission.imaging.presentation.error.GalleroThemeInitializationException
import de.torrotia.myhealth.tracking.presentation.track
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.uicomponents.theme.ThemeManager

import io.gallero.sdk.process.model.DocumentQuality
import io.gallero.sdk.ui_v2.common.AspectRatio
import io.gallero.sdk.ui_v2.common.BackgroundStyle
import io.gallero.sdk.ui_v2.common.BarButtonConfiguration
import io.gallero.sdk.ui_v2.common.ButtonConfiguration
import io.gallero.sdk.ui_v2.common.CameraPermissionScreen
import io.gallero.sdk.ui_v2.common.FinderStyle
import io.gallero.sdk.ui_v2.common.ForegroundStyle
import io.gallero.sdk.ui_v2.common.IconButton
import io.gallero.sdk.ui_v2.common.IconUserGuidanceConfiguration
import io.gallero.sdk.ui_v2.common.OrientationLockMode
import io.gallero.sdk.ui_v2.common.Palette
import io.gallero.sdk.ui_v2.common.PolygonStyle
import io.gallero.sdk.ui_v2.common.GalleroAlertDialog
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.StyledText
import io.gallero.sdk.ui_v2.common.UserGuidanceConfiguration
import io.gallero.sdk.ui_v2.common.ViewFinderConfiguration
import io.gallero.sdk.ui_v2.document.configuration.AcknowledgementBottomBar
import io.gallero.sdk.ui_v2.document.configuration.AcknowledgementMode
import io.gallero.sdk.ui_v2.document.configuration.AcknowledgementScreenConfiguration
import io.gallero.sdk.ui_v2.document.configuration.CameraBottomBar
import io.gallero.sdk.ui_v2.document.configuration.CameraScreenConfiguration
import io.gallero.sdk.ui_v2.document.configuration.CaptureFeedback
import io.gallero.sdk.ui_v2.document.configuration.CroppingAppearanceConfiguration
import io.gallero.sdk.ui_v2.document.configuration.CroppingBottomBar
import io.gallero.sdk.ui_v2.document.configuration.CroppingConfiguration
import io.gallero.sdk.ui_v2.document.configuration.CroppingScreenConfiguration
import io.gallero.sdk.ui_v2.document.configuration.DocumentPolygonConfiguration
import io.gallero.sdk.ui_v2.document.configuration.DocumentScannerCameraConfiguration
import io.gallero.sdk.ui_v2.document.configuration.DocumentScannerUserGuidance
import io.gallero.sdk.ui_v2.document.configuration.DocumentScanningFlow
import io.gallero.sdk.ui_v2.document.configuration.PageSnapFeedbackMode
import io.gallero.sdk.ui_v2.document.configuration.ReviewBottomBarConfiguration
import io.gallero.sdk.ui_v2.document.configuration.ReviewScreenConfiguration
import io.gallero.sdk.ui_v2.document.configuration.UserGuidanceStates
import io.gallero.sdk.ui_v2.document.configuration.ZoomOverlay

import javax.inject.Inject

/**
 * One instance per SubmissionImagingScope. It holds no mutable state, only the application used
 * for resources and the foundation used to read the quality threshold property.
 */
@SubmissionImagingScope
class GalleroConfigurationProvider
@Inject constructor(
    private val application: Application,
    private val foundation: HukFoundation
) {

    // Assembles the whole flow inside apply on a new DocumentScanningFlow. The palette must be
    // assigned before any screen is built, because every screen builder below reads colours from
    // it. Inside apply, the plain name palette refers to the flow's own property that was just
    // set.
    fun getGalleroConfiguration(): DocumentScanningFlow {
        return DocumentScanningFlow().apply {
            // Written to the flow's output settings and passed to the SDK unchanged.
            outputSettings.pagesScanLimit = 0
            appearance.orientationLockMode = getOrientationMode()
            palette = getColorPalette()
            // The camera screen must be assigned before the next line, because the permission
            // screen is attached to screens.camera. If the two lines were swapped, the permission
            // screen would be attached to the default camera configuration, which this assignment
            // then replaces.
            screens.camera = getCameraScreenConfiguration(palette)
            screens.camera.cameraPermission = getCameraPermissionScreenConfiguration(palette)
            screens.review = getReviewScreenConfiguration(palette)
            screens.cropping = getCroppingScreenConfiguration(palette)
        }
    }

    // Builds a cropping configuration for one page, identified by the two UUIDs, which are passed
    // through unchanged. It builds its own palette and reuses the same cropping screen builder as
    // the flow, so cropping looks the same from both entry points.
    fun getCroppingConfiguration(
        documentUuid: String,
        pageUuid: String
    ): CroppingConfiguration {
        val palette = getColorPalette()

        // The top bar background is sbColorPrimaryDisabled. When a theme is present that is
        // neutral.base; otherwise it is whatever the default Palette holds.
        return CroppingConfiguration(
            documentUuid = documentUuid,
            pageUuid = pageUuid,
            palette = palette,
            appearance = CroppingAppearanceConfiguration(
                orientationLockMode = getOrientationMode(),
                topBarBackgroundColor = palette.sbColorPrimaryDisabled
            ),
            screens = getCroppingScreenConfiguration(palette)
        )
    }

    // Reads the threshold property and maps it to a DocumentQuality. An exception from getProperty
    // is reported through trackError and turned into null, so a failing configuration does not
    // stop the screens from being built. The value is then compared with each
    // QualityAnalyzerResult's value, and the first matching entry supplies its
    // galleroDocumentQuality. No match yields null, which the only caller replaces with
    // DocumentQuality.NO_DOCUMENT.
    private fun getQualityThreshold(): DocumentQuality? {
        return runCatching {
            foundation.appConfiguration.getProperty(PropertyIdentifier.Bill.GALLERO_DOCUMENT_QUALITY_THRESHOLD)
        }
            .onFailure { it.trackError() }
            .getOrNull()
            .let { viewValue ->
                QualityAnalyzerResult.entries.find { it.value == viewValue }?.galleroDocumentQuality
            }
    }

    // The colour resource is resolved through the application context into a GalleroColor.
    private fun getGalleroColor(themeColor: ThemeColor): GalleroColor {
        // Context.getColor throws Resources.NotFoundException for an unknown resource id, so a
        // theme colour that points at a missing resource makes the whole build fail.
        return GalleroColor(application.getColor(themeColor.colorResource))
    }

    // Starts from the SDK's default Palette and overwrites its colours only when ThemeManager has
    // a current theme with a colour palette.
    private fun getColorPalette(): Palette {
        return Palette().apply {
            // Several slots share one theme colour. shade.white backs onPrimary, surface and
            // onSurfaceVariant; neutral.base backs both disabled colours; warning.base backs both
            // negative and warning.
            ThemeManager.currentTheme?.colorPalette?.let { colorPalette ->
                sbColorPrimary = getGalleroColor(colorPalette.accent.base)
                sbColorOnPrimary = getGalleroColor(colorPalette.shade.white)
                sbColorPrimaryDisabled = getGalleroColor(colorPalette.neutral.base)

                sbColorNegative = getGalleroColor(colorPalette.warning.base)
                sbColorPositive = getGalleroColor(colorPalette.positive.base)

                sbColorWarning = getGalleroColor(colorPalette.warning.base)

                sbColorSecondary = getGalleroColor(colorPalette.primary.base)
                sbColorOnSecondary = getGalleroColor(colorPalette.shade.black)
                sbColorSecondaryDisabled = getGalleroColor(colorPalette.neutral.base)

                sbColorSurface = getGalleroColor(colorPalette.shade.white)
                sbColorOnSurface = getGalleroColor(colorPalette.shade.black)

                sbColorOnSurfaceVariant = getGalleroColor(colorPalette.shade.white)

                // These three colours are fixed ARGB strings that ignore the theme.
                // sbColorModalOverlay is used later for the view-finder overlay and the review
                // zoom overlay, and sbColorSurfaceHigh for the background of the bad-image hint.
                sbColorSurfaceLow = GalleroColor("#26000000")
                sbColorSurfaceHigh = GalleroColor("#7A000000")
                sbColorModalOverlay = GalleroColor("#66000000")

            } ?: run {
                // The exception is only created and tracked, never thrown. The function still
                // returns the default Palette, so every screen is then built with the SDK's
                // default colours.
                GalleroThemeInitializationException()
                    .track()
            }
        }
    }

    // The flow and the standalone cropping configuration both take their orientation from here, so
    // the two always lock to portrait together.
    private fun getOrientationMode(): OrientationLockMode {
        return OrientationLockMode.PORTRAIT
    }

    // Builds the camera screen from labels and palette colours. The back and import buttons are
    // hidden, and the four bottom-bar buttons share the bar-button style. The acknowledgement
    // screen is built here too, so the quality threshold is read during this call. The
    // UserGuidanceStates titles are passed by position, so their order decides which message
    // appears for which state; moving one line shifts the messages.
    private fun getCameraScreenConfiguration(palette: Palette): CameraScreenConfiguration {

        return CameraScreenConfiguration(
            topBarTitle = StyledText(
                text = application.getString(R.string.label_gallero_camera_topbar_title)
            ),
            topBarBackButton = ButtonConfiguration(
                visible = false
            ),
            topUserGuidance = UserGuidanceConfiguration(
                title = StyledText(text = application.getString(R.string.label_gallero_top_guidance))
            ),
            captureFeedback = CaptureFeedback(
                snapFeedbackMode = PageSnapFeedbackMode.pageSnapCheckMarkAnimation()
            ),
            userGuidance = DocumentScannerUserGuidance(
                title = StyledText(
                    text = application.getString(R.string.label_gallero_start_userguidance_title),
                ),
                statesTitles = UserGuidanceStates(
                    application.getString(R.string.label_gallero_nothing_detected),
                    application.getString(R.string.label_gallero_bad_aspect_ratio),
                    application.getString(R.string.label_gallero_bad_angels),
                    application.getString(R.string.label_gallero_too_small),
                    application.getString(R.string.label_gallero_too_small),
                    application.getString(R.string.label_gallero_too_noisy),
                    application.getString(R.string.label_gallero_too_dark),
                    application.getString(R.string.label_gallero_active_energy_save_mode),
                    application.getString(R.string.label_gallero_do_not_move),
                    application.getString(R.string.label_gallero_nothing_detected),
                    application.getString(R.string.label_gallero_ready_capture_manuel)
                )
            ),
            cameraConfiguration = DocumentScannerCameraConfiguration(
                autoSnappingSensitivity = 0.75,
                ignoreBadAspectRatio = false
            ),
            polygon = DocumentPolygonConfiguration(
                documentOk = PolygonStyle(
                    strokeColor = palette.sbColorPositive
                ),
                documentNotOk = PolygonStyle(
                    strokeColor = palette.sbColorNegative
                )
            ),
            bottomBar = CameraBottomBar(
                importButton = BarButtonConfiguration(
                    visible = false,
                ),
                autoSnappingModeButton = getBarButtonConfiguration(
                    palette, text = application.getString(R.string.label_gallero_automatic)
                ),
                manualSnappingModeButton = getBarButtonConfiguration(
                    palette,
                    text = application.getString(R.string.label_gallero_manuel)
                ),
                torchOnButton = getBarButtonConfiguration(
                    palette,
                    text = application.getString(R.string.label_gallero_torch_on)
                ),
                torchOffButton = getBarButtonConfiguration(
                    palette,
                    text = application.getString(R.string.label_gallero_torch_off)
                )
            ),
            acknowledgement = getAcknowledgementScreenConfiguration(palette),
            viewFinder = ViewFinderConfiguration(
                true,
                FinderStyle.createDefaultCornered().apply {
                    // The finder frame is stroked in sbColorOnPrimary over the modal-overlay
                    // colour passed next. The ViewFinderConfiguration arguments are positional, so
                    // their order must match the constructor.
                    strokeColor = palette.sbColorOnPrimary
                    strokeWidth = 3.0
                    cornerRadius = 12.0
                },
                palette.sbColorModalOverlay,
                AspectRatio(width = 1.0, height = 1.414)
            ),
            cancelAlertDialog = GalleroAlertDialog(
                title = StyledText(
                    text = application.getString(R.string.label_gallero_camera_cancel_alert_title),
                    color = palette.sbColorOnSecondary
                ),
                subtitle = StyledText(
                    text = application.getString(R.string.label_gallero_camera_cancel_alert_subtitle),
                    color = palette.sbColorOnSecondary
                ),
                okButton = getButtonConfiguration(
                    palette, text = application.getString(R.string.label_gallero_discard)
                ),
                actionButton = ButtonConfiguration(
                    visible = false
                ),
                cancelButton = getButtonConfiguration(
                    palette,
                    text = application.getString(R.string.label_gallero_cancel),
                    foregroundColor = palette.sbColorPrimary,
                    backgroundColor = palette.sbColorOnPrimary
                )
            )
        )
    }

    // The retake and submit buttons share the bar-button style. The submit configuration is wired
    // to acceptWhenNotOkButton, not to a plain accept button.
    private fun getAcknowledgementScreenConfiguration(palette: Palette): AcknowledgementScreenConfiguration {

        val retakeButtonConfiguration = getBarButtonConfiguration(
            palette, text = application.getString(R.string.label_gallero_retake)
        )
        val submitButtonConfiguration = getBarButtonConfiguration(
            palette, text = application.getString(R.string.label_gallero_submit)
        )
        // minimumQuality falls back to NO_DOCUMENT when the threshold property is missing, fails
        // to load or matches no entry. The acknowledgement mode is BAD_QUALITY, and the hint text
        // sits on sbColorSurfaceHigh.
        return AcknowledgementScreenConfiguration(
            minimumQuality = getQualityThreshold() ?: DocumentQuality.NO_DOCUMENT,
            acknowledgementMode = AcknowledgementMode.BAD_QUALITY,
            badImageHint = IconUserGuidanceConfiguration(
                title = StyledText(
                    text = application.getString(R.string.label_gallero_acknowledge_bad_document)
                ),
                background = BackgroundStyle(
                    fillColor = palette.sbColorSurfaceHigh
                )
            ),
            bottomBar = AcknowledgementBottomBar(
                retakeButton = retakeButtonConfiguration,
                acceptWhenNotOkButton = submitButtonConfiguration
            )
        )
    }

    // By default the text is empty and drawn in onPrimary on a primary fill. Every cancel and
    // close button in this class passes the two colours swapped to get the inverted style. The
    // colour defaults can refer to palette because it is declared first.
    private fun getButtonConfiguration(
        palette: Palette,
        text: String = "",
        visible: Boolean = true,
        foregroundColor: GalleroColor = palette.sbColorOnPrimary,
        backgroundColor: GalleroColor = palette.sbColorPrimary
    ): ButtonConfiguration {

        return ButtonConfiguration(
            visible = visible,
            text = text,
            foreground = ForegroundStyle(
                color = foregroundColor
            ),
            background = BackgroundStyle(
                fillColor = backgroundColor
            )
        )
    }

    // Fill and stroke both use sbColorPrimary. The title gets only text and no colour of its own.
    // Every caller leaves visible at its default.
    private fun getBarButtonConfiguration(
        palette: Palette,
        text: String = "",
        visible: Boolean = true
    ): BarButtonConfiguration {
        return BarButtonConfiguration(
            visible = visible,
            title = StyledText(
                text = text
            ),
            background = BackgroundStyle(
                fillColor = palette.sbColorPrimary,
                strokeColor = palette.sbColorPrimary
            )
        )
    }

    // The settings button has a primary fill with onPrimary text, and the close button the
    // inverse, matching the cancel buttons of the alert dialogs. The explanation text is coloured
    // primary while the title uses onSecondary.
    private fun getCameraPermissionScreenConfiguration(palette: Palette): CameraPermissionScreen {
        return CameraPermissionScreen(
            enableCameraTitle = StyledText(
                text = application.getString(R.string.label_gallero_permission_title),
                color = palette.sbColorOnSecondary
            ),
            enableCameraExplanation = StyledText(
                text = application.getString(R.string.label_gallero_permission_explanation),
                color = palette.sbColorPrimary
            ),
            enableCameraButton = getButtonConfiguration(
                palette,
                text = application.getString(R.string.label_gallero_permission_settings_button),
                foregroundColor = palette.sbColorOnPrimary,
                backgroundColor = palette.sbColorPrimary
            ),
            closeButton = getButtonConfiguration(
                palette,
                text = application.getString(R.string.label_gallero_cancel),
                foregroundColor = palette.sbColorPrimary,
                backgroundColor = palette.sbColorOnPrimary
            )
        )
    }

    // Shared by both entry points. The title is empty text, the cropping polygon is drawn in
    // sbColorOnSecondary, and the detect, reset and rotate buttons all use the bar-button style.
    private fun getCroppingScreenConfiguration(palette: Palette): CroppingScreenConfiguration {
        return CroppingScreenConfiguration(
            topBarTitle = StyledText(
                text = ""
            ),
            croppingPolygonColor = palette.sbColorOnSecondary,
            bottomBar = CroppingBottomBar(
                detectButton = getBarButtonConfiguration(
                    palette, text = application.getString(R.string.label_gallero_detect)
                ),
                resetButton = getBarButtonConfiguration(
                    palette, text = application.getString(R.string.label_gallero_reset)
                ),
                rotateButton = getBarButtonConfiguration(
                    palette, text = application.getString(R.string.label_gallero_rotate)
                )
            )
        ).apply {
            // the SDK's cropping top bar takes its background from the appearance (above) and its
            // foreground from its two buttons
            topBarBackButton.foreground.color = palette.sbColorOnPrimary
            // Both top-bar buttons are recoloured after construction through apply, by mutating
            // the button objects the configuration already holds.
            topBarConfirmButton.foreground.color = palette.sbColorOnPrimary
        }
    }

    // The delete alert follows the same pattern as the camera cancel dialog: a primary-filled
    // delete button, a hidden action button and an inverted cancel button. In the bottom bar,
    // submit is a full ButtonConfiguration with inverted colours, unlike the five bar buttons
    // beside it.
    private fun getReviewScreenConfiguration(palette: Palette): ReviewScreenConfiguration {
        // The zoom overlay's close button has empty text and uses sbColorPrimary for both fill and
        // stroke, over the same modal-overlay colour as the camera view finder.
        return ReviewScreenConfiguration(
            topBarTitle = StyledText(
                text = ""
            ),
            deletePageAlertDialog = GalleroAlertDialog(
                title = StyledText(
                    text = application.getString(R.string.label_gallero_alert_delete_title),
                    color = palette.sbColorOnSecondary
                ),
                subtitle = StyledText(
                    text = application.getString(R.string.label_gallero_alert_delete_subtitle),
                    color = palette.sbColorOnSecondary
                ),
                okButton = getButtonConfiguration(
                    palette, text = application.getString(R.string.label_gallero_delete)
                ),
                actionButton = ButtonConfiguration(
                    visible = false
                ),
                cancelButton = getButtonConfiguration(
                    palette,
                    text = application.getString(R.string.label_gallero_cancel),
                    foregroundColor = palette.sbColorPrimary,
                    backgroundColor = palette.sbColorOnPrimary
                )
            ),
            bottomBar = ReviewBottomBarConfiguration(
                addButton = getBarButtonConfiguration(
                    palette, text = application.getString(R.string.label_gallero_add)
                ),
                retakeButton = getBarButtonConfiguration(
                    palette, text = application.getString(R.string.label_gallero_replace)
                ),
                cropButton = getBarButtonConfiguration(
                    palette, text = application.getString(R.string.label_gallero_crop)
                ),
                rotateButton = getBarButtonConfiguration(
                    palette, text = application.getString(R.string.label_gallero_rotate)
                ),
                deleteButton = getBarButtonConfiguration(
                    palette, text = application.getString(R.string.label_gallero_delete)
                ),
                submitButton = getButtonConfiguration(
                    palette,
                    text = application.getString(R.string.label_gallero_submit),
                    foregroundColor = palette.sbColorPrimary,
                    backgroundColor = palette.sbColorOnPrimary
                )
            ),
            pageCounter = UserGuidanceConfiguration(
                title = StyledText(
                    text = application.getString(R.string.label_gallero_page_count)
                )
            ),
            zoomOverlay = ZoomOverlay(
                overlayColor = palette.sbColorModalOverlay,
                closeButton = ButtonConfiguration(
                    text = "",
                    background = BackgroundStyle(
                        fillColor = palette.sbColorPrimary,
                        strokeColor = palette.sbColorPrimary
                    )
                )
            )
        ).apply {
            // the SDK's review screen has neither a close nor a next button nor a top bar colour of its
            // own; the back button keeps the colour given here
            topBarBackButton.foreground.color = palette.sbColorPrimary
        }
    }

}
