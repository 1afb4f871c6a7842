/*
 * Draws a detected document outline over a camera preview: the corners spring-animate, the outline
 * is stroked and optionally filled with different paints depending on whether detection is OK, and
 * a partial dashed stroke along the outline shows auto-snap progress. Detection results arrive
 * through resultHandler, which posts updateDetection to the UI thread; that method chooses the
 * paints, rotates the helper and retargets the springs. Auto-snapping callbacks run a first
 * animator from 0 to 900 over the given interval, then a finalizing one from 900 to 1000. A
 * looping ticker rebuilds the path and invalidates on every frame while the view is attached.
 */
package io.gallero.sdk.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposePathEffect
import android.graphics.CornerPathEffect
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.core.animation.doOnEnd
import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.dynamicanimation.animation.SpringAnimation

import io.gallero.sdk.base.R
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.camera.autosnapping.IAutoSnappingController
import io.gallero.sdk.contourdetector.ContourDetectorFrameHandler
import io.gallero.sdk.core.contourdetector.DocumentDetectionStatus
import io.gallero.sdk.util.view.PolygonViewHelper

/**
 * Does the actual drawing of the polygon with animations etc.
 */
open class PolygonView constructor(
  context: Context, attrs: AttributeSet?
) : View(context, attrs), BasePolygonView, IAutoSnappingController.AutoSnappingStateListener {

  /**
   * Last polygon received from detection; an empty list means nothing is shown.
   */
  @JvmField
  protected var points: List<PointF> = emptyList()

  private var helper: PolygonViewHelper = PolygonViewHelper()
  /**
   * True only while a non-empty polygon is being displayed; onDraw draws nothing while it is
   * false.
   */
  private var hasDetectedPolygon = false
  /**
   * Assigned only in updateDetection, which always runs before hasDetectedPolygon can turn true,
   * so onDraw never reads these before they are set.
   */
  private lateinit var currentStrokePaint: Paint
  private lateinit var currentFillPaint: Paint
  private var shouldDrawFill = false

  private val strokePaint = Paint()
  private val fillPaint = Paint()
  private val strokePaintOK = Paint()

  private val fillPaintOK = Paint()

  private val progressPaint = Paint()

  /**
   * Kept so updateDashPath can combine the current corner rounding with the progress dash.
   */
  private var cornerEffect = CornerPathEffect(0F)
  private var drawShadows: Boolean = false
  private var fillShadow: Boolean = false

  private var fillOkShadow: Boolean = false

  /**
   * Four corners stored as x0,y0,…,x3,y3 and written by the springs; they start as a unit square.
   */
  private var currentCoordinates = floatArrayOf(0F, 0F, 1F, 0F, 1F, 1F, 0F, 1F)
  private var targetCoordinates = floatArrayOf(0F, 0F, 1F, 0F, 1F, 1F, 0F, 1F)
  /**
   * One spring per array slot, eight in all, each animating currentCoordinates[index] through
   * CoordinateProperty toward targetCoordinates[index].
   */
  var animators: List<SpringAnimation> = (0 until currentCoordinates.size).map { index ->
    SpringAnimation(this, CoordinateProperty(index), targetCoordinates[index])
      .apply {
        // A damping ratio below 1 lets the corners overshoot slightly before they settle.
        spring.stiffness = 300F
        spring.dampingRatio = 0.9F
      }
  }
  private val polygonPath = Path()

  private var detectionStatus: DocumentDetectionStatus = DocumentDetectionStatus.ERROR_NOTHING_DETECTED

  /**
   * Set once the first auto-snap stage finishes; while it is true, resultHandler ignores new
   * detections so the polygon holds still during finalization.
   */
  private var autoSnapTriggered: Boolean = false

  // updates detected polygon and related params from detection results
  @JvmField
  var resultHandler = ContourDetectorFrameHandler.ResultHandler { result ->

    if (result is FrameHandlerResult.Success && !autoSnapTriggered) {
      val data = result.value
      // Posted because the frame handler may call back off the UI thread, and updateDetection
      // touches paints and animators.
      post {
        updateDetection(data.status, data.frameOrientation, data.polygon)
      }
    }

    //This is always false since we only want to 'observe'
    false
  }

  // values for autosnapping
  private var autoSnapStateAnimator: ValueAnimator = ValueAnimator.ofInt(900).apply {
    interpolator = AccelerateDecelerateInterpolator()
    // Progress follows the animated value from 0 to 900 over the interval that onIntervalStarted
    // sets.
    addUpdateListener {
      if (visibility == VISIBLE && autoSnapProgressEnabled) {
        progress = it.animatedValue as Int
        updateDashPath(currentCoordinates, progress)
      }
    }
    // Hands over to the finalizing stage and freezes detection updates by setting
    // autoSnapTriggered.
    doOnEnd {
      if (!finalizeAnimator.isRunning && autoSnapProgressEnabled) {
        autoSnapTriggered = true
        finalizeAnimator.start()
      }
    }
  }
  /**
   * Covers the remaining tenth of the outline, 900 to 1000, over three seconds with a decelerating
   * curve.
   */
  private var finalizeAnimator: ValueAnimator = ValueAnimator.ofInt(900, 1000).apply {
    interpolator = DecelerateInterpolator()
    duration = 3000
    addUpdateListener {
      if (visibility == VISIBLE && autoSnapProgressEnabled) {
        progress = it.animatedValue as Int
        updateDashPath(currentCoordinates, progress)
      }
    }
    doOnEnd {
      post {
        // If resetAutoSnapping cancelled this animator, its posted block has already set progress
        // to 0, so this branch runs only after a natural finish.
        if (progress > 900) {
          autoSnapTriggered = false
          progress = 0
          invalidate()
        }
      }
    }
  }
  private val progressPath = Path()
  /**
   * Auto-snap progress in thousandths of the outline's length: 0 hides the dash and 1000 covers
   * the whole outline.
   */
  private var progress: Int = 0
  /**
   * The animated values are ignored; this repeating one-second loop only acts as a per-frame tick
   * that rebuilds polygonPath from the moving spring coordinates and redraws.
   */
  private val progressAnimator: ValueAnimator = ValueAnimator.ofInt(1000).apply {
    duration = 1000
    repeatMode = ValueAnimator.RESTART
    repeatCount = ValueAnimator.INFINITE

    addUpdateListener {
      if (visibility == VISIBLE) {
        updateDashPath(currentCoordinates, progress)
        invalidate()
      }
    }
  }

  /**
   * Disabling cancels both auto-snap stages and clears the freeze; the progress already drawn is
   * left as it is.
   */
  var autoSnapProgressEnabled: Boolean = true
    set(isEnabled) {
      if (!isEnabled) {
        autoSnapStateAnimator.cancel()
        finalizeAnimator.cancel()
        autoSnapTriggered = false
      }
      field = isEnabled
    }

  /**
   * Gives SpringAnimation read and write access to one slot of currentCoordinates.
   */
  private class CoordinateProperty(private val index: Int) :
    FloatPropertyCompat<PolygonView>("coordinate$index") {
    override fun getValue(view: PolygonView): Float = view.currentCoordinates[index]
    override fun setValue(view: PolygonView, value: Float) {
      view.currentCoordinates[index] = value
    }
  }

  init {
    initPaints(context, attrs)
  }

  /**
   * The ticker runs only while attached, so a detached view does not keep animating.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    progressAnimator.start()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    progressAnimator.cancel()
  }

  /**
   * The helper is given the full view bounds as its layout.
   */
  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    helper.setLayout(0, 0, w, h)
  }

  /**
   * Populates attributes to
   * `strokePaint`, `strokePaintOK`, `fillPaint`, `fillPaintOK`, `progressPaint`,
   * `fillOkShadow`, `fillShadow`, `drawShadows`
   *
   * @param context Context
   * @param attr    AttributeSet
   */
  private fun readAttributes(context: Context, attr: AttributeSet) {
    val typedArray = context.obtainStyledAttributes(attr, R.styleable.m)
    try {
      val fillColor = typedArray.getColor(R.styleable.q, 0)
      // A fill color of 0 means no fill; any non-zero color also turns off the stroke shadow in
      // updateShadows.
      fillShadow = fillColor != 0
      fillPaint.color = fillColor
      val strokeColor = typedArray.getColor(R.styleable.t, Color.WHITE)
      strokePaint.color = strokeColor
      // The OK fill and OK stroke fall back to the plain fill and stroke colors when the OK
      // attributes are not given.
      val fillColorOK = typedArray.getColor(R.styleable.r, fillColor)
      fillOkShadow = fillColorOK != 0
      fillPaintOK.color = fillColorOK
      strokePaintOK.color = typedArray.getColor(R.styleable.u, strokeColor)
      val cornerRadius = typedArray.getDimension(R.styleable.s, resources.getDimension(R.dimen.g))
      val pathEffect = CornerPathEffect(cornerRadius)
      cornerEffect = pathEffect
      strokePaintOK.pathEffect = pathEffect
      fillPaintOK.pathEffect = pathEffect
      fillPaint.pathEffect = pathEffect
      strokePaint.pathEffect = pathEffect
      progressPaint.pathEffect = pathEffect

      val defStrokeSize = resources.getDimension(R.dimen.h)
      val strokeSize = typedArray.getDimension(R.styleable.v, defStrokeSize)
      val progress = typedArray.getDimension(R.styleable.o, resources.getDimension(R.dimen.f))

      val progressColor = typedArray.getColor(R.styleable.p, progressPaint.color)
      progressPaint.strokeWidth = progress
      progressPaint.color = progressColor

      // update stroke properties
      strokePaint.strokeWidth = strokeSize
      strokePaintOK.strokeWidth = strokeSize

      // Read last so updateShadows sees the final values of fillShadow and fillOkShadow.
      drawShadows = typedArray.getBoolean(R.styleable.n, false)
      updateShadows(drawShadows)
    } finally {
      typedArray.recycle()
    }
  }

  /**
   * Replaces the rounding on all five paints and on cornerEffect, so the next progress dash uses
   * the same radius.
   */
  fun setCornerRadius(@Px radius: Int) {
    val pathEffect = CornerPathEffect(radius.toFloat())
    strokePaintOK.pathEffect = pathEffect
    fillPaintOK.pathEffect = pathEffect
    fillPaint.pathEffect = pathEffect
    strokePaint.pathEffect = pathEffect
    cornerEffect = pathEffect
    progressPaint.pathEffect = pathEffect
    postInvalidate()
  }

  fun setAutoSnappingProgressStrokeWidth(@Px width: Int) {
    progressPaint.strokeWidth = width.toFloat()
    postInvalidate()
  }

  fun setAutoSnappingProgressStrokeColor(@ColorInt color: Int) {
    progressPaint.color = color
    postInvalidate()
  }

  fun setDrawShadows(drawShadows: Boolean) {
    this.drawShadows = drawShadows
    updateShadows(drawShadows)
    postInvalidate()
  }

  fun setFillColor(@ColorInt color: Int) {
    // Only the alpha is scaled: for opaque green, alpha 255 × 0.2 becomes 51, while the RGB parts
    // stay unchanged.
    val alpha = 0.2
    fillShadow = color != 0
    fillPaint.color = Color.argb(
      (Color.alpha(color) * alpha).toInt(), Color.red(color), Color.green(
        color
      ), Color.blue(color)
    )
    updateShadows(drawShadows)
    postInvalidate()
  }

  fun setFillColorOK(@ColorInt color: Int) {
    val alpha = 0.2
    fillOkShadow = color != 0
    fillPaintOK.color = Color.argb(
      (Color.alpha(color) * alpha).toInt(), Color.red(color), Color.green(
        color
      ), Color.blue(color)
    )
    updateShadows(drawShadows)
    postInvalidate()
  }

  fun setStrokeColor(@ColorInt color: Int) {
    strokePaint.color = color
    postInvalidate()
  }

  fun setStrokeColorOK(@ColorInt color: Int) {
    strokePaintOK.color = color
    postInvalidate()
  }

  /**
   * sets stroke widths all around
   *
   * @param width stroke width for all lines
   */
  fun setStrokeWidth(@Px width: Int) {
    strokePaint.strokeWidth = width.toFloat()
    strokePaintOK.strokeWidth = width.toFloat()
    postInvalidate()
  }

  override fun onSnapReady() = resetAutoSnapping()

  /**
   * The first stage starts only when neither stage is already running, so repeated interval
   * callbacks do not restart the progress.
   */
  override fun onIntervalStarted(interval: Long) {
    post {
      if (!autoSnapStateAnimator.isRunning && !finalizeAnimator.isRunning && autoSnapProgressEnabled) {
        autoSnapStateAnimator.duration = interval
        autoSnapStateAnimator.start()
      }
    }
  }

  override fun onReset() = resetAutoSnapping()

  /**
   * Posted so the cancellation and reset happen on the UI thread, together with the animator
   * callbacks.
   */
  private fun resetAutoSnapping() {
    post {
      autoSnapStateAnimator.cancel()
      finalizeAnimator.cancel()
      autoSnapTriggered = false
      progress = 0
      invalidate()
    }
  }

  /**
   * Sets up class members and initial values
   *
   * @param context Context
   * @param attr    AttributeSet
   */
  fun initPaints(context: Context, attr: AttributeSet?) {
    // The default rounding radius comes from a dimension resource, and the XML attributes read
    // afterwards may override it.
    val cornerRadius = resources.getDimension(R.dimen.g)
    val cornerEffect = CornerPathEffect(cornerRadius)
    this.cornerEffect = CornerPathEffect(resources.getDimension(R.dimen.g))

    strokePaint.color = Color.WHITE
    strokePaint.style = Paint.Style.STROKE
    strokePaint.strokeWidth = resources.getDimension(R.dimen.h)
    strokePaint.isAntiAlias = true
    strokePaint.pathEffect = cornerEffect
    strokePaint.strokeCap = Paint.Cap.SQUARE
    fillPaint.color = Color.GREEN
    fillPaint.style = Paint.Style.FILL

    strokePaintOK.color = Color.WHITE
    strokePaintOK.style = Paint.Style.STROKE
    strokePaintOK.strokeWidth = resources.getDimension(R.dimen.h)
    strokePaintOK.isAntiAlias = true
    strokePaintOK.strokeCap = Paint.Cap.SQUARE
    strokePaintOK.pathEffect = cornerEffect
    fillPaintOK.color = Color.GREEN
    fillPaintOK.style = Paint.Style.FILL
    fillPaintOK.pathEffect = cornerEffect

    progressPaint.color = Color.WHITE
    progressPaint.style = Paint.Style.STROKE
    progressPaint.strokeWidth = resources.getDimension(R.dimen.f)
    progressPaint.isAntiAlias = true
    progressPaint.strokeCap = Paint.Cap.SQUARE

    // empty list to show nothing when PolygonView gets displayed
    points = emptyList()
    // Attributes are optional; without them the code defaults set here stay in place.
    attr?.let { readAttributes(context, it) }

  }

  private fun animateToPolygon(target: List<PointF>) {
    // On the first detection the corners jump straight to the target, so the outline does not
    // spring in from the unit square.
    if (!hasDetectedPolygon) {
      helper.polygonToPoints(target, currentCoordinates)
    }
    hasDetectedPolygon = true

    helper.polygonToPoints(target, targetCoordinates)
    // animateToFinalPosition retargets a running spring without restarting it, so new detections
    // blend smoothly.
    animators.forEachIndexed { index, animation ->
      animation.animateToFinalPosition(targetCoordinates[index])
    }
  }

  /**
   * A black glow of radius 35 is drawn around a stroke only when shadows are on and that state has
   * no fill.
   */
  fun updateShadows(showShadows: Boolean) {
    if (!fillShadow && showShadows) {
      strokePaint.setShadowLayer(
        35F, 0F, 0F, Color.BLACK
      )
    } else {
      strokePaint.clearShadowLayer()
    }

    if (!fillOkShadow && showShadows) {
      strokePaintOK.setShadowLayer(
        35F, 0F, 0F, Color.BLACK
      )
    } else {
      strokePaintOK.clearShadowLayer()
    }
  }

  /**
   * Rebuilds polygonPath, the path onDraw actually strokes, from the current coordinates, then
   * builds the progress overlay.
   */
  private fun updateDashPath(coordinates: FloatArray, progress: Int) {
    polygonPath.rewind()

    polygonPath.moveTo(coordinates[0], coordinates[1])
    for (i in 2 until coordinates.size step 2) {
      polygonPath.lineTo(coordinates[i], coordinates[i + 1])
    }
    polygonPath.close()

    // The length is measured after close(), so it includes the closing edge back to the first
    // corner.
    val pathMeasure = PathMeasure(polygonPath, false)
    val pathLength = pathMeasure.length

    progressPath.rewind()

    val progressFraction = progress / 1000F

    // For example, with progress 450 and an outline of 2000 px, the dash is 900 px on and 2000 px
    // off, so 45% of the outline is drawn starting at the first corner.
    if (progress > 0) {

      progressPath.addPath(polygonPath)
      // Create a dash effect with the desired pattern
      val dashPathEffect = DashPathEffect(
        floatArrayOf(progressFraction * pathLength, pathLength), 0f
      )

      // Compose the dash effect with the corner effect
      progressPaint.pathEffect = ComposePathEffect(dashPathEffect, cornerEffect)

      // A zero-length relative line leaves the shape unchanged.
      progressPath.rLineTo(0F, 0F)
    }
  }

  override fun onDraw(canvas: Canvas) {

    super.onDraw(canvas)

    // Fill, then stroke, then progress, so the progress dash is drawn on top of the outline.
    if (hasDetectedPolygon) {
      if (shouldDrawFill) {
        canvas.drawPath(polygonPath, currentFillPaint)
      }
      canvas.drawPath(polygonPath, currentStrokePaint)
      canvas.drawPath(progressPath, progressPaint)
    }
  }

  private fun updateDetection(
    detectionStatus: DocumentDetectionStatus,
    orientation: Int,
    detectedPolygon: List<PointF>
  ) {
    this.detectionStatus = detectionStatus

    // OK status selects the OK paints; every other status uses the default pair.
    currentFillPaint = if (detectionStatus == DocumentDetectionStatus.OK) fillPaintOK else fillPaint
    currentStrokePaint = if (detectionStatus == DocumentDetectionStatus.OK) strokePaintOK else strokePaint
    // The fill is drawn only when the chosen fill color is non-zero.
    shouldDrawFill = if (detectionStatus == DocumentDetectionStatus.OK) fillOkShadow else fillShadow

    helper.setRotation(orientation)
    points = detectedPolygon

    // An empty polygon hides the view's drawing, and the next non-empty one snaps into place
    // again.
    if (detectedPolygon.isEmpty()) {
      hasDetectedPolygon = false
    } else {
      animateToPolygon(detectedPolygon)
    }
  }

  companion object {
  }
}
