/*
 * Wraps Material 3's BottomSheetScaffold into a screen whose sheet only sits at its peek height or
 * expanded, never hidden. Callers build the state with rememberBottomSheetState and
 * rememberGalleroScaffoldState and pass it in; the same SheetState reaches the Material scaffold,
 * so suspend calls on the wrapper move the visible sheet. The sheet's height is capped by the
 * space available, and body, optional overlaid top bar and action button are stacked in one Box.
 */
@file:OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)

package io.gallero.sdk.ui_v2.common.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FabPosition
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp

/**
 * State of the scaffold's bottom sheet, driven by its callers: the sheet is either collapsed to
 * its peek height or expanded; hiding collapses it again.
 */
@Stable
internal class BottomSheetState(internal val sheetState: SheetState) {

    /**
     * Reads the settled state, so a sheet still animating towards expanded reads false here.
     */
    fun isExpanded(): Boolean = sheetState.currentValue == SheetValue.Expanded

    /**
     * With the hidden state skipped, visible means expanded, so a collapsed sheet still peeking
     * counts as not visible.
     */
    fun isVisible(): Boolean = isExpanded()

    suspend fun expand() = sheetState.expand()

    /**
     * Same as expand; both suspend until the sheet animation ends.
     */
    suspend fun show() = sheetState.expand()

    /**
     * Collapses to the peek height, because the hidden state is skipped when the sheet state is
     * created.
     */
    suspend fun hide() = sheetState.partialExpand()
}

@Composable
internal fun rememberBottomSheetState(initialValue: BottomSheetValue): BottomSheetState {
    // Only BottomSheetValue.Expanded starts expanded; every other value starts at the peek height.
    val sheetState = rememberStandardBottomSheetState(
        initialValue = if (initialValue == BottomSheetValue.Expanded) SheetValue.Expanded else SheetValue.PartiallyExpanded,
        skipHiddenState = true,
    )
    // Keyed on the SheetState so recompositions keep one wrapper per sheet state.
    return remember(sheetState) { BottomSheetState(sheetState) }
}

@Stable
internal class GalleroScaffoldState(val sheetState: BottomSheetState)

/**
 * Same keying: a new GalleroScaffoldState only when the sheet state wrapper changes.
 */
@Composable
internal fun rememberGalleroScaffoldState(sheetState: BottomSheetState): GalleroScaffoldState =
    remember(sheetState) { GalleroScaffoldState(sheetState) }

/**
 * A scaffold with a top bar, a floating action button and a bottom sheet peeking over the body.
 * A top bar that overlays the content lies over the body instead of taking its own height. The
 * expanded sheet keeps [sheetTopPadding] free above it; the body gets [actionBarBottomPadding] as
 * its bottom padding.
 */
@Composable
internal fun GalleroScaffold(
    modifier: Modifier = Modifier,
    state: GalleroScaffoldState,
    topBar: @Composable () -> Unit,
    topBarOverlaysContent: Boolean,
    floatingActionButton: @Composable () -> Unit,
    fabPosition: FabPosition,
    actionBarBottomPadding: Dp,
    sheetTopPadding: Dp,
    fabBottomPadding: Dp,
    shape: Shape,
    sheetBackground: Color,
    sheetPeekHeight: Dp,
    backgroundColor: Color,
    sheetContent: @Composable ColumnScope.() -> Unit,
    body: @Composable (PaddingValues) -> Unit,
) {
    // Shares the caller's SheetState, so the wrapper's expand and hide drive this scaffold's
    // sheet.
    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = state.sheetState.sheetState)
    val layoutDirection = LocalLayoutDirection.current
    BoxWithConstraints(modifier = modifier) {
        // Caps the sheet below the top: with 800dp available and sheetTopPadding 64dp, sheet
        // content is at most 736dp tall.
        val sheetMaxHeight = maxHeight - sheetTopPadding
        BottomSheetScaffold(
            sheetContent = {
                Column(modifier = Modifier.heightIn(max = sheetMaxHeight), content = sheetContent)
            },
            scaffoldState = scaffoldState,
            sheetPeekHeight = sheetPeekHeight,
            sheetShape = shape,
            sheetContainerColor = sheetBackground,
            sheetDragHandle = null,
            topBar = if (topBarOverlaysContent) null else topBar,
            containerColor = backgroundColor,
        ) { innerPadding ->
            Box {
                // Only the bottom padding grows: an inner bottom of 0dp with
                // actionBarBottomPadding 16dp gives the body 16dp.
                body(
                    PaddingValues(
                        start = innerPadding.calculateStartPadding(layoutDirection),
                        top = innerPadding.calculateTopPadding(),
                        end = innerPadding.calculateEndPadding(layoutDirection),
                        bottom = innerPadding.calculateBottomPadding() + actionBarBottomPadding,
                    )
                )
                // Placed after the body in the Box, so the overlaid top bar draws over it.
                if (topBarOverlaysContent) {
                    Box(modifier = Modifier.align(Alignment.TopCenter)) { topBar() }
                }
                // Drawn last, so the button lies above body and top bar; any position other than
                // Center goes to the bottom end.
                Box(
                    modifier = Modifier
                        .align(if (fabPosition == FabPosition.Center) Alignment.BottomCenter else Alignment.BottomEnd)
                        .padding(bottom = fabBottomPadding)
                ) { floatingActionButton() }
            }
        }
    }
}
