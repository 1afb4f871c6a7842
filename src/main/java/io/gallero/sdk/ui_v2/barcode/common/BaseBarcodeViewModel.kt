package io.gallero.sdk.ui_v2.barcode.common

import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.ResultPoint
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeItemMapper
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeMappedData
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeMappingResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal fun averagePointDistanceToFrameCenter(
    item: BarcodeItem,
    frame: FrameHandler.Frame,
): Float {
    val centerOfPoints = getCenterOfPoints(item.resultPoints)
    // With a finder rect, its half width and height serve as the center. Otherwise the whole
    // frame's are used.
    val frameCenter = frame.finderRect?.let {
        ResultPoint(it.width() / 2f, it.height() / 2f)
    } ?: ResultPoint(frame.width / 2f, frame.height / 2f)
    return ResultPoint.distanceBetween(centerOfPoints, frameCenter)
}

/**
 * Average of the points: (0,0), (4,0), (4,2) and (0,2) give (2,1). An empty array gives NaN.
 */
private fun getCenterOfPoints(points: Array<ResultPoint>): ResultPoint {
    var sumX = 0.0f
    var sumY = 0.0f
    for (point in points) {
        sumX += point.x
        sumY += point.y
    }
    return ResultPoint(sumX / points.size, sumY / points.size)
}

internal fun List<BarcodeItem>.getFocusedBarcode(frame: FrameHandler.Frame): BarcodeItem? {
    // Returns null for an empty list. On equal distances, the first item wins.
    return minByOrNull { averagePointDistanceToFrameCenter(it, frame) }
}

/**
 * The mapper must call exactly one callback, once. A second resume throws, and no call at all
 * leaves this suspended until cancelled.
 */
internal suspend fun loadData(
    delegate: BarcodeItemMapper,
    item: io.gallero.sdk.ui_v2.barcode.configuration.BarcodeItem,
): BarcodeMappedData = suspendCancellableCoroutine {
    delegate.mapBarcodeItem(
        item,
        object : BarcodeMappingResult {
            override fun onError() {
                it.resumeWithException(IllegalStateException("Mapping failed"))
            }

            override fun onResult(data: BarcodeMappedData) {
                it.resume(data)
            }
        },
    )
}
