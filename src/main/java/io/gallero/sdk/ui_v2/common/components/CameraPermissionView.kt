/*
 * Renders a configurable screen that asks the user to grant camera access.
 * GalleroCameraPermissionView wraps the private PermissionView in a colored, scrollable box.
 * PermissionView stacks an optional icon, title, explanation, enable button and close button, and
 * shows each one only when its config's visible flag is set. The enable button launches the system
 * permission request on its first press when no rationale is due. After that, or whenever a
 * rationale is due, it opens the app's system settings page through openAppSettings. Two previews
 * share one sample CameraPermissionScreen and change its visibility flags.
 */
package io.gallero.sdk.ui_v2.common.components

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeContentPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import io.gallero.sdk.ui_v2.common.BackgroundStyle
import io.gallero.sdk.ui_v2.common.CameraPermissionScreen
import io.gallero.sdk.ui_v2.common.ForegroundStyle
import io.gallero.sdk.ui_v2.common.R
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.StatusBarMode
import io.gallero.sdk.ui_v2.common.theme.LocalGalleroTheme
import io.gallero.sdk.ui_v2.common.theme.withStyledText
import io.gallero.sdk.ui_v2.common.utils.styledTextValue

/**
 * Camera permission screen content.
 * Uses [CameraPermissionScreen] to customize its appearance.
 * @see GalleroCameraPermissionView
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun PermissionView(screen: CameraPermissionScreen, onClose: () -> Unit) {
    // StatusBarMode.DARK becomes isLightStatusBars = true, and HIDDEN turns the status bar off;
    // any other mode shows the bar with the light flag false. The bar color is always transparent.
    GalleroSystemBar(
        statusBarColor = Color.Transparent,
        isLightStatusBars = screen.statusBarMode == StatusBarMode.DARK,
        showStatusBar = screen.statusBarMode != StatusBarMode.HIDDEN,
    ) {
        // widthIn(max = 500.dp) caps the column on wide screens, and safeContentPadding, applied
        // after the 16dp horizontal padding, keeps content clear of system bars and cutouts.
        Column(
            modifier = Modifier.wrapContentSize().widthIn(max = 500.dp).padding(horizontal = 16.dp).safeContentPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (screen.icon.visible) {
                // A fixed 100dp circle filled with iconBackground holds a 45dp camera icon; the
                // null contentDescription marks the icon as decorative for accessibility services.
                Box(
                    modifier = Modifier.size(100.dp).background(
                        color = screen.iconBackground.colorOrPalette(),
                        shape = CircleShape
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_camera),
                        contentDescription = null,
                        modifier = Modifier.size(45.dp),
                        tint = screen.icon.color.colorOrPalette()
                    )
                }
                // Each spacer sits inside its element's visibility check, so a hidden element
                // leaves no gap behind.
                Spacer(modifier = Modifier.height(24.dp))
            }
            if (screen.enableCameraTitle.visible) {
                // The title is cut to two lines with an ellipsis, and its font is the theme's
                // title typography adjusted by the title's own styling.
                Text(
                    text = screen.enableCameraTitle.styledTextValue(),
                    color = screen.enableCameraTitle.color.colorOrPalette(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = LocalGalleroTheme.current.typography.title.withStyledText(
                        screen.enableCameraTitle
                    )
                )
                Spacer(modifier = Modifier.height(12.dp))
            }
            if (screen.enableCameraExplanation.visible) {
                // The explanation allows up to five lines before the ellipsis and starts from the
                // theme's body typography.
                Text(
                    text = screen.enableCameraExplanation.styledTextValue(),
                    color = screen.enableCameraExplanation.color.colorOrPalette(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 5,
                    style = LocalGalleroTheme.current.typography.body.withStyledText(
                        screen.enableCameraExplanation
                    )
                )
                Spacer(modifier = Modifier.height(24.dp))
            }
            if (screen.enableCameraButton.visible) {
                // In preview (LocalInspectionMode) no permission state is created and the handler
                // is null. Inspection mode does not change within a composition, so the composable
                // calls in this branch are always made the same way.
                val cameraPermissionSettingsClick: (() -> Unit)? = if (LocalInspectionMode.current) null else {
                    // The application context is not an activity, which is why openAppSettings has
                    // to add FLAG_ACTIVITY_NEW_TASK.
                    val context = LocalContext.current.applicationContext
                    val permissionState = rememberPermissionState(Manifest.permission.CAMERA)

                    // remember without keys builds the handler once while this block stays
                    // composed, so requested survives recomposition. requested is a plain var
                    // rather than Compose state, so changing it causes no redraw. It starts again
                    // as false if the button leaves composition or the activity is recreated.
                    remember {
                        var requested = false
                        val click: () -> Unit = {
                            // Request the permission, or open the app settings once a rationale should be shown
                            // or once a request has already been made without a rationale appearing
                            if (permissionState.status == PermissionStatus.Denied(false)) {
                                // Example: on the first press with Denied(false), requested
                                // becomes true and the system dialog appears. If the user denies
                                // and the system still reports no rationale, as after a permanent
                                // denial, the next press comes here and opens settings.
                                if (requested) {
                                    openAppSettings(context)
                                } else {
                                    requested = true
                                    permissionState.launchPermissionRequest()
                                }
                            } else if (permissionState.status == PermissionStatus.Denied(true)) {
                                openAppSettings(context)
                            }
                        }
                        click
                    }
                }
                // height(48.dp) comes before fillMaxSize, so the button keeps a 48dp height and
                // only stretches to the column's width. A null handler falls back to a no-op
                // click.
                GalleroButton(Modifier.height(48.dp).fillMaxSize(), screen.enableCameraButton, onClick = cameraPermissionSettingsClick ?: {})
                Spacer(modifier = Modifier.height(15.dp))
            }
            if (screen.closeButton.visible) {
                // The close button only forwards to onClose; dismissing the screen is up to the
                // caller.
                GalleroButton(
                    modifier = Modifier.height(48.dp).fillMaxSize(),
                    config = screen.closeButton,
                    onClick = onClose
                )
            }
        }
    }
}

/**
 * Sample configuration used only by the previews below. Both previews change this same object with
 * apply, so flags set by one stay set on it.
 */
private val previewScreen: CameraPermissionScreen = CameraPermissionScreen().apply {
    enableCameraTitle.text = "Enable Camera Permissions"
    enableCameraTitle.color = GalleroColor(Color.Black)
    enableCameraExplanation.text =
        "Gallero SDK needs access to your camera to scan documents."
    enableCameraExplanation.color = GalleroColor(Color.DarkGray)
    enableCameraButton.text = "Enable Permissions"
    enableCameraButton.foreground = ForegroundStyle().apply {
        color = GalleroColor(Color.White)
    }
    enableCameraButton.background = BackgroundStyle().apply {
        fillColor = GalleroColor(Color.Red)
        this.strokeWidth = 0.0
    }
    closeButton.text = "Close"
    // A transparent fill and stroke with zero width make Close look like plain red text.
    closeButton.background = BackgroundStyle().apply {
        fillColor = GalleroColor(Color.Transparent)
        strokeColor = GalleroColor(Color.Transparent)
        strokeWidth = 0.0
    }
    closeButton.foreground = ForegroundStyle().apply {
        color = GalleroColor(Color.Red)
    }
}

@Preview(device = "id:pixel_4")
@Composable
private fun PermissionViewPreview() {
    // Turns every element on to preview the full layout.
    GalleroCameraPermissionView(modifier = Modifier.fillMaxSize(), permissionConfig = previewScreen.apply {
        icon.visible = true
        enableCameraTitle.visible = true
        enableCameraExplanation.visible = true
        enableCameraButton.visible = true
        closeButton.visible = true
    }) {}
}

@Preview(device = "id:pixel_4")
@Composable
private fun PermissionViewPreviewPartial() {
    // Hides the icon, title and explanation; the button flags keep whatever values previewScreen
    // currently holds.
    GalleroCameraPermissionView(modifier = Modifier.fillMaxSize(), permissionConfig = previewScreen.apply {
        icon.visible = false
        enableCameraTitle.visible = false
        enableCameraExplanation.visible = false
    }) {}
}

/**
 * Public entry point. bottomPadding is applied before background, so the bottom strip is not
 * painted with permissionConfig.background. verticalScroll lets the content scroll when it is
 * taller than the space available.
 */
@Composable
fun GalleroCameraPermissionView(
    modifier: Modifier = Modifier,
    permissionConfig: CameraPermissionScreen,
    bottomPadding: Dp = 0.dp,
    onClose: () -> Unit
) {
    Box(
        modifier = modifier.padding(bottom = bottomPadding)
            .background(permissionConfig.background.colorOrPalette())
            .verticalScroll(rememberScrollState()), contentAlignment = Alignment.Center
    ) {
        PermissionView(permissionConfig, onClose)
    }
}

/** Opens the application settings screen in the device settings */
private fun openAppSettings(context: Context) {
    // The "package" URI built from this app's package name makes the details page open for this
    // app. Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
        it.data = Uri.fromParts("package", context.packageName, null)
        it.addFlags(FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(it)
    }
}
