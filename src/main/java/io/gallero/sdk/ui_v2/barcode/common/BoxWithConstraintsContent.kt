/*
 * Lays out the barcode scanner screen inside a BoxWithConstraints: a camera view with its finder
 * overlay, an optional AR view, and, in some modes, a button that toggles the bottom sheet. The
 * invoke method reads the box size and the padding values to place the finder, then draws the
 * camera and the mode-specific controls on top of it. All inputs come from the constructor except
 * the box scope, which the caller passes on each composition. The constructor's CoroutineScope and
 * the box scope share the name `scope`, so the button code uses a qualified label to get the
 * coroutine one.
 */
package io.gallero.sdk.ui_v2.barcode.common

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.gallero.sdk.barcode.BarcodeDetectorFrameHandler
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.ui_v2.barcode.components.BottomSheetToggleButton
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeScannerConfiguration
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeUseCase
import io.gallero.sdk.ui_v2.barcode.configuration.FindAndPickScanningMode
import io.gallero.sdk.ui_v2.barcode.configuration.MultipleScanningMode
import io.gallero.sdk.ui_v2.barcode.configuration.SheetMode
import androidx.compose.ui.graphics.Color
import io.gallero.sdk.ui_v2.common.camera.GalleroComposeCamera
import io.gallero.sdk.ui_v2.common.components.ArComposeView
import io.gallero.sdk.ui_v2.common.components.BottomSheetState
import io.gallero.sdk.ui_v2.common.components.NavBarSpacer
import io.gallero.sdk.ui_v2.common.components.toFinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

internal class BoxWithConstraintsContent(
	private val paddingValues: PaddingValues,
	private val isArEnabled: Boolean,
	private val context: Context,
	private val configuration: BarcodeScannerConfiguration,
	private val viewFinderOffset: Float,
	private val sheetHeight: MutableState<Dp>,
	private val viewModel: BaseBarcodeViewModel,
	private val overlayColor: Color,
	private val useCase: BarcodeUseCase,
	private val resultFlow: MutableSharedFlow<BarcodeScanningResult>,
	private val density: Density,
	private val keepScanning: Boolean,
	private val resultHandler: BarcodeDetectorFrameHandler.ResultHandler,
	private val scope: CoroutineScope,
	private val sheetState: BottomSheetState,
) {

	/**
	 * Must run inside a BoxWithConstraints, because maxWidth, maxHeight and align are all taken
	 * from the scope passed in.
	 */
	@Composable
	operator fun invoke(scope: BoxWithConstraintsScope) {
		val localDensity = LocalDensity.current

		// Top-end radius of the large shape for the current box size, in dp
		val topEnd = with(localDensity) {
			// The corner size is resolved against the full box size, so a percentage corner
			// depends on the screen. For example, a 12 dp corner plus a 16f offset gives the
			// finder a 28 dp offset.
			with(MaterialTheme.shapes.large) {
				topEnd
					.toPx(Size(scope.maxWidth.toPx(), scope.maxHeight.toPx()), localDensity)
					.toDp()
					.value
			}
		}

		val modifier = Modifier.fillMaxSize()
		val bottom = paddingValues.calculateBottomPadding()

		val end = paddingValues.calculateEndPadding(layoutDirection = LocalLayoutDirection.current)

		// Start and top padding are set to zero here: the top inset is passed to the finder below
		// instead, so the camera can extend under the top bar while the finder stays clear of it.
		val value = modifier
			.padding(start = 0.dp, top = 0.dp, end = end, bottom = bottom)

		// The AR view is created only when AR is enabled and is passed as the freeze-frame view.
		// Otherwise it stays null and the camera gets no such view.
		val view = if (isArEnabled) ArComposeView(context).apply {
			setContent {
				BarcodeScannerArContent(
					model = viewModel,
					flow = resultFlow,
					configuration = configuration,
					density = density,
				)
			}
		} else null

		// The finder position combines the corner-adjusted offset, the current sheet height and
		// the top inset. Reading sheetHeight.value here means the finder recomposes when the sheet
		// height changes.
		val toFinder = configuration.viewFinder.toFinder(
			(viewFinderOffset + topEnd).dp,
			sheetHeight.value,
			paddingValues.calculateTopPadding(),
		) {
			BarcodeScannerViewInternalHintContent(configuration)()
		}

		// The configurator receives keepScanning and the AR flag, so that is where the scanning
		// behaviour after a detection is decided.
		with(scope) { GalleroComposeCamera(
			value,
			viewModel,
			overlayColor,
			toFinder,
			freezeFrameView = view,
			onCameraViewInit = BarcodeScannerViewInternalCameraConfigurator(
				keepScanning,
				viewModel,
				isArEnabled,
				resultHandler
			)
		) }

		// Both the use case and the view model must be of the multiple-scanning type; if either
		// check fails, no button is drawn.
		if (useCase is MultipleScanningMode && viewModel is MultipleScanningUseCaseViewModel) {
			if (useCase.sheet.mode == SheetMode.BUTTON) {
				Column(
					modifier = with(scope) {
						Modifier
							.align(Alignment.BottomCenter)
					},
					horizontalAlignment = Alignment.Start,
					verticalArrangement = Arrangement.Top
				) {
					// The count is collected as State, so the button label updates as items are
					// scanned.
					BottomSheetToggleButton(
						modifier = Modifier,
						useCase.sheet.listButton,
						viewModel.count.collectAsState(),
						onClick = BottomSheetToggleAction(this@BoxWithConstraintsContent.scope, sheetState)
					)
					// The spacer below the button keeps it above the navigation bar.
					NavBarSpacer()
				}
			}
		}

		// Unlike the multiple-scanning branch, this button is aligned directly and has no spacer
		// below it.
		if (useCase is FindAndPickScanningMode && viewModel is FindAndPickUseCaseViewModel) {
			if (useCase.sheet.mode == SheetMode.BUTTON) {
				BottomSheetToggleButton(
					modifier = with(scope) {
						Modifier.align(
							Alignment.BottomCenter
						)
					},
					useCase.sheet.listButton,
					viewModel.count.collectAsState(),
					onClick = BottomSheetToggleSecondAction(this@BoxWithConstraintsContent.scope, sheetState))
			}
		}
	}
}
