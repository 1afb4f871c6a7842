package io.gallero.sdk.ui_v2.barcode.components.ar_tracking

import android.animation.ValueAnimator
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.geometry.Rect
import androidx.dynamicanimation.animation.SpringAnimation
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.util.view.PolygonViewHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

/**
 * Effect body that starts the overlay's animator.
 */
internal fun startAnimatorEffect(animator: ValueAnimator): suspend CoroutineScope.() -> Unit = {
  animator.start()
}

/**
 * Effect body that releases the overlay's animator when it leaves the composition.
 */
internal fun disposeAnimatorEffect(
  animator: ValueAnimator
): DisposableEffectScope.() -> DisposableEffectResult = {
  onDispose { animator.cancel() }
}

/**
 * Effect body that keeps the latest frame's dimensions, orientation and finder rect.
 * A missing finder rect is stored as an empty rect.
 */
internal fun collectFrameInfoEffect(
  frames: SharedFlow<FrameHandler.Frame>,
  frameWidth: Ref.IntRef,
  frameHeight: Ref.IntRef,
  frameOrientation: Ref.IntRef,
  finderRect: Ref.ObjectRef<Rect>
): suspend CoroutineScope.() -> Unit = {
  frames.onEach { frame ->
    frameWidth.element = frame.width
    frameHeight.element = frame.height
    frameOrientation.element = frame.frameOrientation
    finderRect.element = Rect(
      frame.finderRect?.left?.toFloat() ?: 0f,
      frame.finderRect?.top?.toFloat() ?: 0f,
      frame.finderRect?.right?.toFloat() ?: 0f,
      frame.finderRect?.bottom?.toFloat() ?: 0f
    )
  }.launchIn(this)
}

/**
 * Collects the barcode results; each one rebuilds the elements from the latest frame info and
 * hands them to [barcodeElementsUpdateCallback].
 */
internal suspend fun <T> barcodeProcessing(
  barcodesFlow: SharedFlow<BarcodeScanningResult>,
  frameWidth: Ref.IntRef,
  frameHeight: Ref.IntRef,
  polygonHelper: PolygonViewHelper,
  orientation: Ref.IntRef,
  barcodesState: MutableMap<BarcodeItem, Long>,
  barcodeElementsUpdateCallback: (List<BarcodeElement<T>>) -> Unit,
  barcodePolygonStyle: BarcodePolygonStyle,
  finderRect: Ref.ObjectRef<Rect>,
  shouldHighlight: (BarcodeItem) -> Boolean,
  getData: suspend (BarcodeItem) -> T,
  getPolygonStyle: (BarcodePolygonStyle, BarcodeItem) -> BarcodePolygonStyle
) {
  var elements = mutableListOf<BarcodeElement<T>>()
  barcodesFlow.collect { result ->
    elements = mutableListOf<BarcodeElement<T>>().collectBarcodeResult(
      frameWidth.element, frameHeight.element, polygonHelper, orientation.element, result,
      barcodesState, elements, barcodePolygonStyle, finderRect.element, shouldHighlight, getData,
      getPolygonStyle
    )
    barcodeElementsUpdateCallback(elements)
  }
}

/**
 * Coroutine body that cancels every running spring animation of the given elements.
 */
internal fun cancelAnimationsJob(elements: List<BarcodeElement<*>>): suspend CoroutineScope.() -> Unit = {
  elements.forEach { element ->
    element.animators.forEach { animation -> animation.cancel() }
  }
}

/**
 * Creates the element's spring animations on first use (one per animation point),
 * then animates the element towards the polygon on the main thread.
 */
internal suspend fun <T> applyPolygonAnimation(element: BarcodeElement<T>, polygonHelper: PolygonViewHelper) {
  // Springs are built only once per element; a null animationPoints leaves the list empty, so the
  // next call tries again.
  if (element.animators.isEmpty()) {
    // One spring per animation point, keyed by its index; that point's value becomes the spring's
    // initial final position.
    element.animators = element.animationPoints?.asSequence()
      ?.mapIndexed { index, value ->
        SpringAnimation(element, PolyPointWrapper(index), value).apply {
          // A damping ratio below 1 lets the point overshoot slightly before settling, and
          // stiffness 300 sets how fast it moves.
          spring.stiffness = 300f
          spring.dampingRatio = 0.9f
        }
      }
      ?.toList() ?: emptyList()
  }
  // Spring animations have to run on the main thread, so the polygon step is switched there.
  withContext(Dispatchers.Main) {
    animateToPolygon(element, polygonHelper)
  }
}
