/*
 * Overlays camera barcode detections with animated outline polygons, tap targets and
 * caller-supplied content in Compose. Detection results and frame metadata arrive on two shared
 * flows. Frame size, orientation and finder rectangle are kept in mutable refs that the processing
 * effect reads when it maps result points into normalized coordinates. A retention map keyed by
 * format and text keeps barcodes alive for a short time after they leave the frame. An endlessly
 * repeating ValueAnimator turns the latest element points into closed paths on every animation
 * update and publishes them through one state that drives both the canvas drawing and the click
 * boxes.
 */
package io.gallero.sdk.ui_v2.barcode.components.ar_tracking

import android.animation.ValueAnimator
import android.graphics.Matrix
import android.graphics.PointF
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.toAndroidRectF
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.DpSize
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.ui_v2.common.utils.nanoTimeMillis
import io.gallero.sdk.util.view.PolygonViewHelper
import kotlinx.coroutines.flow.SharedFlow
import kotlin.jvm.internal.Ref

/**
 * Grace period in milliseconds that a barcode stays tracked after the last frame that contained
 * it.
 */
const val retainBarcodeTimeoutMs: Long = 700

@Composable
fun <T> GalleroBarcodesArOverlay(
    barcodesFlow: SharedFlow<BarcodeScanningResult>,
    frameFlow: SharedFlow<FrameHandler.Frame>,
    shouldHighlight: (BarcodeItem) -> Boolean,
    getData: suspend (BarcodeItem) -> T,
    view: @Composable (polygon: Path, barcodeItem: BarcodeItem, data: T, highlighted: Boolean) -> Unit,
    getPolygonStyle: (defaultStyle: BarcodePolygonStyle, barcodeItem: BarcodeItem) -> BarcodePolygonStyle,
    onClick: (BarcodeItem) -> Unit,
) {
    // Remembered so the same helper keeps its layout size across recompositions; it is resized
    // below on every composition.
    val polygonHelper = remember { PolygonViewHelper() }

    // The processing callback reassigns this variable and the remembered animator's listener reads
    // it; both capture the variable from the first composition, so the listener always sees the
    // latest list.
    var barcodeElements = remember { emptyList<BarcodeElement<T>>() }
    val pathsState = remember { mutableStateOf(mapOf<Path, BarcodeElement<T>>()) }
    var paths by pathsState
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // Gives the helper the overlay's pixel size, which it presumably uses to turn normalized
        // points into screen positions.
        polygonHelper.setLayout(
            0,
            0,
            with(LocalDensity.current) {
                this@BoxWithConstraints.maxWidth.toPx().toInt()
            },
            with(LocalDensity.current) {
                this@BoxWithConstraints.maxHeight.toPx().toInt()
            },
        )
        // Two items with equal format and text compare as one key, so the same barcode seen again
        // at new points reuses a single entry.
        val barcodesState = remember {
            val comparison: (BarcodeItem, BarcodeItem) -> Int = { first, second ->
                compareValuesBy(first, second, { it.format }, { it.text })
            }
            sortedMapOf<BarcodeItem, Long>(Comparator(comparison))
        }
        // Base style handed to getPolygonStyle, which may return a per-barcode variant.
        val barcodePolygonStyle = remember {
            BarcodePolygonStyle(
                true,
                true,
                true,
                0f,
                2f,
                0f,
                2f,
                Color.White,
                Color.Black,
                Color.Transparent,
                Color.Transparent,
                true,
            )
        }
        // Plain mutable holders so the frame collector can update values that the processing
        // coroutine reads, without triggering recomposition.
        val orientation = remember { Ref.IntRef() }
        val finderRect = remember { Ref.ObjectRef<Rect>().apply { element = Rect.Zero } }
        val frameWidth = remember { Ref.IntRef() }
        val frameHeight = remember { Ref.IntRef() }
        val localView = LocalView.current
        // The one-second duration is arbitrary because the animation repeats forever; only the
        // per-frame update callback matters.
        val animator = remember {
            ValueAnimator.ofInt(localView.display.refreshRate.toInt()).apply {
                duration = 1000
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener {
                    // Replacing the whole map assigns a new state value, which redraws the canvas
                    // and recomposes the click boxes.
                    paths = buildMap {
                        barcodeElements.forEach { barcodeElement ->
                            put(
                                updatePath(barcodeElement.points),
                                barcodeElement,
                            )
                        }
                    }
                }
            }
        }

        // region Animation
        LaunchedEffect(true) {
            startAnimatorEffect(animator)(this)
        }

        DisposableEffect(true, effect = disposeAnimatorEffect(animator))
        // endregion

        // region Processing
        LaunchedEffect("Frame Processing") {
            // Fills the refs that barcode processing reads, so coordinates use the latest frame
            // size, orientation and finder rectangle.
            collectFrameInfoEffect(frameFlow, frameWidth, frameHeight, orientation, finderRect)(this)
        }
        LaunchedEffect("Processing") {
            barcodeProcessing(
                barcodesFlow,
                frameWidth,
                frameHeight,
                polygonHelper,
                orientation,
                barcodesState,
                barcodeElementsUpdateCallback = { barcodeElements = it },
                barcodePolygonStyle,
                finderRect,
                shouldHighlight,
                getData,
                getPolygonStyle = getPolygonStyle,
            )
        }
        // endregion

        Canvas(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Reads pathsState, so the drawing follows each map the animator publishes.
            BarcodePolygonDrawer(pathsState)(this)
        }
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            paths.forEach { (polygon, barcodeElement) ->
                val bounds = polygon.getBounds()
                // Invisible tap target sized to the polygon's bounding box, converted from pixels
                // to dp.
                Box(
                    modifier =
                        Modifier
                            .size(
                                DpSize(
                                    LocalDensity.current.run { bounds.width.toDp() },
                                    LocalDensity.current.run { bounds.height.toDp() },
                                ),
                            )
                            // Place the clickable area at the polygon's position
                            .layout { measurable, constraints ->
                                val placeable = measurable.measure(constraints)
                                layout(placeable.width, placeable.height) {
                                    // Offsets the box by the polygon's top-left corner, so the tap
                                    // area lies over the drawn outline.
                                    placeable.place(polygon.getBounds().left.toInt(), polygon.getBounds().top.toInt())
                                }
                            }
                            .clickable(
                                onClick = {
                                    onClick(barcodeElement.barcodeItem)
                                },
                            ),
                )
                // Custom content appears only once getData has produced a non-null value for this
                // element.
                barcodeElement.data?.let {
                    view(
                        polygon,
                        barcodeElement.barcodeItem,
                        it,
                        barcodeElement.shouldHighlight,
                    )
                }
            }
        }
    }
}

/**
 * On the first call, copies the polygon straight into the drawn points so the outline appears in
 * place instead of flying in from default coordinates. Later calls only move the spring targets,
 * and each animator eases toward the coordinate at the same index.
 */
internal fun <T> animateToPolygon(barcodeElement: BarcodeElement<T>, polygonHelper: PolygonViewHelper) {
    if (!barcodeElement.shouldDrawPolygon) {
        polygonHelper.polygonToPoints(barcodeElement.polygon, barcodeElement.points)
    }
    barcodeElement.shouldDrawPolygon = true
    polygonHelper.polygonToPoints(barcodeElement.polygon, barcodeElement.animationPoints)
    barcodeElement.animators.forEachIndexed { index, springAnimation ->
        springAnimation.animateToFinalPosition(barcodeElement.animationPoints[index])
    }
}

// Compare BarcodeItem by format and text. Ignore points.
internal fun compareBarcodeItems(key: BarcodeItem, item: BarcodeItem): Boolean {
    return key.format == item.format && key.text == item.text
}

/**
 * Callers must pass the height before the width. Example at orientation 0 with a finder rectangle
 * at left 100 and top 50 in a 1000×500 frame: point (200, 100) becomes (300/1000, 150/500) = (0.3,
 * 0.3).
 */
internal fun mapBarcodePolygonToPointsArray(
    barcode: BarcodeItem,
    frameHeight: Int,
    frameWidth: Int,
    orientation: Int,
    finderRect: Rect,
): List<PointF> {
    val resultPoints = barcode.resultPoints
    return buildList(resultPoints.size) {
        resultPoints.forEach { point ->
            val matrix = Matrix()
            // For a 180° frame the finder rectangle is mirrored about the frame centre; for a
            // 1000-wide frame, left 100 and right 300 become 700 to 900.
            if (orientation == 180) {
                matrix.setScale(
                    -1F,
                    -1F,
                    frameWidth / 2f,
                    frameHeight / 2f,
                )
            }
            val resultRect = Rect.Zero.toAndroidRectF()
            matrix.mapRect(
                resultRect,
                finderRect.toAndroidRectF(),
            )

            // At 90 or 270 degrees the axes swap, so the rectangle's top offsets x and its left
            // offsets y.
            val xTranslation = if (orientation == 0 || orientation == 180) {
                resultRect.left
            } else {
                resultRect.top
            }

            val yTranslation = if (orientation == 0 || orientation == 180) {
                resultRect.top
            } else {
                resultRect.left
            }

            // Result points are relative to the finder crop; adding its offset and dividing by the
            // frame size gives 0–1 coordinates.
            val newX = (point.x + xTranslation) / frameWidth
            val newY = (point.y + yTranslation) / frameHeight
            add(PointF(newX, newY))
        }
    }
}

/**
 * Removing matching entries before the put matters for a map that compares only format and text: a
 * plain put there keeps the old key object, and the key would go on carrying stale points.
 * Example: a barcode last seen at 1000 expires at 1700 and is dropped by the first call at or
 * after 1700 that does not contain it.
 */
internal fun processNewFrame(barcodes: List<BarcodeItem>, seen: MutableMap<BarcodeItem, Long>) {
    val now = nanoTimeMillis()
    seen.entries.removeAll { (seenBarcode, _) ->
        barcodes.any { currentBarcode -> compareBarcodeItems(seenBarcode, currentBarcode) }
    }
    barcodes.forEach {
        seen[it] = now + retainBarcodeTimeoutMs
    }
    seen.entries.removeAll { (_, timeoutTime) ->
        timeoutTime <= now
    }
}

/**
 * Expects an even-length array of x,y pairs with at least one pair. The path starts at the first
 * pair, draws a line through each following pair, and close() joins the last point back to the
 * first.
 */
fun updatePath(points: FloatArray): Path {
    val polygon = Path()
    with(polygon) {
        reset()
        moveTo(points[0], points[1])
        val newList = mutableListOf<PointF>()
        (2 until points.size step 2).forEach { position ->
            newList.add(PointF(points[position], points[position + 1]))
            polygon.lineTo(points[position], points[position + 1])
        }
        newList.add(PointF(points[points.lastIndex - 1], points[points.lastIndex]))
        close()
    }
    return polygon
}
