/*
 * Lays out the review screen's controls inside a ConstraintLayout scope, using the given flow's
 * appearance and review screen configuration with fixed page and button states. invoke resets the
 * scope and creates six references. It then places previous and next page buttons, a page counter,
 * two zoom buttons and a column holding two bottom bars, with the controls sitting above that
 * column. It records the scope's helper hash before composing and calls onHelpersChanged only when
 * the hash differs afterwards.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package io.gallero.sdk.ui_v2.document.screen.review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import io.gallero.sdk.ui_v2.document.R as DocumentR
import io.gallero.sdk.ui_v2.document.configuration.DocumentScanningFlow
import io.gallero.sdk.ui_v2.document.configuration.ReviewScreenConfiguration
import io.gallero.sdk.ui_v2.document.screen.ProgressType

/**
 * Implements a composable no-argument function type, so an instance can be passed wherever
 * composable content is expected.
 */
class PreviewConstraintLayoutContent(
    val scope: ConstraintLayoutScope,
    val index: Int,
    val onHelpersChanged: () -> Unit,
    val flow: DocumentScanningFlow
) : @Composable() (() -> Unit) {

    @Composable
    override fun invoke() = with(scope) {
        // Read before reset so the check at the end compares against the scope as it stood before
        // this composition.
        val helpersHashCode = scope.helpersHashCode
        // Clears earlier constraints so the refs below are handed out fresh on each recomposition
        // instead of piling up.
        scope.reset()
        // Constraints may name bottomBarRef before the Column that binds it, because references
        // are resolved by the layout, not by composition order.
        val (zoomButtonRef, zoomOutButtonRef, pageCounterRef, nextButtonRef, previousButtonRef, bottomBarRef) = createRefs()
        val appearance = flow.appearance
        val screens = flow.screens
        PageSideButton(
            modifier = Modifier
                .width(44.dp)
                .constrainAs(previousButtonRef) {
                    // Every control along the bottom is anchored 8dp above the top of the bottom
                    // bar column.
                    bottom.linkTo(bottomBarRef.top, margin = 8.dp)
                    start.linkTo(parent.start, margin = 16.dp)
                },
            iconStyle = screens.review.switchPreviousPageButton,
            iconRes = DocumentR.drawable.ic_previous_page,
            visible = true,
            enabled = false
        ) {}
        // Mirrors the previous button on the end edge; here it is enabled while the previous one
        // is disabled.
        PageSideButton(
            modifier = Modifier
                .width(44.dp)
                .constrainAs(nextButtonRef) {
                    bottom.linkTo(bottomBarRef.top, margin = 8.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                },
            iconStyle = screens.review.switchNextPageButton,
            iconRes = DocumentR.drawable.ic_next_page,
            visible = true,
            enabled = true
        ) {}
        // Linking start and end to the two side buttons centres the counter between them; the
        // pager starts at page 3 of 7, matching pageCount.
        PageCounter(
            modifier = Modifier
                .constrainAs(pageCounterRef) {
                    bottom.linkTo(bottomBarRef.top, margin = 8.dp)
                    start.linkTo(previousButtonRef.end)
                    end.linkTo(nextButtonRef.start)
                },
            config = screens.review.pageCounter,
            state = rememberPagerState(initialPage = 3, initialPageOffsetFraction = 0f, pageCount = { 7 }),
            pageCount = 7
        )
        // Linking both start and end to the parent centres this 48dp button horizontally.
        ZoomButton(
            modifier = Modifier
                .size(48.dp)
                .constrainAs(zoomButtonRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(bottomBarRef.top, margin = 8.dp)
                },
            config = ReviewScreenConfiguration().zoomButton,
            onZoom = {},
            enabled = true
        )
        ZoomButton(
            modifier = Modifier
                .size(48.dp)
                .constrainAs(zoomOutButtonRef) {
                    bottom.linkTo(bottomBarRef.top, margin = 8.dp)
                    // Its end lies 66dp before the zoom button's end, and that button is 48dp
                    // wide, so the gap between the two buttons is 66 − 48 = 18dp.
                    end.linkTo(zoomButtonRef.end, margin = 66.dp)
                },
            config = ReviewScreenConfiguration().zoomButton,
            onZoom = {},
            enabled = false
        )


        // Wraps its content and is linked to both sides with 24dp margins, so it is centred
        // between those margins, 24dp above the bottom.
        Column(
            modifier = Modifier
                .constrainAs(bottomBarRef) {
                    start.linkTo(parent.start, margin = 24.dp)
                    end.linkTo(parent.end, margin = 24.dp)
                    bottom.linkTo(parent.bottom, margin = 24.dp)
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                },
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The two bars differ only in progressType and their two trailing positional
            // arguments.
            ReviewBottomBar(
                modifier = Modifier,
                config = screens.review.bottomBar,
                bottomBarBackground = appearance.bottomBarBackgroundColor,
                onUiAction = {},
                progressType = null,
                1,
                2
            )
            ReviewBottomBar(
                modifier = Modifier,
                config = screens.review.bottomBar,
                bottomBarBackground = appearance.bottomBarBackgroundColor,
                onUiAction = {},
                progressType = ProgressType.ReviewRotate,
                1,
                1
            )
        }
        // Notify the layout when constraint helpers were changed during composition
        if (scope.helpersHashCode != helpersHashCode) {
            // Runs only when composing changed the helper hash, so the owning layout can react.
            onHelpersChanged()
        }

    }
}
