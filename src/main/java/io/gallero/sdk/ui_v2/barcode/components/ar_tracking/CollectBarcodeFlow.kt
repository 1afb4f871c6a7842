/*
 * Subscribes a coroutine scope to a stream of barcode result frames and hands every frame,
 * including null ones, to processBarcodeFlowItem. The same Ref holders for frame size, selected
 * index, current barcode and label go to every call, so any value stored in them persists from one
 * frame to the next.
 */
package io.gallero.sdk.ui_v2.barcode.components.ar_tracking

import androidx.compose.ui.graphics.Path
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.util.view.PolygonViewHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.jvm.internal.Ref

/**
 * Launches collection of the given flow in this scope, delegating each emitted item to [processBarcodeFlowItem].
 */
private suspend fun CoroutineScope.collectBarcodeFlow(
    flow: SharedFlow<BarcodeResultFrame?>,
    frameWidth: Ref.IntRef,
    frameHeight: Ref.IntRef,
    polygonViewHelper: PolygonViewHelper,
    selectedIndex: Ref.IntRef,
    barcodeElements: Map<Path, BarcodeElement<*>>,
    barcodeRef: Ref.ObjectRef<BarcodeItem?>,
    polygonStyle: BarcodePolygonStyle,
    labelRef: Ref.ObjectRef<String?>,
    onBarcodeClick: (barcode: BarcodeItem?) -> Unit,
    onBarcodeLabel: (label: String?, list: List<BarcodeLabelData>?) -> Unit,
    onFrameUpdate: (width: Int, height: Int) -> Unit,
) {
    // launchIn starts collection in a new job and returns at once, so this function does not wait
    // for frames. Collection runs until the scope is cancelled.
    flow
        .onEach { frame ->
            processBarcodeFlowItem(
                frame = frame,
                frameWidth = frameWidth,
                frameHeight = frameHeight,
                polygonViewHelper = polygonViewHelper,
                selectedIndex = selectedIndex,
                barcodeElements = barcodeElements,
                barcodeRef = barcodeRef,
                polygonStyle = polygonStyle,
                labelRef = labelRef,
                onBarcodeClick = onBarcodeClick,
                onBarcodeLabel = onBarcodeLabel,
                onFrameUpdate = onFrameUpdate,
            )
        }
        .launchIn(this)
}
