/*
 * Builds the review screen's Compose pieces: a bottom bar holding a row of five edit buttons above
 * a full-width submit button, a round zoom button, animated side buttons, and a page counter
 * badge. None of these controls change state themselves. Each one reports the user's intent
 * through onUiAction with a ReviewUiAction or through a plain callback. A non-null progressType
 * disables the edit and submit buttons, and the rotate button also shows loading while the
 * progress is ReviewRotate. The zoom and side buttons take an explicit enabled flag; when it is
 * false they are dimmed but still take clicks, which they drop.
 */
package io.gallero.sdk.ui_v2.document.screen.review

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton as MaterialIconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import io.gallero.sdk.ui_v2.common.Constants
import io.gallero.sdk.ui_v2.common.IconButton
import io.gallero.sdk.ui_v2.common.RoundButton
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.UserGuidanceConfiguration
import io.gallero.sdk.ui_v2.common.components.GalleroBarButton
import io.gallero.sdk.ui_v2.common.components.GalleroButton
import io.gallero.sdk.ui_v2.common.components.galleroRoundButton
import io.gallero.sdk.ui_v2.common.components.safeContentArea
import io.gallero.sdk.ui_v2.common.theme.LocalGalleroTheme
import io.gallero.sdk.ui_v2.common.theme.alphaDimIf
import io.gallero.sdk.ui_v2.common.theme.withStyledText
import io.gallero.sdk.ui_v2.common.utils.stringTextValue
import io.gallero.sdk.ui_v2.common.utils.styledTextValue
import io.gallero.sdk.ui_v2.document.R
import io.gallero.sdk.ui_v2.document.configuration.DocumentScanningFlow
import io.gallero.sdk.ui_v2.document.configuration.ReviewBottomBarConfiguration
import io.gallero.sdk.ui_v2.document.screen.ProgressType
import io.gallero.sdk.ui_v2.document.utils.ComposePreview

/**
 * Gives all five buttons weight 1f, so they share the row width equally whatever their labels are.
 * Each button's enabled state is worked out from progressType, and the add button also depends on
 * the page position.
 */
@Composable
private fun ReviewBottomButtonsRow(
    modifier: Modifier = Modifier,
    configuration: ReviewBottomBarConfiguration,
    onUiAction: (ReviewUiAction) -> Unit,
    progressType: ProgressType?,
    currentPage: Int,
    pageCount: Int
) {
    // Buttons are locked while an operation is in progress
    val isInProgress = progressType != null
    Row(
        modifier = modifier
            .wrapContentHeight()
            .padding(horizontal = 16.dp)
            .padding(top = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Add is enabled only when nothing is in progress and currentPage is below pageCount. For
        // example, currentPage 1 with pageCount 2 enables it, while currentPage 2 with pageCount 2
        // disables it.
        GalleroBarButton(
            modifier = Modifier
                .defaultMinSize(minHeight = Constants.Ui.largeSize)
                .weight(weight = 1f),
            config = configuration.addButton,
            painter = painterResource(R.drawable.n),
            enabled = !isInProgress && currentPage < pageCount,
            onClick = { onUiAction(ReviewUiAction.AddClick) }
        )
        GalleroBarButton(
            modifier = Modifier
                .defaultMinSize(minHeight = Constants.Ui.largeSize)
                .weight(weight = 1f),
            config = configuration.retakeButton,
            painter = painterResource(R.drawable.u),
            enabled = !isInProgress,
            onClick = { onUiAction(ReviewUiAction.RetakeClick) }
        )
        GalleroBarButton(
            modifier = Modifier
                .defaultMinSize(minHeight = Constants.Ui.largeSize)
                .weight(weight = 1f),
            config = configuration.cropButton,
            painter = painterResource(R.drawable.o),
            enabled = !isInProgress,
            onClick = { onUiAction(ReviewUiAction.CroppingClick) }
        )
        // Rotate is the only button here with a loading flag. It shows loading only for
        // ProgressType.ReviewRotate, but like the others it is disabled for any progress.
        GalleroBarButton(
            modifier = Modifier
                .defaultMinSize(minHeight = Constants.Ui.largeSize)
                .weight(weight = 1f),
            config = configuration.rotateButton,
            painter = painterResource(R.drawable.v),
            enabled = !isInProgress,
            onClick = { onUiAction(ReviewUiAction.RotateClick) },
            loading = progressType == ProgressType.ReviewRotate
        )
        GalleroBarButton(
            modifier = Modifier
                .defaultMinSize(minHeight = Constants.Ui.largeSize)
                .weight(weight = 1f),
            config = configuration.deleteButton,
            painter = painterResource(R.drawable.p),
            enabled = !isInProgress,
            onClick = { onUiAction(ReviewUiAction.DeleteClick) }
        )
    }
}

/**
 * Reads the accessibility text from the config before building semantics. When enabled is false
 * the button is dimmed yet still receives clicks, so the enabled check inside the click lambda is
 * what keeps onZoom from firing.
 */
@Composable
internal fun ZoomButton(
    modifier: Modifier = Modifier,
    config: RoundButton,
    onZoom: () -> Unit,
    enabled: Boolean
) {
    val description = config.accessibilityDescription.stringTextValue()
    galleroRoundButton(
        modifier = modifier.alphaDimIf(!enabled).semantics {
            contentDescription = description
        },
        backgroundColor = config.backgroundColor.colorOrPalette(),
        onClickAction = { if (enabled) onZoom() }
    ) {
        // The icon's own description is null because the button's semantics already carry the
        // configured text, so it is not announced twice.
        Icon(
            painter = painterResource(R.drawable.w),
            contentDescription = null,
            tint = config.foregroundColor.colorOrPalette()
        )
    }
}

/**
 * Passes progress and page state straight through to the button row. The submit button underneath
 * uses a simpler rule: it is enabled only while progressType is null, so page position never
 * affects it.
 */
@Composable
internal fun ReviewBottomBar(
    modifier: Modifier = Modifier,
    config: ReviewBottomBarConfiguration,
    bottomBarBackground: GalleroColor,
    onUiAction: (ReviewUiAction) -> Unit,
    progressType: ProgressType?,
    currentPage: Int,
    pageCount: Int
) {
    Column(
        modifier = modifier
            .background(color = bottomBarBackground.colorOrPalette())
            .safeContentArea(false),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ReviewBottomButtonsRow(
            modifier = Modifier.fillMaxWidth(),
            configuration = config,
            onUiAction = onUiAction,
            progressType = progressType,
            currentPage = currentPage,
            pageCount = pageCount
        )
        // The submit button is padded more horizontally (20dp) than the button row (16dp) and gets
        // a fixed 48dp height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 20.dp, vertical = 8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            GalleroButton(
                modifier = Modifier.fillMaxWidth().height(48.dp),
                config = config.submitButton,
                enabled = progressType == null,
                onClick = { onUiAction(ReviewUiAction.SubmitClick) }
            )
        }
    }
}

/**
 * The enabled flag only changes the dimming and whether clicks are forwarded. The visible flag
 * only drives the enter and exit animation.
 */
@Composable
internal fun PageSideButton(
    modifier: Modifier = Modifier,
    iconStyle: IconButton,
    iconRes: Int,
    visible: Boolean,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // Returning before AnimatedVisibility is composed means that a style with visible set to false
    // hides the button for good. In that case toggling the visible parameter has no effect and no
    // animation plays.
    if (iconStyle.visible.not()) return
    val iconDescription: String = iconStyle.accessibilityDescription.stringTextValue()
    // Showing or hiding combines a fade with a scale. mergeDescendants folds the children into
    // this node, so the configured description and the Button role are exposed as a single
    // element.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier.semantics(mergeDescendants = true) {
            contentDescription = iconDescription
            role = Role.Button
        },
        enter = fadeIn() + scaleIn(),
        exit = fadeOut() + scaleOut()
    ) {
        // While disabled, the button keeps its size and position, just dimmed. Taps still reach
        // it, but onClick is called only when enabled is true.
        MaterialIconButton(
            modifier = Modifier.fillMaxSize().alphaDimIf(!enabled),
            onClick = { if (enabled) onClick() }
        ) {
            Icon(
                modifier = Modifier
                    .wrapContentSize()
                    .semantics {
                        contentDescription = iconDescription
                        role = Role.Button
                    },
                painter = painterResource(iconRes),
                contentDescription = null,
                tint = iconStyle.color.colorOrPalette()
            )
        }
    }
}

/**
 * Draws a rounded, padded badge whose background color, text color and typography all come from
 * the UserGuidanceConfiguration. The badge sizes itself to its single line of text.
 */
@Composable
internal fun PageCounter(
    modifier: Modifier = Modifier,
    config: UserGuidanceConfiguration,
    state: PagerState,
    pageCount: Int
) {
    Box(
        modifier = modifier
            .clip(shape = MaterialTheme.shapes.medium)
            .background(config.background.fillColor.colorOrPalette())
            .padding(horizontal = 10.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        // The configured title serves as a format string and receives the one-based page number
        // and then the total. PagerState.currentPage counts from zero, so with page 0 of 2 the
        // arguments are 1 and 2.
        Text(
            text = config.title.styledTextValue()
                .format(state.currentPage + 1, pageCount),
            modifier = Modifier.wrapContentSize(),
            color = config.title.color.colorOrPalette(),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = LocalGalleroTheme.current.typography.caption.withStyledText(config.title)
        )
    }
}

/**
 * Renders the counter and the bottom bar together with the default flow configuration, with
 * actions wired to a no-op.
 */
@Preview
@Composable
private fun Preview() {
    // remember builds the default configuration once, not on every recomposition of the preview.
    val config: DocumentScanningFlow = remember { io.gallero.sdk.ui_v2.document.configuration.DocumentScanningFlow.`default`() }
    ComposePreview {
        // ConstraintLayout pins the counter to the top center and the bar to the bottom, which
        // mirrors how the two sit on the review screen.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(config.screens.review.backgroundColor.colorOrPalette())
        ) {
            val counterRef = createRef()
            PageCounter(
                modifier = Modifier
                    .constrainAs(counterRef) {
                        top.linkTo(parent.top, margin = 20.dp)
                        centerHorizontallyTo(parent)
                    },
                config = config.screens.review.pageCounter,
                state = rememberPagerState(pageCount = { 2 }),
                pageCount = 2
            )

            val bottomRef = createRef()
            // Passes currentPage 1, pageCount 2 and no progress, so every button in the row,
            // including add, is rendered enabled.
            ReviewBottomBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .constrainAs(bottomRef) {
                        bottom.linkTo(parent.bottom)
                        centerHorizontallyTo(parent)
                    },
                config = config.screens.review.bottomBar,
                bottomBarBackground = config.screens.review.backgroundColor,
                onUiAction = {},
                progressType = null,
                currentPage = 1,
                pageCount = 2
            )
        }
    }
}
