/*
 * Turns one frame's scanning result into barcode elements, written into the receiver list and
 * returned. The frame's items go to processNewFrame with itemsMap, and every key left in itemsMap
 * becomes an element. An earlier element is reused when compareBarcodeItems matches. Elements that
 * drop out have their animations cancelled on the main dispatcher. Each kept element then gets its
 * highlight flag, data, style and polygon animation from the callbacks.
 */
package io.gallero.sdk.ui_v2.barcode.components.ar_tracking

import androidx.compose.ui.geometry.Rect
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.util.view.PolygonViewHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun <T> MutableList<BarcodeElement<T>>.collectBarcodeResult(
    width: Int,
    height: Int,
    polygonViewHelper: PolygonViewHelper,
    rotation: Int,
    result: BarcodeScanningResult?,
    itemsMap: MutableMap<BarcodeItem, Long>,
    elements: MutableList<BarcodeElement<T>>,
    polygonStyle: BarcodePolygonStyle,
    rect: Rect,
    highlightFunction: (BarcodeItem) -> Boolean,
    dataFunction: suspend (BarcodeItem) -> T,
    polygonStyleFunction: (BarcodePolygonStyle, BarcodeItem) -> BarcodePolygonStyle,
) = withContext(Dispatchers.Default) {

    // Nothing to lay out yet, the current elements stay as they are
    if(width == 0 || height == 0) {
        return@withContext elements
    }
    // The receiver is rebuilt from scratch on every frame, and earlier elements carry over only
    // through the elements list.
    this@collectBarcodeResult.clear()

    polygonViewHelper.setRotation(rotation)

    val items = result?.barcodeItems ?: emptyList()

    processNewFrame(items, itemsMap)

    // The tracked keys are copied into a list, so the loop below does not walk the map itself.
    val list = itemsMap.keys.toList()

    // Reuse the element of a barcode that is already tracked, else create a new one
    list.forEach { barcodeItem ->
        (elements.find { compareBarcodeItems(it.barcodeItem, barcodeItem) } ?: let {
            BarcodeElement(barcodeItem, polygonStyle)
        }).apply {
            // Reused elements get their polygon recomputed as well, so each one follows the
            // current size, rotation and rect.
            polygon = mapBarcodePolygonToPointsArray(barcodeItem, height, width, rotation, rect)
            add(this)
        }
    }

    // Elements from the previous list that have no equal entry in the rebuilt receiver are no
    // longer tracked. The launched job is a child of this scope, so the result is returned only
    // after that job ends.
    elements.filter { oldItem ->
        !this@collectBarcodeResult.any { it == oldItem }
    }.run { launch(Dispatchers.Main, block = cancelAnimationsJob(this@run)) }

    val barcodeElements = this@collectBarcodeResult

    // The four tasks of one element run side by side and are awaited before the next element
    // starts, so the elements are filled in one at a time.
    barcodeElements.forEach { barcodeElement ->
        listOf(
            async(Dispatchers.Default) {
                barcodeElement.shouldHighlight = highlightFunction(barcodeElement.barcodeItem)
            },
            async(Dispatchers.Default) {
                barcodeElement.data = dataFunction(barcodeElement.barcodeItem)
            },
            async(Dispatchers.Default) {
                barcodeElement.polygonStyle = polygonStyleFunction(polygonStyle, barcodeElement.barcodeItem)
            },
            async(Dispatchers.Default) {
                applyPolygonAnimation(barcodeElement, polygonViewHelper)
            }
        ).awaitAll()
    }

    return@withContext this@collectBarcodeResult
}
