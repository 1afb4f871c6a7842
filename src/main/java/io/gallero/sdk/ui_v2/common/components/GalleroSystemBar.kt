/*
 * Applies window-wide system bar colors, icon contrast and visibility from Compose, builds padding
 * from safe-drawing insets, and requests screen orientation. GalleroSystemBar sets the bars when
 * it enters composition and shows any hidden bars again when it leaves. galleroSystemBar and
 * requestOrientation also set things once, but never restore them. All three skip window work in
 * edit mode. getSaveAreaPadding reads the insets that safeContentArea turns into a padding
 * modifier.
 */
package io.gallero.sdk.ui_v2.common.components

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat.Type
import androidx.core.view.WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
import androidx.core.view.WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
import io.gallero.sdk.ui_v2.common.OrientationLockMode

/**
 * Nullable parameters fall back to navigation-bar values: a null statusBarColor reuses
 * navigationBarColor, and a null isLightStatusBars takes the opposite of isLightNavigationBars, so
 * the default false gives light status-bar icons. The content in block is always composed, even in
 * edit mode.
 */
@Composable
fun GalleroSystemBar(
    navigationBarColor: Color = Color.Transparent,
    statusBarColor: Color? = null,
    isLightNavigationBars: Boolean = false,
    isLightStatusBars: Boolean? = null,
    hideBars: Boolean? = null,
    showNavigationBar: Boolean = true,
    showStatusBar: Boolean = true,
    block: @Composable () -> Unit,
) {
    val view = LocalView.current

    if (!view.isInEditMode) {
        // Keyed on Unit, so the window is set only on first composition. Later changes to any
        // parameter are not applied until this leaves and re-enters composition.
        DisposableEffect(Unit) {
            val window = (view.context as Activity).window ?: return@DisposableEffect onDispose { }
            val insetsController = WindowCompat.getInsetsController(window, window.decorView)
            window.navigationBarColor = navigationBarColor.toArgb()
            window.statusBarColor = statusBarColor?.toArgb() ?: navigationBarColor.toArgb()
            insetsController.isAppearanceLightNavigationBars = isLightNavigationBars
            insetsController.isAppearanceLightStatusBars = isLightStatusBars ?: !isLightNavigationBars
            // Only an explicit true hides both bars; null or false leaves it to the per-bar flags.
            if (hideBars == true) {
                insetsController.hide(Type.statusBars())
                insetsController.hide(Type.navigationBars())
                // systemBarsBehavior is a single window-wide setting; it lets bars hidden here
                // reappear for a while on a swipe.
                insetsController.systemBarsBehavior = BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {
                if (!showStatusBar) {
                    insetsController.hide(Type.statusBars())
                    insetsController.systemBarsBehavior = BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
                if (!showNavigationBar) {
                    insetsController.hide(Type.navigationBars())
                    insetsController.systemBarsBehavior = BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            }

            // Bring back any bars hidden above once this leaves the composition.
            onDispose {
                // The condition uses the values captured at entry. Both bar types are shown and
                // the behavior is reset even if only one was hidden, while colors and icon
                // contrast stay as set.
                if (hideBars == true || !showStatusBar || !showNavigationBar) {
                    insetsController.show(Type.statusBars())
                    insetsController.show(Type.navigationBars())
                    insetsController.systemBarsBehavior = BEHAVIOR_DEFAULT
                }
            }
        }
    }

    block()
}

@Composable
fun getSaveAreaPadding(
    top: Boolean = true,
    bottom: Boolean = true,
    start: Boolean = true,
    end: Boolean = true,
): PaddingValues {
    // safeDrawing covers the system bars, display cutout and IME. A side that is turned off gets
    // 0.dp instead of its inset.
    val systemBarInsetsPaddingValues = WindowInsets.safeDrawing.asPaddingValues(LocalDensity.current)
    val layoutDirection = LocalLayoutDirection.current

    return PaddingValues(
        top = if (top) systemBarInsetsPaddingValues.calculateTopPadding() else 0.dp,
        bottom = if (bottom) systemBarInsetsPaddingValues.calculateBottomPadding() else 0.dp,
        start = if (start) systemBarInsetsPaddingValues.calculateStartPadding(layoutDirection) else 0.dp,
        end = if (end) systemBarInsetsPaddingValues.calculateEndPadding(layoutDirection) else 0.dp,
    )
}

@Composable
fun Modifier.safeContentArea(
    top: Boolean = true,
    bottom: Boolean = true,
    start: Boolean = true,
    end: Boolean = true,
): Modifier {
    val safeAreaPaddingValues = getSaveAreaPadding(top, bottom, start, end)

    // Start and end are resolved for the current layout direction, so in right-to-left layouts the
    // start inset lands on the right.
    return then(Modifier.padding(start = safeAreaPaddingValues.calculateStartPadding(LocalLayoutDirection.current),
        top = safeAreaPaddingValues.calculateTopPadding(),
        end = safeAreaPaddingValues.calculateEndPadding(LocalLayoutDirection.current),
        bottom = safeAreaPaddingValues.calculateBottomPadding()))
}

/**
 * Returns the receiver unchanged; its only effect is a one-time window update keyed on Unit with
 * no cleanup, so the bars keep these settings after it leaves composition. The default colors are
 * white at 1% alpha.
 */
@Composable
fun Modifier.galleroSystemBar(
    statusBarColor: Color = Color.White.copy(alpha = 0.01f),
    navigationBarColor: Color = Color.White.copy(alpha = 0.01f),
    isLightStatusBars: Boolean = false,
    isLightNavigationBars: Boolean = false,
    showNavigationBar: Boolean = true,
    showStatusBar: Boolean = true,

    ): Modifier {
    val view = LocalView.current

    if (!view.isInEditMode) {
        LaunchedEffect(Unit) {
            val window = (view.context as Activity).window ?: return@LaunchedEffect
            val insetsController = WindowCompat.getInsetsController(window, window.decorView)
            window.navigationBarColor = navigationBarColor.toArgb()
            window.statusBarColor = statusBarColor.toArgb()
            insetsController.isAppearanceLightNavigationBars = isLightNavigationBars
            insetsController.isAppearanceLightStatusBars = isLightStatusBars

            if (!showStatusBar) {
                insetsController.hide(Type.statusBars())
                insetsController.systemBarsBehavior = BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {
                insetsController.show(Type.statusBars())
                insetsController.systemBarsBehavior = BEHAVIOR_DEFAULT
            }

            // This block runs after the status-bar one and writes the same window-wide behavior,
            // so it decides the final value. With the status bar hidden and the navigation bar
            // shown, the behavior ends as BEHAVIOR_DEFAULT.
            if (!showNavigationBar) {
                insetsController.hide(Type.navigationBars())
                insetsController.systemBarsBehavior = BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {
                insetsController.show(Type.navigationBars())
                insetsController.systemBarsBehavior = BEHAVIOR_DEFAULT
            }
        }
    }

    return this
}

@Composable
fun Modifier.requestOrientation(
    orientation: OrientationLockMode,
): Modifier {
    val view = LocalView.current
    val context = LocalContext.current

    if (!view.isInEditMode) {
        // The safe cast turns a non-Activity context into a no-op. NONE maps to the sensor
        // orientation, and the request is sent once per composition entry.
        LaunchedEffect(Unit) {
            (context as? Activity)?.requestedOrientation = when (orientation) {
                OrientationLockMode.PORTRAIT -> {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }

                OrientationLockMode.LANDSCAPE -> {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }

                OrientationLockMode.NONE -> {
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR
                }
            }
        }
    }

    return this
}
