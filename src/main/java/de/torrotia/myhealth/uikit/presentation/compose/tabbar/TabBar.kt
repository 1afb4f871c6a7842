/*
 * Draws a bottom tab bar: a shadowed surface strip, a circular indicator that slides to the
 * selected tab, and a row of equal-width Tab buttons. The selected index is kept in saveable
 * state, and tapping a tab sets it and then runs that tab's action. The indicator's x position
 * comes from a per-tab pixel width, first estimated from the screen width and later replaced by
 * the measured width of the row, and it animates whenever that target changes. Two private
 * drawBehind modifiers paint the shadows through the framework paint's shadow layer.
 */
package de.torrotia.myhealth.uikit.presentation.compose.tabbar

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.presentation.compose.support.PreviewTheme
import de.torrotia.uicomposables.theme.corporateColorScheme

/**
 * Takes the tab list and the index selected on first composition; the number of tabs sets both the
 * button count and the width used to place the indicator.
 */
@Composable
fun TabBar(
    tabs: List<TabConfiguration>,
    initialTabIndex: Int = 0,
) {
    // With no tabs nothing is drawn, and returning here also keeps the later divisions by
    // tabs.size from dividing by zero.
    if (tabs.isEmpty()) {
        return
    }
    // rememberSaveable keeps the selection across recreation, so initialTabIndex is read only when
    // no saved value exists.
    var currentTab by rememberSaveable { mutableStateOf(initialTabIndex) }
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // Background
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .height(64.dp)
                .customizeShadow(
                    cornersRadius = 0.dp,
                    shadowBlurRadius = 10.dp,
                    offsetX = 5.dp,
                    alpha = 0.15f
                )
                .background(corporateColorScheme.surface)
        )

        // Indicator
        val density = LocalDensity.current
        val configuration = LocalConfiguration.current
        // Estimates one tab's width in pixels before layout. The dp division is integer division,
        // so with 393 dp and 5 tabs it gives 78, and at density 2.75 the result is 214.5 px.
        val startTabWidth = remember(density, configuration) {
            configuration.screenWidthDp / tabs.size * density.density
        }
        // Per-tab width in pixels, seeded from the estimate so the first frame puts the indicator
        // near the right place. The row's onSizeChanged later overwrites it with the measured
        // width divided by the tab count.
        var oneTabWidth by rememberSaveable { mutableStateOf(startTabWidth.toInt()) }
        // The target is the centre of the selected tab: half a tab plus one tab width per index.
        // With 214 px and index 2 that is 107 + 428 = 535 px, and animateIntAsState slides to it
        // rather than jumping.
        val indicatorAnimation by animateIntAsState(oneTabWidth / 2 + oneTabWidth * currentTab)
        // Shifting the offset left by 28 dp, half of the 56 dp square, puts the circle's centre on
        // the animated x. The bottom padding raises the circle above the bottom edge of the outer
        // box.
        Box(
            modifier = Modifier
                .absoluteOffset { IntOffset(indicatorAnimation - 28.dp.roundToPx(), 0) }
                .padding(bottom = 25.dp)
                .height(56.dp)
                .aspectRatio(1f)
                .background(corporateColorScheme.secondary, CircleShape)
                .customizeCircularShadow(
                    shadowBlurRadius = 10.dp,
                    offsetX = 5.dp,
                    alpha = 0.15f
                )
        )

        // Buttons
        Row(
            modifier = Modifier
                .onSizeChanged { oneTabWidth = it.width / tabs.size }
                .align(Alignment.BottomCenter),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom,
        ) {
            // Each Tab gets weight 1f, so all buttons share the row equally and match the
            // oneTabWidth used for the indicator.
            tabs.forEachIndexed { index, tab ->
                Tab(
                    icon = tab.iconResource,
                    label = tab.label,
                    modifier = Modifier.weight(1f),
                    isActive = currentTab == index,
                    testTag = tab.testTag,
                ) {
                    // The selection is set before the action runs, so the indicator moves even
                    // when the action leads elsewhere.
                    currentTab = index
                    tab.action()
                }
            }
        }
    }
}

/**
 * Preview of five tabs on a Pixel 4 sized canvas.
 */
@Preview(device = "id:pixel_4", showBackground = true)
@Composable
private fun TabBarPreview() {
    PreviewTheme {
        TabBar(
            listOf(
                TabConfiguration(
                    identifier = 1,
                    iconResource = R.drawable.is_patient_icon,
                    label = stringResource(de.torrotia.myhealth.uikit.R.string.tab_name_for_patient),
                    testTag = "tab-bar-button-my-patient",
                    action = { },
                ),
                TabConfiguration(
                    identifier = 2,
                    iconResource = R.drawable.is_heart_beat_icon,
                    label = stringResource(de.torrotia.myhealth.uikit.R.string.tab_name_for_measurments),
                    testTag = "tab-bar-button-measurements",
                    action = { },
                ),
                TabConfiguration(
                    identifier = 3,
                    iconResource = R.drawable.is_stethoscope_icon,
                    label = stringResource(de.torrotia.myhealth.uikit.R.string.tab_name_for_consultation),
                    testTag = "tab-bar-button-consultations",
                    action = { },
                ),
                TabConfiguration(
                    identifier = 4,
                    iconResource = R.drawable.is_pill_icon,
                    label = stringResource(de.torrotia.myhealth.uikit.R.string.tab_name_for_medication),
                    testTag = "tab-bar-button-medications",
                    action = { },
                ),
                TabConfiguration(
                    identifier = 5,
                    iconResource = R.drawable.is_settings_icon,
                    label = stringResource(de.torrotia.myhealth.uikit.R.string.tab_name_for_settings),
                    testTag = "tab-bar-button-settings"
                ) { },
            ),
        )
    }
}

// Draws a circular shadow behind the content, sized to half its width.
private fun Modifier.customizeCircularShadow(
    color: Color = Color.Black,
    alpha: Float = 0f,
    shadowBlurRadius: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
): Modifier = drawBehind {
    // The shadow colour is the given colour with the given alpha. With the default alpha of 0 the
    // shadow is invisible, which is why TabBar passes 0.15f.
    val shadowColor = color.copy(alpha = alpha).toArgb()
    val transparentColor = Color.Transparent.toArgb()
    drawIntoCanvas { canvas ->
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        // A transparent fill means only the shadow layer shows and the circle itself is not
        // painted.
        frameworkPaint.color = transparentColor
        frameworkPaint.setShadowLayer(
            shadowBlurRadius.toPx(),
            offsetX.toPx(),
            offsetY.toPx(),
            shadowColor
        )
        // The circle's centre is the content's centre plus the offsets, and its radius is half the
        // width, which is 28 dp for the 56 dp indicator.
        canvas.drawCircle(
            Offset(
                size.width / 2f + offsetX.toPx(),
                size.height / 2f + offsetY.toPx()
            ),
            size.width / 2f,
            paint
        )
    }
}

// Draws a rounded-rectangle shadow behind the content.
private fun Modifier.customizeShadow(
    color: Color = Color.Black,
    alpha: Float = 0f,
    cornersRadius: Dp = 0.dp,
    shadowBlurRadius: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
): Modifier = drawBehind {
    // The shadow colour is built the same way as for the circle, so alpha must be non-zero for
    // anything to appear.
    val shadowColor = color.copy(alpha = alpha).toArgb()
    val transparentColor = Color.Transparent.toArgb()
    drawIntoCanvas { canvas ->
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        // The fill stays transparent so that only the blurred shadow is drawn behind the
        // background.
        frameworkPaint.color = transparentColor
        frameworkPaint.setShadowLayer(
            shadowBlurRadius.toPx(),
            offsetX.toPx(),
            offsetY.toPx(),
            shadowColor
        )
        // The rectangle covers the shifted bounds and grows by cornersRadius on every side. TabBar
        // passes 0 dp for cornersRadius, so the rectangle is exactly the strip moved 5 dp to the
        // right with square corners.
        canvas.drawRoundRect(
            offsetX.toPx() + 0f - cornersRadius.toPx(),
            offsetY.toPx() + 0f - cornersRadius.toPx(),
            size.width + offsetX.toPx() + cornersRadius.toPx(),
            size.height + offsetY.toPx() + cornersRadius.toPx(),
            cornersRadius.toPx(),
            cornersRadius.toPx(),
            paint
        )
    }
}
