/*
 * Wraps the barcode scanner content in a BoxWithConstraints, turning padding values into a
 * composable call that also has the box's size constraints. The constructor fields are passed
 * unchanged to BoxWithConstraintsContent, except the modifier, which goes to the box itself. The
 * padding values arrive only when invoke is called, so the content is built each time the box's
 * content lambda runs. That lambda passes its own BoxWithConstraintsScope as the scope.
 */
package io.gallero.sdk.ui_v2.barcode.common

import androidx.compose.ui.graphics.Color
import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import io.gallero.sdk.barcode.BarcodeDetectorFrameHandler
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeScannerConfiguration
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeUseCase
import io.gallero.sdk.ui_v2.common.components.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

internal class PaddingContent(
	private val modifier: Modifier,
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
	@Composable
	operator fun invoke(paddingValues: PaddingValues) {
		// With propagateMinConstraints false, the inner content is not forced to the box's minimum
		// size and can measure itself freely.
		BoxWithConstraints(
			modifier = modifier,
			propagateMinConstraints = false,
			content = {
				BoxWithConstraintsContent(
					paddingValues = paddingValues,
					isArEnabled = isArEnabled,
					context = context,
					configuration = configuration,
					viewFinderOffset = viewFinderOffset,
					sheetHeight = sheetHeight,
					viewModel = viewModel,
					overlayColor = overlayColor,
					useCase = useCase,
					resultFlow = resultFlow,
					density = density,
					keepScanning = keepScanning,
					resultHandler = resultHandler,
					scope = scope,
					sheetState = sheetState
				)(this)
		})
	}

}
