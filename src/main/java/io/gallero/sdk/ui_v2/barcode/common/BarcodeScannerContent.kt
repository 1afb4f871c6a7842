/*
 * Lays out the barcode scanner screen's camera overlays, modal dialogs and bottom spacing for each
 * scanning mode. The two AR views wrap GalleroBarcodesArOverlay: they pass the barcode and frame
 * flows through, ask the view model for each item's highlight state and formatted data, and pick a
 * polygon style and badge from the overlay configuration. The dialog composables read the view
 * model's state flows to decide visibility, colors and which renderer draws the current step. The
 * calculate helpers turn the action bar height, cornerLength, navigation bar height and sheet mode
 * into bottom paddings and heights in Dp.
 */
package io.gallero.sdk.ui_v2.barcode.common

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.min
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.ui_v2.barcode.components.BarcodeInfoDialogError
import io.gallero.sdk.ui_v2.barcode.components.bottomSheetToggleButtonLayoutHeight
import io.gallero.sdk.ui_v2.barcode.components.ar_tracking.ArOverlayCounterBadge
import io.gallero.sdk.ui_v2.barcode.components.ar_tracking.ArTrackingBarcodeView
import io.gallero.sdk.ui_v2.barcode.components.ar_tracking.ArTrackingBarcodeViewPlaceholder
import io.gallero.sdk.ui_v2.barcode.components.ar_tracking.BarcodePolygonStyle
import io.gallero.sdk.ui_v2.barcode.components.ar_tracking.FindAndPickArOverlayCounterBadge
import io.gallero.sdk.ui_v2.barcode.components.ar_tracking.FindAndPickArOverlayStateBadge
import io.gallero.sdk.ui_v2.barcode.components.ar_tracking.GalleroBarcodesArOverlay
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeItemInfoPosition
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeScannerConfiguration
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeUseCase
import io.gallero.sdk.ui_v2.barcode.configuration.CollapsedVisibleHeight
import io.gallero.sdk.ui_v2.barcode.configuration.FindAndPickScanningMode
import io.gallero.sdk.ui_v2.barcode.configuration.MultipleBarcodesScanningMode
import io.gallero.sdk.ui_v2.barcode.configuration.MultipleScanningMode
import io.gallero.sdk.ui_v2.barcode.configuration.SheetMode
import io.gallero.sdk.ui_v2.barcode.configuration.SingleScanningMode
import io.gallero.sdk.ui_v2.common.Constants
import io.gallero.sdk.ui_v2.common.components.GalleroAlert
import io.gallero.sdk.ui_v2.common.components.GalleroCameraHint
import io.gallero.sdk.ui_v2.common.components.GalleroModalDialog
import io.gallero.sdk.ui_v2.common.components.actionBarPadding
import io.gallero.sdk.ui_v2.common.components.bottomBarPadding
import io.gallero.sdk.ui_v2.common.components.navigationBarHeight
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Draws AR overlays for single and multiple scanning. It throws IllegalStateException for
 * FindAndPickScanningMode, so callers must route that mode to FindAndPickArView. A counter badge
 * is shown only in multiple COUNTING mode when the badge is enabled and the item's count is above
 * zero. An info view is shown unless the info position is DISABLED.
 */
@Composable
internal fun DefaultArView(
    barcodesFlow: MutableSharedFlow<BarcodeScanningResult>,
    frameFlow: MutableSharedFlow<FrameHandler.Frame>,
    viewModel: BaseBarcodeViewModel,
    configuration: BarcodeScannerConfiguration,
    density: Density,
) {
    // Both remember blocks have no keys, so the use case and overlay configuration are read once
    // on first composition and later configuration changes are not picked up here.
    val useCase = remember { configuration.useCase }
    val arConfiguration = remember {
        when (useCase) {
            is MultipleScanningMode -> useCase.arOverlay
            is SingleScanningMode -> useCase.arOverlay
            is FindAndPickScanningMode -> throw IllegalStateException("FindAndPickScanningMode is not supported for this AR view")
        }
    }
    // Each item is styled with two colour sets: selected colours for highlighted items and
    // deselected colours otherwise.
    val deselectedPolygonFillColor = arConfiguration.polygon.deselected.fillColor.colorOrPalette()
    val selectedPolygonFillColor = arConfiguration.polygon.selected.fillColor.colorOrPalette()
    val deselectedPolygonStrokeColor = arConfiguration.polygon.deselected.strokeColor.colorOrPalette()
    val selectedPolygonStrokeColor = arConfiguration.polygon.selected.strokeColor.colorOrPalette()
    val infoPosition = arConfiguration.barcodeItemInfoPosition
    // The style lambda is rebuilt only when a resolved colour or the density changes. Dp widths
    // and radii are turned into pixels with the current density each time the lambda runs. Shadows
    // are always off.
    val style = remember(
        deselectedPolygonFillColor,
        selectedPolygonFillColor,
        deselectedPolygonStrokeColor,
        selectedPolygonStrokeColor,
        density,
    ) {
        { defaultStyle: BarcodePolygonStyle, barcodeItem: BarcodeItem ->
            defaultStyle.copy(
                drawPolygon = arConfiguration.polygon.visible,
                true,
                true,
                strokeHighlightedWidth = with(density) { arConfiguration.polygon.selected.strokeWidth.dp.toPx() },
                cornerHighlightedRadius = with(density) { arConfiguration.polygon.selected.cornerRadius.dp.toPx() },
                strokeWidth = with(density) { arConfiguration.polygon.deselected.strokeWidth.dp.toPx() },
                cornerRadius = with(density) { arConfiguration.polygon.deselected.cornerRadius.dp.toPx() },
                fillColor = deselectedPolygonFillColor,
                fillHighlightedColor = selectedPolygonFillColor,
                strokeColor = deselectedPolygonStrokeColor,
                strokeHighlightedColor = selectedPolygonStrokeColor,
                shouldDrawShadows = false,
            )
        }
    }

    // Highlighting and data lookup are handed to the view model per barcode item, so selection
    // state and loaded data live there, not in this composable.
    GalleroBarcodesArOverlay(
        barcodesFlow = barcodesFlow,
        frameFlow = frameFlow,
        shouldHighlight = { barcodeItem ->
            viewModel.shouldHighlight(barcodeItem)
        },
        getData = { item ->
            viewModel.getFormattedData(item)
        },
        getPolygonStyle = style,
        view = { path, barcodeItem, data, highlighted ->
            val showCounterBadge = data.count > 0 && useCase is MultipleScanningMode && useCase.mode == MultipleBarcodesScanningMode.COUNTING && arConfiguration.counterBadge.visible
            if (showCounterBadge) {
                ArOverlayCounterBadge(
                    arConfiguration.counterBadge,
                    path,
                    infoPosition,
                    viewModel::onArBarcodeItemClick,
                    barcodeItem,
                    data,
                    arConfiguration.counterBadge,
                )
            }
            if (infoPosition != BarcodeItemInfoPosition.DISABLED) {
                // The info box is placed in pixels from the polygon path's bounds, so it follows
                // the barcode as the path moves from frame to frame.
                Box(
                    Modifier
                        .layout { measurable, constraints ->
                            // Places the item info centered under the barcode polygon, below the counter badge if shown
                            val placeable = measurable.measure(constraints)
                            val bounds = path.getBounds()
                            layout(placeable.width, placeable.height) {
                                // When the badge is shown, the box moves down by its own measured
                                // height. For example, a 40px-tall box under a polygon whose
                                // bottom is at 500 is placed at y 540 instead of 500.
                                val badgeOffset = if (showCounterBadge) placeable.height else 0
                                placeable.place(
                                    (bounds.center.x - placeable.width / 2f).roundToInt(),
                                    bounds.bottom.roundToInt() + badgeOffset,
                                )
                            }
                        }
                        .clickable {
                            // Tapping the info box sends the same callback as tapping the badge or
                            // the polygon (onClick below), so all three routes act the same.
                            viewModel.onArBarcodeItemClick(barcodeItem)
                        },
                ) {
                    // While data is loading or isError is true, a placeholder is shown. A null
                    // isError does not count as an error.
                    when (data.isLoading || data.isError == true) {
                        true -> ArTrackingBarcodeViewPlaceholder(
                            config = arConfiguration.barcodeItemConfiguration,
                            selected = highlighted,
                        )

                        false -> ArTrackingBarcodeView(
                            config = arConfiguration.barcodeItemConfiguration,
                            barcodeFormattedData = data,
                            selected = highlighted,
                        )
                    }
                }
            }
        },
        onClick = viewModel::onArBarcodeItemClick,
    )
}

/**
 * Draws the find-and-pick AR overlay. Each item gets a state badge and polygon colours chosen from
 * its formatted data's count and expectedCount. It throws IllegalStateException if the configured
 * use case is not FindAndPickScanningMode.
 */
@Composable
internal fun FindAndPickArView(
    barcodesFlow: MutableSharedFlow<BarcodeScanningResult>,
    frameFlow: MutableSharedFlow<FrameHandler.Frame>,
    viewModel: FindAndPickUseCaseViewModel,
    configuration: BarcodeScannerConfiguration,
    density: Density,
) {
    val useCase = remember {
        configuration.useCase as? FindAndPickScanningMode
            ?: throw IllegalStateException("FindAndPickScanningMode is not supported for this AR view")
    }
    val arConfiguration = remember {
        useCase.arOverlay
    }
    // Three visual sets are prepared: rejected, partiallyScanned and completed. The widths and
    // radii are turned into pixels on every recomposition, using the density that was passed in.
    val rejectedFillColor = arConfiguration.polygon.rejected.fillColor.colorOrPalette()
    val partiallyFillColor = arConfiguration.polygon.partiallyScanned.fillColor.colorOrPalette()
    val completedFillColor = arConfiguration.polygon.completed.fillColor.colorOrPalette()
    val rejectedStrokeColor = arConfiguration.polygon.rejected.strokeColor.colorOrPalette()
    val partiallyStrokeColor = arConfiguration.polygon.partiallyScanned.strokeColor.colorOrPalette()
    val completedStrokeColor = arConfiguration.polygon.completed.strokeColor.colorOrPalette()
    val rejectedStrokeWidth = with(density) { arConfiguration.polygon.rejected.strokeWidth.dp.toPx() }
    val partiallyStrokeWidth = with(density) { arConfiguration.polygon.partiallyScanned.strokeWidth.dp.toPx() }
    val completedStrokeWidth = with(density) { arConfiguration.polygon.completed.strokeWidth.dp.toPx() }
    val rejectedCornerRadius = with(density) { arConfiguration.polygon.rejected.cornerRadius.dp.toPx() }
    val partiallyCornerRadius = with(density) { arConfiguration.polygon.partiallyScanned.cornerRadius.dp.toPx() }
    val completedCornerRadius = with(density) { arConfiguration.polygon.completed.cornerRadius.dp.toPx() }
    GalleroBarcodesArOverlay(
        barcodesFlow = barcodesFlow,
        frameFlow = frameFlow,
        shouldHighlight = { barcodeItem ->
            viewModel.shouldHighlight(barcodeItem)
        },
        getData = {
            viewModel.getFormattedData(it)
        },
        view = { path, barcodeItem, data, _ ->
            when {
                // Loading items use the partiallyScanned badge style with the touch icon.
                data.isLoading ->
                    FindAndPickArOverlayStateBadge(
                        arConfiguration.badge.partiallyScanned,
                        path,
                        painterResource(R.drawable.ic_touch_app),
                    ) {
                        viewModel.onArBarcodeItemClick(barcodeItem)
                    }

                // A zero count is checked before the partial check, so an item with count 0 is
                // shown as rejected even when expectedCount is above 0.
                data.count == 0 -> {
                    FindAndPickArOverlayStateBadge(
                        arConfiguration.badge.rejected,
                        path,
                        painterResource(R.drawable.baseline_close_24),
                    ) {
                        viewModel.onArBarcodeItemClick(barcodeItem)
                    }
                }

                // The counter badge shows count against expectedCount in the partiallyScanned
                // style.
                data.count < data.expectedCount -> {
                    FindAndPickArOverlayCounterBadge(
                        arConfiguration.badge.partiallyScanned,
                        path,
                        data.count,
                        data.expectedCount,
                        onClick = {
                            viewModel.onArBarcodeItemClick(barcodeItem)
                        },
                    )
                }

                else -> {
                    FindAndPickArOverlayStateBadge(
                        arConfiguration.badge.completed,
                        path,
                        painterResource(R.drawable.baseline_check_24),
                    ) {
                        viewModel.onArBarcodeItemClick(barcodeItem)
                    }
                }
            }
        },
        getPolygonStyle = { defaultStyle, barcodeItem ->
            val data = viewModel.getFormattedData(barcodeItem)
            val partiallyScanned = data.count < data.expectedCount
            defaultStyle.copy(
                drawPolygon = arConfiguration.polygon.visible,
                true,
                true,
                strokeHighlightedWidth = if (partiallyScanned) partiallyStrokeWidth else completedStrokeWidth,
                cornerHighlightedRadius = if (partiallyScanned) partiallyCornerRadius else completedCornerRadius,
                strokeWidth = if (data.isLoading) partiallyStrokeWidth else rejectedStrokeWidth,
                cornerRadius = if (data.isLoading) partiallyCornerRadius else rejectedCornerRadius,
                fillColor = when {
                    data.isLoading -> partiallyFillColor
                    else -> rejectedFillColor
                },
                fillHighlightedColor = if (partiallyScanned) partiallyFillColor else completedFillColor,
                strokeColor = if (data.isLoading) partiallyStrokeColor else rejectedStrokeColor,
                strokeHighlightedColor = if (partiallyScanned) partiallyStrokeColor else completedStrokeColor,
                shouldDrawShadows = false,
            )
        },
        onClick = viewModel::onArBarcodeItemClick,
    )
}

/**
 * Shows the find-and-pick modal dialog. Its visibility comes from viewModel.showDialog, and its
 * content and colours come from viewModel.dialog. The unchecked cast throws ClassCastException if
 * the use case is not FindAndPickScanningMode.
 */
@Composable
internal fun FindAndPickUseCaseDialogs(
    viewModel: FindAndPickUseCaseViewModel,
    configuration: BarcodeScannerConfiguration,
) {
    val dialogState = viewModel.dialog.collectAsState()
    val useCase = configuration.useCase as FindAndPickScanningMode
    // Sheet colour follows the dialog type, and any other state falls back to the manual count
    // edit dialog colours. For confirmation and partial dialogs, the overlay colour is taken from
    // each dialog's dividerColor.
    GalleroModalDialog(
        modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 56.dp),
        alignment = Alignment.Center,
        visible = viewModel.showDialog.collectAsState().value,
        sheetColor = when (dialogState.value) {
            is FindAndPickUseCaseViewModel.FindAndPickDialogConfirmation -> useCase.confirmationAlertDialog.sheetColor
            is FindAndPickUseCaseViewModel.FindAndPickDialogPartial -> useCase.partialScannedAlertDialog.sheetColor
            is FindAndPickUseCaseViewModel.FindAndPickDialogEditCount -> useCase.manualCountEditDialog.sheetColor
            else -> useCase.manualCountEditDialog.sheetColor
        }.colorOrPalette(),
        overlayColor = when (dialogState.value) {
            is FindAndPickUseCaseViewModel.FindAndPickDialogConfirmation -> useCase.confirmationAlertDialog.dividerColor
            is FindAndPickUseCaseViewModel.FindAndPickDialogPartial -> useCase.partialScannedAlertDialog.dividerColor
            is FindAndPickUseCaseViewModel.FindAndPickDialogEditCount -> useCase.manualCountEditDialog.modalOverlayColor
            else -> useCase.manualCountEditDialog.modalOverlayColor
        }.colorOrPalette(),
        onDismissClick = {
            viewModel.onCancelBarcodeCounter()
        },
    ) {
        // AnimatedContent animates whenever the dialog state value changes. The renderer is
        // created inside the content lambda, so every animated frame draws its own state.
        AnimatedContent(
            targetState = dialogState.value,
        ) { state ->
            with(FindAndPickDialogRenderer(configuration, viewModel, useCase)) { renderDialog(state) }
        }
    }
}

/**
 * Places the user guidance hint at the top centre, with at least 8dp of space above and below it.
 * Its visibility, background and title come straight from configuration.userGuidance.
 */
@Composable
internal fun Hint(modifier: Modifier, configuration: BarcodeScannerConfiguration) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.sizeIn(minHeight = 8.dp))
        GalleroCameraHint(
            Modifier.padding(horizontal = 16.dp).wrapContentSize(),
            configuration.userGuidance.visible,
            configuration.userGuidance.background,
            configuration.userGuidance.title,
        )
        Spacer(Modifier.sizeIn(minHeight = 8.dp))
    }
}

/**
 * Hosts two independent modals for multiple scanning: the manual count edit dialog and the data
 * mapping error dialog. Each has its own visibility flow, and both dismiss through
 * onCancelBarcodeCounter.
 */
@Composable
internal fun MultipleUseCaseDialogs(
    viewModel: MultipleScanningUseCaseViewModel,
    configuration: BarcodeScannerConfiguration,
) {
    val useCase = configuration.useCase as MultipleScanningMode
    GalleroModalDialog(
        modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 56.dp),
        alignment = Alignment.Center,
        visible = viewModel.showCountEditDialog.collectAsState().value,
        sheetColor = useCase.manualCountEditDialog.sheetColor.colorOrPalette(),
        overlayColor = useCase.manualCountEditDialog.modalOverlayColor.colorOrPalette(),
        onDismissClick = viewModel::onCancelBarcodeCounter,
    ) {
        // The edit dialog content is keyed on the countEditDialog state, so a change of that value
        // animates between renders.
        AnimatedContent(
            targetState = viewModel.countEditDialog.collectAsState().value,
        ) {
            with(MultipleEditCountDialogRenderer(configuration, viewModel)) { renderEditCountDialog(it) }
        }
    }
    GalleroModalDialog(
        modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 56.dp),
        visible = viewModel.showErrorDialog.collectAsState().value,
        onDismissClick = viewModel::onCancelBarcodeCounter,
    ) {
        // With no barcodeInfoMapping configured, the error modal can still become visible but has
        // no content.
        useCase.barcodeInfoMapping?.let {
            BarcodeInfoDialogError(
                config = it,
                discardClick = viewModel::onCancelErrorDialogClick,
                retryClick = viewModel::onRetryErrorDialogClicked,
            )
        }
    }
}

/**
 * Shows the single scanning flow as one modal. Its content, sheet colour and overlay colour follow
 * viewModel.uiSteps.
 */
@Composable
internal fun SingleUseCaseDialogs(
    viewModel: SingleScanningUseCaseViewModel,
    configuration: BarcodeScannerConfiguration,
) {
    val dialogState = viewModel.uiSteps.collectAsState()
    val useCase = configuration.useCase as SingleScanningMode
    // LoadingData and MappingFailure steps use the barcodeInfoMapping colours. Every other step
    // uses the use case's own colours.
    val modalOverlayColor = when (dialogState.value) {
        is SingleScanningStep.LoadingData,
        is SingleScanningStep.MappingFailure,
        -> useCase.barcodeInfoMapping.modalOverlayColor

        else -> useCase.modalOverlayColor
    }
    val sheetColor = when (dialogState.value) {
        is SingleScanningStep.LoadingData,
        is SingleScanningStep.MappingFailure,
        -> useCase.barcodeInfoMapping.sheetColor

        else -> useCase.sheetColor
    }
    GalleroModalDialog(
        modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 56.dp),
        visible = viewModel.showDialog.collectAsState().value,
        sheetColor = sheetColor.colorOrPalette(),
        overlayColor = modalOverlayColor.colorOrPalette(),
        onDismissClick = {},
    ) {
        AnimatedContent(
            targetState = dialogState.value,
        ) { state ->
            with(SingleStepRenderer(useCase, configuration, viewModel)) { renderSingleStep(state) }
        }
    }
}

/**
 * Returns the space to keep clear below the finder. Without a bottom bar it is a fixed sum that
 * ignores the use case and the navigation bar. With a bottom bar it is the navigation bar height
 * plus a part that depends on the mode.
 */
@Composable
@ReadOnlyComposable
internal fun calculateFinderBottomSafeArea(
    actionBarHeight: Dp,
    cornerLength: Dp,
    useCase: BarcodeUseCase,
    hasBottomBar: Boolean,
): Dp {
    val navigationBarHeight = navigationBarHeight()
    val commonPadding = Constants.Ui.buttonHeight + bottomBarPadding()
    // Landscape is inferred from the action bar height being greater than cornerLength. The same
    // test appears in the other helpers below.
    val isLandscape = actionBarHeight > cornerLength
    return if (!hasBottomBar) {
        commonPadding + Constants.Ui.finderBottomOffset + 16.dp
    } else {
        navigationBarHeight + when (useCase) {
            is MultipleScanningMode -> when (useCase.sheet.mode) {
                // BUTTON sheet mode adds the toggle button layout height on top of the button
                // height and bottom bar padding. COLLAPSED_SHEET uses only commonPadding.
                SheetMode.BUTTON -> bottomSheetToggleButtonLayoutHeight + Constants.Ui.buttonHeight + bottomBarPadding()
                SheetMode.COLLAPSED_SHEET -> commonPadding
            }

            is FindAndPickScanningMode -> when (useCase.sheet.mode) {
                SheetMode.BUTTON -> bottomSheetToggleButtonLayoutHeight + Constants.Ui.buttonHeight + bottomBarPadding()
                SheetMode.COLLAPSED_SHEET -> commonPadding
            }

            is SingleScanningMode -> {
                // In portrait the finder keeps a gap of up to 10% of the height, capped at 100dp
                val finderOffset = if (isLandscape) 0.dp else min(100.dp, cornerLength * 0.1f)
                // For example, in portrait with cornerLength 800dp the offset is 80dp, and with
                // 1500dp it is capped at 100dp. In landscape the offset is 0 and bottomBarPadding
                // is left out.
                if (isLandscape) Constants.Ui.buttonHeight + finderOffset else commonPadding + finderOffset
            }

            else -> commonPadding
        }
    }
}

/**
 * Returns the bottom padding for the floating action button, based on the mode and sheet mode. It
 * is not marked ReadOnlyComposable, unlike its neighbours.
 */
@Composable
internal fun calculateFabScreenBottomPadding(
    actionBarHeight: Dp,
    cornerLength: Dp,
    useCase: BarcodeUseCase,
): Dp {
    val navigationBarHeight = navigationBarHeight()
    return when (useCase) {
        is SingleScanningMode -> if (actionBarHeight > cornerLength) {
            0.dp
        } else {
            // This is the portrait finder gap (at most 100dp) minus the button height, clamped at
            // 0. It stays 0 whenever the button is taller than the gap.
            max(0.dp, min(100.dp, cornerLength * 0.1f) - Constants.Ui.buttonHeight)
        }

        is MultipleScanningMode -> when (useCase.sheet.mode) {
            SheetMode.BUTTON -> bottomSheetToggleButtonLayoutHeight
            // In collapsed sheet mode the FAB clears the navigation bar plus the standard margin.
            SheetMode.COLLAPSED_SHEET -> navigationBarHeight + Constants.Ui.margin
        }

        is FindAndPickScanningMode -> when (useCase.sheet.mode) {
            SheetMode.BUTTON -> bottomSheetToggleButtonLayoutHeight
            SheetMode.COLLAPSED_SHEET -> navigationBarHeight + Constants.Ui.margin
        }
    }
}

/**
 * Returns the visible height of a collapsed bottom sheet. Single scanning and BUTTON sheet mode
 * return 0, since no collapsed sheet is shown.
 */
@Composable
@ReadOnlyComposable
internal fun calculateSheetPickHeight(
    actionBarHeight: Dp,
    cornerLength: Dp,
    configuration: BarcodeScannerConfiguration,
): Dp {
    val navigationBarHeight = navigationBarHeight()
    return when (val useCase = configuration.useCase) {
        is SingleScanningMode -> 0.dp
        is MultipleScanningMode -> when (useCase.sheet.mode) {
            SheetMode.BUTTON -> 0.dp
            // The collapsed height is the navigation bar plus a share of cornerLength. SMALL is
            // 10%, capped at 100dp. LARGE is 30%, capped at 300dp. For example, with 600dp this
            // gives 60dp or 180dp, and with 2000dp it gives 100dp or 300dp.
            SheetMode.COLLAPSED_SHEET -> navigationBarHeight + when (useCase.sheet.collapsedVisibleHeight) {
                CollapsedVisibleHeight.SMALL -> min(100.dp, cornerLength * 0.1f)
                CollapsedVisibleHeight.LARGE -> min(300.dp, cornerLength * 0.3f)
            }
        }

        is FindAndPickScanningMode -> when (useCase.sheet.mode) {
            SheetMode.BUTTON -> 0.dp
            SheetMode.COLLAPSED_SHEET -> navigationBarHeight + when (useCase.sheet.collapsedVisibleHeight) {
                CollapsedVisibleHeight.SMALL -> min(100.dp, cornerLength * 0.1f)
                CollapsedVisibleHeight.LARGE -> min(300.dp, cornerLength * 0.3f)
            }
        }
    }
}

/**
 * Returns the bottom padding for the action bar: the navigation bar height plus a padding that
 * depends on the mode. Single scanning in landscape adds nothing, and single scanning in portrait
 * adds actionBarPadding. Multiple and find-and-pick modes add bottomBarPadding.
 */
@Composable
@ReadOnlyComposable
internal fun getActionBarBottomPadding(
    actionBarHeight: Dp,
    cornerLength: Dp,
    useCase: BarcodeUseCase,
) = navigationBarHeight() + when (useCase) {
    is SingleScanningMode -> if (actionBarHeight > cornerLength) 0.dp else actionBarPadding()
    is MultipleScanningMode -> bottomBarPadding()
    is FindAndPickScanningMode -> bottomBarPadding()
}

/**
 * Preview of the default find-and-pick confirmation alert on a white background, with no-op button
 * handlers.
 */
@Composable
@Preview
private fun BarcodeInfoDialogPreviewNoButtons() {
    Box(Modifier.background(Color.White)) {
        GalleroAlert(
            config = FindAndPickScanningMode().confirmationAlertDialog,
            okClick = {
            },
            cancelClick = {
            },
        )
    }
}

/**
 * Preview of the default find-and-pick partial scan alert on a white background, with no-op button
 * handlers.
 */
@Composable
@Preview
private fun BarcodeInfoDialogPreviewOneButton() {
    Box(Modifier.background(Color.White)) {
        GalleroAlert(
            config = FindAndPickScanningMode().partialScannedAlertDialog,
            okClick = {
            },
            cancelClick = {
            },
        )
    }
}
