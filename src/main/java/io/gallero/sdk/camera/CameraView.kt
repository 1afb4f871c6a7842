/*
 * Hosts a camera preview inside a view and adds tap-to-focus, pinch zoom, zoom set from code, and
 * delivery of preview frames to registered frame handlers. J keeps the camera that is passed in,
 * while L and K set and clear previewActive. While the preview is active, N reapplies picture
 * settings, focus and metering areas, any stored zoom and the frame buffer size. A touch sets a
 * focus rectangle, which getAreas turns into camera area coordinates, and a delayed runnable later
 * returns the camera to continuous focus. Preview frames go through FramePreviewBuffer, which
 * admits one frame at a time onto a single-thread dispatcher, works out the finder and visible
 * crop rectangles from the surrounding layout, mirrors frames for the front module and gives them
 * to each FrameHandler in turn.
 */
package io.gallero.sdk.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.hardware.Camera
import android.os.Handler
import android.util.Log
import android.util.Size
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.commonsware.cwac.camera.a
import io.gallero.sdk.base.R
import io.gallero.sdk.exceptions.camera.CameraParametersException
import io.gallero.sdk.scanbotsdkcamera.PictureTransaction
import io.gallero.sdk.ui.BasePolygonView
import io.gallero.sdk.ui.camera.FinderOverlayView
import io.gallero.sdk.ui.camera.util.CameraImageUtils
import io.gallero.sdk.ui.camera.util.PreviewImageUtil
import io.gallero.sdk.ui.camera.util.ScaleTypeTransform
import io.gallero.sdk.util.log.Logger
import io.gallero.sdk.util.log.LoggerProvider
import io.gallero.sdk.util.snap.Utils
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * CameraView component displays the view with the registered camera.
 * Supports setting:
 * - camera capture callback
 * - camera picture callback
 * - camera module
 *
 * Picture format: [ImageFormat.JPEG]
 * For preview you can set [FrameHandler] via [getPreviewBuffer]
 *
 * Subscribe to the [CaptureCallback] listener to be notified about
 * the moment of capture.
 */
@Suppress("DEPRECATION")
class CameraView(context: Context) : a(context) {

    /**
     * Created with no looper argument, so it is bound to the looper of the thread that builds the
     * view. triggerAutoFocus uses it to schedule the 5 s fallback to continuous focus.
     */
    private val handler = Handler()
    /**
     * Posted to two queues: this handler (from triggerAutoFocus) and the view's own queue (from
     * N). K therefore removes it from both.
     */
    private val focusResetRunnable: Runnable = Runnable { enableContinuousFocus() }
    /**
     * Time of the last successful autofocus. onAutoFocus resets it to 0 on failure, so a failed
     * focus can be retried at once instead of waiting out the 3 s throttle.
     */
    private var lastAutoFocusTime: Long = 0
    private var focusPoints: List<PointF> = emptyList()
    /**
     * Tap-focus square in view pixels. It is drawn by dispatchDraw and takes precedence over
     * focusPoints in getAreas.
     */
    private var focusRect: Rect? = null
    private val focusPaint = Paint()
    /**
     * Set while a triggered autofocus is running. H() then reports false, which blocks new
     * tap-focus until onAutoFocus or cancelAutoFocus clears it.
     */
    private var autoFocusInProgress = false
    private var autoFocusOnTouch = true
    private val previewBuffer: FramePreviewBuffer = FramePreviewBuffer()
    private var scaleDetector: ScaleGestureDetector? = null
    /**
     * Starts as the shared no-op and is reset to it when null is passed, so calls on it never need
     * a null check.
     */
    private var autofocusCallback = AutofocusCallback.getNoOp()
    internal var cameraOpenCallback = CameraOpenCallback.noOpCallback
    /**
     * Set by L and cleared by K. restartPreview, M and N do nothing while it is false.
     */
    private var previewActive = false
    private var camera: Camera? = null
    private val logger: Logger = LoggerProvider.logger
    /**
     * -1 means no level has been requested, and applyOpticalZoom then leaves the zoom alone.
     * Otherwise it holds a fraction of maxZoom, for example 0.5 with maxZoom 30 gives zoom index
     * 15.
     */
    private var opticalZoomLevel = -1.0f
    /**
     * -1 means unset, and applyAbsoluteZoom skips. Otherwise it is a magnification such as 2.0,
     * matched against zoomRatios scaled by 100.
     */
    private var absoluteZoomValue = -1.0f
    private var zoomRange = ZoomRange()
    /**
     * Both finder size limits are read once from dimension resources and copied into every
     * FrameHandler.Frame.
     */
    private val finderMinSize: Int
    private val finderMaxSize: Int
    /**
     * -1 means no finder view. updateFinderView and getFinderRect both return early in that case.
     */
    private var finderViewId: Int = -1
    /**
     * Checked by initScaleGestureDetector and onTouchEvent. When false, multi-finger touches fall
     * through to the single-touch handling.
     */
    private val pinchZoomEnabled = AtomicBoolean(true)

    init {
        // A white focus paint is what updateFocusRect treats as a fresh, not-yet-reported focus
        // square.
        focusPaint.color = resources.getColor(android.R.color.white)
        focusPaint.style = Paint.Style.STROKE
        focusPaint.strokeWidth = resources.getDimension(R.dimen.i)
        focusPaint.isAntiAlias = true
        finderMinSize = context.resources.getDimensionPixelSize(R.dimen.b)
        finderMaxSize = context.resources.getDimensionPixelSize(R.dimen.c)
    }

    /**
     * Called from onAttachedToWindow. It creates the detector only once, and drops it when pinch
     * zoom is disabled so that onTouchEvent's safe call does nothing.
     */
    private fun initScaleGestureDetector() {
        if (pinchZoomEnabled.get()) {
            if (scaleDetector == null) {
                scaleDetector = ScaleGestureDetector(context,
                        object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                            override fun onScale(detector: ScaleGestureDetector): Boolean {
                                // Read on the gesture thread and captured by the runnable, because
                                // the detector's state can change before the posted runnable runs.
                                val scaleFactor = detector.scaleFactor
                                // Camera work is posted to the view's handler rather than done
                                // inside the gesture callback. getHandler() is null while
                                // detached, and then the pinch step is dropped.
                                val runnable = Runnable {
                                    val camera = camera
                                    if (camera != null) {
                                        try {
                                            val parameters = camera.parameters

                                            val currentZoom = parameters.zoom
                                            val ratios = parameters.zoomRatios

                                            // zoomRatios holds magnification times 100 for each
                                            // zoom index, so index currentZoom gives the ratio now
                                            // in use.
                                            val currentZoomRatioAbsolute =
                                                    ratios[currentZoom]
                                            val zoomValueAbsolute =
                                                    currentZoomRatioAbsolute * scaleFactor

                                            // Picks the ratio nearest to the truncated target. A
                                            // tie keeps the later element, because acc wins only
                                            // when strictly closer. Example: ratios 100,150,200 at
                                            // current 150 with scaleFactor 1.2 give a target of
                                            // 180, and 200 wins (distance 20 against 30).
                                            var closestZoomRatioAbsolute = ratios.reduce { acc, current ->
                                                if (abs(zoomValueAbsolute.toInt() - acc) < abs(zoomValueAbsolute.toInt() - current)) {
                                                    acc
                                                } else {
                                                    current
                                                }
                                            }

                                            // The allowed range comes from zoomRange fractions
                                            // applied to maxZoom. For example, maxZoom 30 with
                                            // maxZoomRatio 0.5 caps the ratio at zoomRatios[15].
                                            val maxZoomRatioAbsolute =
                                                    ratios[(parameters.maxZoom * zoomRange.maxZoomRatio).toInt()]
                                            val minZoomRatioAbsolute =
                                                    ratios[(parameters.maxZoom * zoomRange.minZoomRatio).toInt()]

                                            // The two steps below clamp the chosen ratio between
                                            // the minimum and maximum ratios derived above.
                                            closestZoomRatioAbsolute =
                                                    if (closestZoomRatioAbsolute < minZoomRatioAbsolute)
                                                        minZoomRatioAbsolute
                                                    else
                                                        closestZoomRatioAbsolute

                                            closestZoomRatioAbsolute =
                                                    if (closestZoomRatioAbsolute > maxZoomRatioAbsolute)
                                                        maxZoomRatioAbsolute
                                                    else
                                                        closestZoomRatioAbsolute

                                            // Only a ratio that differs from the current one
                                            // starts a zoom change, so pinching within one ratio
                                            // step does nothing.
                                            if (closestZoomRatioAbsolute != currentZoomRatioAbsolute) {
                                                // indexOf turns the chosen ratio back into a zoom
                                                // index for Q. If zoomRatios contains duplicates,
                                                // the first index is used.
                                                val result =
                                                        Q(ratios.indexOf(closestZoomRatioAbsolute))
                                                // Once Q completes, the camera's current parameters
                                                // are pushed back synchronously so that the new zoom
                                                // is kept.
                                                val smoothZoomUpdate =
                                                        Runnable {
                                                            setCameraParametersSync(camera.parameters)}

                                                result.onComplete = smoothZoomUpdate
                                                result.execute()
                                            }
                                        } catch (e: RuntimeException) {
                                            logger.e("Camera",
                                                    "getCameraParameters(). " + "Could not work with camera parameters.")
                                        }
                                    }
                                }
                                // Returning true tells the detector that the scale was consumed,
                                // so scaleFactor is measured from this event onward.
                                getHandler()?.post(runnable)
                                return true
                            }
                        })
            }
        } else {
            scaleDetector = null
        }
    }

    /**
     * Areas are set only when the device reports support for at least one focus or metering area.
     * Otherwise the parameters stay untouched.
     */
    private fun setFocusAndMeteringAreas(parameters: Camera.Parameters) {
        if (parameters.maxNumFocusAreas > 0) {
            parameters.focusAreas = getAreas()
        }
        if (parameters.maxNumMeteringAreas > 0) {
            parameters.meteringAreas = getAreas()
        }
    }

    /**
     * Always returns one area with the maximum weight of 1000. The source is the tap rectangle if
     * there is one, then the focus points, and otherwise a small square at the centre.
     */
    private fun getAreas(): List<Camera.Area> {
        val rect: Rect
        // View pixels are normalized by the view size before conversion. For example,
        // focusRect.left 100 on a width of 1000 gives 0.1, which maps to -800.
        if (focusRect != null) {
            var left: Int = toCameraCoordinate(focusRect!!.left.toFloat() / width)
            var top: Int = toCameraCoordinate(focusRect!!.top.toFloat() / height)
            var right: Int = toCameraCoordinate(focusRect!!.right.toFloat() / width)
            var bottom: Int = toCameraCoordinate(focusRect!!.bottom.toFloat() / height)
            rect = Rect(left, top, right, bottom)
        } else if (focusPoints.isNotEmpty()) {
            // The point branch keeps the vertical span of the points' bounding box and uses a
            // horizontal band 0.15 wide, ±0.075 around focusCenterX, in normalized units.
            val finderDeltaX = 0.075f
            var xMin = 1.0f
            var xMax = 0.0f
            var yMin = 1.0f
            var yMax = 0.0f
            for (variable in focusPoints) {
                xMin = Math.min(variable.x, xMin)
                xMax = Math.max(variable.x, xMax)
                yMin = Math.min(variable.y, yMin)
                yMax = Math.max(variable.y, yMax)
            }
            val focusCenterX = (xMax - xMin) / 2
            var left: Int = toCameraCoordinate(focusCenterX - finderDeltaX)
            var top: Int = toCameraCoordinate(yMin)
            var right: Int = toCameraCoordinate(focusCenterX + finderDeltaX)
            var bottom: Int = toCameraCoordinate(yMax)
            rect = Rect(left, top, right, bottom)
        } else {
            // Camera coordinates run from -1000 to 1000, so this is a square covering the central
            // 7.5% of each axis.
            rect = Rect(-75, -75, 75, 75)
        }
        val area = Camera.Area(rect, 1000)
        val list = ArrayList<Camera.Area>()
        list.add(area)
        return list
    }

    /** Maps a normalized 0..1 coordinate to the camera area range -1000..1000. */
    private fun toCameraCoordinate(xf: Float): Int {
        // Example: 0.25 gives -1000 + 500 = -500, and 0.5 gives 0. Values outside 0..1 are
        // clamped, so 1.2 (giving 1400) becomes 1000.
        val uncorrectedResult = (-1000 + 2 * 1000 * xf).roundToInt()
        return min(max(uncorrectedResult, -1000), 1000)
    }

    fun addPictureCallback(pictureCallback: BasePictureCallback) {
        logger.logMethod()
        // The cast assumes the host is this package's CameraHost. Any other host type throws
        // ClassCastException.
        val host = cameraHost as CameraHost
        host.addPictureCallback(pictureCallback)
    }

    fun removePictureCallback(pictureCallback: BasePictureCallback) {
        logger.logMethod()
        val host = cameraHost as CameraHost
        host.removePictureCallback(pictureCallback)
    }

    fun setCaptureCallback(captureCallback: CaptureCallback) {
        logger.logMethod()
        val host = cameraHost as CameraHost
        // The capture callback fires at the camera's shutter moment. A later call replaces the
        // earlier shutter callback.
        host.shutterCallback = Camera.ShutterCallback { captureCallback.onCapture() }
    }

    @Deprecated(message = "use setNormalizedZoomValue instead")
    fun setOpticalZoomLevel(zoomLevel: Float) {
        // The level is stored before the posted work runs, so N reapplies it after a preview
        // restart even if the post is dropped while detached.
        opticalZoomLevel = zoomLevel
        val runnable = Runnable {
            val camera = camera
            if (camera != null) {
                try {
                    val parameters = camera.parameters
                    val zoomFactor = parameters.zoom
                    // The fraction of maxZoom is truncated. For example, 0.33 with maxZoom 30
                    // gives 9.
                    val newZoomFactor = (parameters.maxZoom * opticalZoomLevel).toInt()
                    if (newZoomFactor != zoomFactor) {
                        val result = Q(newZoomFactor)
                        // After Q completes, the camera's parameters are pushed synchronously so
                        // the zoom stays in effect.
                        val smoothZoomUpdate = Runnable { applyOpticalZoomParameters(camera) }

                        result.onComplete = smoothZoomUpdate
                        result.execute()
                    }
                } catch (e: RuntimeException) {
                    logger.e("Camera", "getCameraParameters(). " + "Could not work with camera parameters.")
                }
            }
        }
        getHandler()?.post(runnable)
    }

    /**
     * Called from N before setCameraParametersSync, so a zoom written into parameters by applyZoom
     * is applied together with the other settings.
     */
    private fun applyOpticalZoom(parameters: Camera.Parameters) {
        if (opticalZoomLevel == -1.0f) {
            return
        }
        val camera = this.camera
        if (camera != null) {
            val zoomFactor = parameters.zoom
            val newZoomFactor = (parameters.maxZoom * opticalZoomLevel).toInt()
            applyZoom(newZoomFactor, zoomFactor, parameters, camera)
        }
    }

    fun setNormalizedZoomValue(zoom: Float) {
        this.setOpticalZoomLevel(zoom)
    }

    /**
     * The stored level is clamped into the new range. A level still at -1 lies below any
     * non-negative minimum, so it is set to the minimum.
     */
    fun setOpticalZoomRange(zoomRange: ZoomRange) {
        this.zoomRange = zoomRange
        if (opticalZoomLevel < zoomRange.minZoomRatio) {
            this.setOpticalZoomLevel(zoomRange.minZoomRatio)
        }
        if (opticalZoomLevel > zoomRange.maxZoomRatio) {
            this.setOpticalZoomLevel(zoomRange.maxZoomRatio)
        }
    }

    /**
     * The value is a magnification, for example 2.0 for 2×. It is stored for applyAbsoluteZoom and
     * also applied right away on the view's handler.
     */
    fun setAbsoluteZoomValue(zoom: Float) {
        absoluteZoomValue = zoom
        val runnable = Runnable {
            val camera = camera
            if (camera != null) {
                try {
                    val parameters = camera.parameters
                    val zoomRatios = parameters.zoomRatios

                    val currentZoom = parameters.zoom
                    val currentZoomRatioAbsolute = zoomRatios[currentZoom]

                    // Integer division truncates the edge ratios. For example, ratios 100 to 350
                    // give edges 1 and 3.
                    val maxZoomFactorNormalized = zoomRatios[parameters.maxZoom] / 100

                    val minZoomFactorNormalized = zoomRatios[0] / 100

                    // The request is scaled by 100 to match the zoomRatios units.
                    val newAbsoluteZoomFactor = findZoomIndex(minZoomFactorNormalized, maxZoomFactorNormalized, parameters, zoomRatios, absoluteZoomValue * 100)

                    if (newAbsoluteZoomFactor != currentZoom) {
                        if (parameters.isZoomSupported) {
                            if (parameters.isSmoothZoomSupported) {
                                camera.startSmoothZoom(newAbsoluteZoomFactor)
                            } else {
                                parameters.zoom = newAbsoluteZoomFactor
                            }
                            val result = Q(newAbsoluteZoomFactor)
                            val smoothZoomUpdate = Runnable { setCameraParametersSync(camera.parameters) }
                            result.onComplete = smoothZoomUpdate
                            result.execute()
                        }
                    }
                } catch (e: RuntimeException) {
                    logger.e("Camera", "getCameraParameters(). " + "Could not work with camera parameters.")
                }
            }
        }
        getHandler()?.post(runnable)
    }

    /**
     * Returns 0 below the minimal ratio, the max zoom index above the maximal ratio,
     * otherwise the index before the first ratio greater than the requested one.
     */
    private fun findZoomIndex(minZoomFactorNormalized: Int, maxZoomFactorNormalized: Int, parameters: Camera.Parameters, list: List<Int>, currentZoomRatioAbsolute: Float): Int {
        var index = 0
        val bottomEdgeRatio = minZoomFactorNormalized

        val topEdgeRatio = maxZoomFactorNormalized

        if (absoluteZoomValue <= bottomEdgeRatio) {
            index = 0
        } else if (absoluteZoomValue >= topEdgeRatio) {
            index = parameters.maxZoom
        } else {
            index = list.indexOfFirst { it > currentZoomRatioAbsolute } - 1
        }
        return index
    }

    /**
     * Only posts the change. It is dropped when the view is not attached and has no handler.
     */
    @RequiresApi(api = 17)
    fun setShutterSound(enabled: Boolean) {
        logger.logMethod()
        getHandler()?.post { applyShutterSound(enabled) }
    }

    private fun applyShutterSound(enabled: Boolean) {
        val info = Camera.CameraInfo()
        // The shutter capability is read for the active camera. When it cannot be disabled, the
        // request is ignored without notice.
        Camera.getCameraInfo(cameraHost.cameraId, info)
        val camera = camera
        if (camera != null && info.canDisableShutterSound) {
            try {
                camera.enableShutterSound(enabled)
            } catch (e: RuntimeException) {
                Log.e("CameraView", "Could not work with camera?", e)
            }
        }
    }

    /**
     * Gives callers the buffer that receives preview frames, so they can register FrameHandlers on
     * it.
     */
    fun getPreviewBuffer(): PreviewBuffer = previewBuffer

    fun setAutoFocusOnTouch(autoFocusOnTouch: Boolean) {
        this.autoFocusOnTouch = autoFocusOnTouch
    }

    fun setFinderViewId(@IdRes finderViewId: Int) {
        this.finderViewId = finderViewId
    }

    fun setAutofocusCallback(autofocusCallback: AutofocusCallback?) {
        logger.logMethod()
        this.autofocusCallback = autofocusCallback ?: AutofocusCallback.getNoOp()
    }

    fun setCameraOpenCallback(cameraOpenCallback: CameraOpenCallback?) {
        logger.logMethod()
        this.cameraOpenCallback = cameraOpenCallback ?: CameraOpenCallback.noOpCallback
    }

    /**
     * Runs super.J before storing the camera, then posts the open callback to the UI thread so
     * listeners run there.
     */
    override fun J(camera: Camera) {
        logger.logMethod()
        super.J(camera)
        this.camera = camera
        post { cameraOpenCallback.onCameraOpened() }
    }

    /**
     * Only acts while previewActive is set. Otherwise the request is ignored.
     */
    fun restartPreview() {
        logger.logMethod()
        if (previewActive) {
            B.post(com.commonsware.cwac.camera.a.m(this))
        }
    }

    /**
     * The focus reset is removed from both queues before super.K, so a pending continuous-focus
     * switch cannot reach a camera whose preview is being stopped. The preview callback is cleared
     * under the buffer's lock, which configure and onPreviewFrame also hold.
     */
    override fun K() {
        logger.logMethod()
        removeCallbacks(focusResetRunnable)
        handler.removeCallbacks(focusResetRunnable)
        super.K()
        previewActive = false
        synchronized(previewBuffer) { setPreviewCallback(null) }
    }

    override fun L() {
        logger.logMethod()
        super.L()
        previewActive = true
    }

    override fun M() {
        logger.logMethod()
        // Needs both an active preview and readable camera parameters.
        if (previewActive && cameraParameters != null) {
            B.post(com.commonsware.cwac.camera.a.j(this))
        }
    }

    /**
     * Resets focus state and reapplies every stored setting in one parameters object. Setting zoom
     * before setCameraParametersSync lets a non-smooth zoom be applied by that same call.
     */
    override fun N() {
        logger.logMethod()
        if (previewActive) {
            this.focusPoints = emptyList()
            focusRect = null
            autoFocusInProgress = false
            val parameters = cameraParameters
            if (parameters != null) {
                try {
                    configurePictureParameters(parameters)
                    setFocusAndMeteringAreas(parameters)
                    applyOpticalZoom(parameters)
                    applyAbsoluteZoom(parameters)
                    setCameraParametersSync(parameters)
                    val previewSize = previewSize
                    if (previewSize != null) {
                        // The buffer takes the new preview size before the UI-thread overlay
                        // update, because dispatchToHandlers and mirrorFrame read the stored width
                        // and height.
                        previewBuffer.configure(previewSize.width, previewSize.height)
                        post { onPreviewSizeChanged(previewSize) }
                    }
                } catch (e: CameraParametersException) {
                    // A rejected parameter set is logged, and super.N still runs afterwards.
                    logger.logException(e)
                }

                super.N()
            }
            // One second after N, focusResetRunnable switches the camera to continuous focus.
            postDelayed(focusResetRunnable, 1000)
        }
    }

    private fun applyAbsoluteZoom(parameters: Camera.Parameters) {
        if (absoluteZoomValue == -1f) {
            return
        }
        val camera = camera
        if (camera != null) {
            try {
                val zoomRatios = parameters.zoomRatios
                val currentZoom = parameters.zoom
                val currentZoomRatioAbsolute = zoomRatios[currentZoom]

                val maxZoomFactorNormalized = zoomRatios[parameters.maxZoom] / 100

                val minZoomFactorNormalized = zoomRatios[0] / 100

                val newAbsoluteZoomFactor = findZoomIndex(minZoomFactorNormalized, maxZoomFactorNormalized, parameters, zoomRatios, absoluteZoomValue * 100)

                applyZoom(newAbsoluteZoomFactor, currentZoom, parameters, camera)
            } catch (e: RuntimeException) {
                logger.e("Camera", "getCameraParameters(). " + "Could not work with camera parameters.")
            }
        }
    }

    /**
     * A null currentValue forces the zoom. Smooth zoom starts on the camera directly, while the
     * other path only writes into parameters, which the caller must then apply.
     */
    private fun applyZoom(newValue: Int, currentValue: Int?, parameters: Camera.Parameters, camera: Camera) {
        if (currentValue == null || newValue != currentValue) {
            if (parameters.isZoomSupported) {
                if (parameters.isSmoothZoomSupported) {
                    camera.startSmoothZoom(newValue)
                } else {
                    parameters.zoom = newValue
                }
            }
        }
    }

    /**
     * Posted from N so the finder and polygon overlays are laid out on the UI thread.
     */
    private fun onPreviewSizeChanged(previewSize: Camera.Size) {
        updateFinderView(previewSize)
        val pSize = Size(previewSize.width, previewSize.height)
        alignPolygonView(pSize)
    }

    private fun applyOpticalZoomParameters(camera: Camera) {
        setCameraParametersSync(camera.parameters)
    }

    @Synchronized
    override fun P(xact: PictureTransaction) {
        logger.logMethod()
        super.P(xact)
    }

    fun autoFocus() {
        logger.logMethod()
        post { triggerAutoFocus() }
    }

    fun setCameraModule(cameraModule: CameraModule) {
        (cameraHost as CameraHost).cameraModule = cameraModule
    }

    /**
     * Adds the in-progress flag to the superclass check, so callers of H see false while a
     * triggered autofocus has not yet reported.
     */
    override fun H(): Boolean {
        logger.logMethod()
        return super.H() && !autoFocusInProgress
    }

    private fun triggerAutoFocus() {
        // Throttled to one focus every 3000 ms after a success. Example: a success at t=10000 and
        // a tap at t=12000 give 2000 < 3000, so the camera is not refocused and only the callback
        // fires.
        if (System.currentTimeMillis() - lastAutoFocusTime >= 3000 && H()) {
            handler.removeCallbacks(focusResetRunnable)
            // A 5 s fallback returns the camera to continuous focus if onAutoFocus never arrives.
            // onAutoFocus removes it when the result comes in.
            handler.postDelayed(focusResetRunnable, 5000)
            autoFocusInProgress = true
            try {
                val parameters = cameraParameters
                Utils.enableAutoFocus(parameters)
                setFocusAndMeteringAreas(parameters)
                setCameraParameters(parameters)
                B.post(com.commonsware.cwac.camera.a.u(this))
            } catch (e: RuntimeException) {
                logger.logException(e)
            }
            return
        }
        // Also reached when focusing is skipped, so the listener is notified for every request.
        autofocusCallback.onAutofocus()
    }

    /**
     * Clears the in-progress flag and the pending fallback, then updates the drawn square as a
     * failure on the UI thread.
     */
    fun cancelAutoFocus() {
        logger.logMethod()
        B.post(com.commonsware.cwac.camera.a.a(this))
        autoFocusInProgress = false
        handler.removeCallbacks(focusResetRunnable)
        post { updateFocusRect(false) }
    }

    /**
     * Runs from focusResetRunnable. It cancels any running autofocus first, then switches the
     * parameters to continuous focus.
     */
    private fun enableContinuousFocus() {
        logger.logMethod()
        cancelAutoFocus()
        try {
            val parameters = cameraParameters
            Utils.enableContinuousFocus(parameters)
            setCameraParameters(parameters)
        } catch (e: RuntimeException) {
            logger.logException(e)
        }
    }

    override fun onAutoFocus(success: Boolean, camera: Camera) {
        logger.logMethod()
        // Everything happens on the UI thread, the same thread that sets autoFocusInProgress in
        // triggerAutoFocus.
        this@CameraView.post {
            // Results that arrive after cancelAutoFocus cleared the flag update neither the square
            // nor the superclass, but they still set the time and notify the listener.
            if (autoFocusInProgress) {
                updateFocusRect(success)
                handler.removeCallbacks(focusResetRunnable)
                autoFocusInProgress = false
                super@CameraView.onAutoFocus(success, camera)
            }
            lastAutoFocusTime = if (success) System.currentTimeMillis() else 0
            autofocusCallback.onAutofocus()
        }
    }

    override fun onDetachedFromWindow() {
        logger.logMethod()
        super.onDetachedFromWindow()
        // Shutdown lets already queued tasks finish. The isShutdown checks refuse every frame
        // until the next attach starts a new dispatcher.
        previewBuffer.dispatcher.shutdown()
    }

    /**
     * Restarting the dispatcher here pairs with its shutdown in onDetachedFromWindow.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        previewBuffer.restartDispatcher()
        initScaleGestureDetector()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (pinchZoomEnabled.get()) {
            // Any multi-finger touch cancels autofocus and goes only to the scale detector.
            if (event.pointerCount > 1) {
                cancelAutoFocus()
                scaleDetector?.onTouchEvent(event)
                return true
            }
        }
        // Tap-focus starts on a single-finger down only when H() allows it and tap-focus is
        // enabled. Other events go to the superclass.
        if (event.action == MotionEvent.ACTION_DOWN && H() && autoFocusOnTouch
                && event.pointerCount == 1) {
            onFocusTouch(event)
            return true
        }
        return super.onTouchEvent(event)
    }

    private fun onFocusTouch(event: MotionEvent) {
        // Setting the colour also resets alpha to opaque, so a square hidden by updateFocusRect
        // becomes visible again.
        focusPaint.color = resources.getColor(android.R.color.white)

        val x = event.x
        val y = event.y

        val touchMajor = 75f
        val touchMinor = 75f

        // A 150×150 px square centred on the touch. For example, a touch at (400, 300) gives
        // Rect(325, 225, 475, 375).
        focusRect = Rect(
                (x - touchMajor).toInt(),
                (y - touchMinor).toInt(),
                (x + touchMajor).toInt(),
                (y + touchMinor).toInt())

        invalidate()

        // getAreas uses focusRect during triggerAutoFocus, so the camera focuses on this square.
        autoFocus()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The square is drawn after the children so it appears above the preview.
        super.dispatchDraw(canvas)
        focusRect?.let { canvas.drawRect(it, focusPaint) }
    }

    /**
     * A white paint means a fresh tap, which is coloured green on success and red on failure, then
     * hidden after 1 s. Any other colour means the result was already shown, so the square is
     * hidden at once.
     */
    private fun updateFocusRect(success: Boolean) {
        if (focusRect != null) {
            if (focusPaint.color != Color.WHITE) {
                focusPaint.alpha = 0
                invalidate()
                return
            }
            focusPaint.color = ContextCompat.getColor(
                    context,
                    if (success) android.R.color.holo_green_light else android.R.color.holo_red_light)
            invalidate()
            postDelayed({
                if (focusPaint.color != Color.WHITE) {
                    focusPaint.alpha = 0
                    invalidate()
                }
            }, 1000)
        }
    }

    /**
     * Uses the size returned by the host's h, JPEG at quality 100, and the "text" scene mode when
     * the device lists it.
     */
    private fun configurePictureParameters(parameters: Camera.Parameters) {
        val host = cameraHost
        val pictureSize = host.h(null, parameters)
        parameters.setPictureSize(pictureSize.width, pictureSize.height)
        parameters.pictureFormat = ImageFormat.JPEG
        parameters.jpegQuality = 100
        val sceneModes = parameters.supportedSceneModes
        if (sceneModes != null && sceneModes.contains("text")) {
            parameters.sceneMode = "text"
        }
    }

    /**
     * Looks for the finder by id in the grandparent first, then one level higher, and updates it
     * only if it implements IFinderView.
     */
    private fun updateFinderView(size: Camera.Size) {
        if (parent == null) return
        if (parent.parent == null) return
        if (finderViewId == -1) return

        val finderContainer: ViewGroup = (parent.parent as? ViewGroup)?.let { it } ?: return
        var finderView: View? = finderContainer.findViewById<View>(finderViewId)
        if (finderView == null) {
            finderView = (finderContainer.parent as? ViewGroup)?.findViewById<View>(finderViewId)
                    ?: return
        }
        if (finderView !is IFinderView) {
            return
        }
        var width: Int
        var height: Int
        val rotation: Int = displayOrientation
        // At orientation 0 or 180 the finder gets the longer side as width. At 90 or 270 it gets
        // the longer side as height, so 1920×1080 becomes 1080×1920.
        if ((rotation == 0) || (rotation == 180)) {
            width = if (size.width < size.height) {
                size.height
            } else {
                size.width
            }
            height = if (size.width >= size.height) {
                size.height
            } else {
                size.width
            }
        } else {
            width = if (size.width > size.height) {
                size.height
            } else {
                size.width
            }
            height = if (size.width > size.height) {
                size.width
            } else {
                size.height
            }
        }
        val host = cameraHost as CameraHost
        val scaleType = host.previewMode
        finderView.updateFinder(width, height, scaleType)
    }

    private fun alignPolygonView(pSize: Size) {
        var previewOverlay: BasePolygonView? = null
        // Only the first BasePolygonView among the grandparent's children is aligned.
        val finderContainer: ViewGroup = (this.parent?.parent as? ViewGroup)?.let { it } ?: return
        for (child in finderContainer.children) {
            if (child is BasePolygonView) {
                previewOverlay = child
                break
            }
        }
        if (previewOverlay != null) {
            layoutPreviewOverlay(this, previewOverlay as View, pSize)
        }
    }

    private fun layoutPreviewOverlay(previewSurface: View, previewOverlay: View, pSize: Size) {
        // display is null while the view is detached, so the layout is skipped then.
        val display = display ?: return
        val displayRotation = display.rotation
        val isDisplayRotated = ScaleTypeTransform.isDisplayRotated(context, displayRotation)
        // The preview size is swapped only when the display is rotated and its orientation
        // disagrees with the surface. For example, 1920×1080 on a portrait surface becomes
        // 1080×1920.
        val actualSize = if (isDisplayRotated && !isSizeOrientationMatching(previewSurface, pSize)) {
            Size(pSize.height, pSize.width)
        } else {
            pSize
        }
        val scaleType = (cameraHost as CameraHost).previewMode
        val factors = when (scaleType) {
            CameraPreviewMode.FIT_IN -> ScaleTypeTransform.getFitInScale(previewSurface, actualSize)
            CameraPreviewMode.FILL_IN -> ScaleTypeTransform.getFillInScale(previewSurface, actualSize)
        }
        val fw = previewSurface.measuredWidth.toFloat()
        val fh = previewSurface.measuredHeight.toFloat()
        // The overlay is shrunk and centred with equal margins. For example, a height of 1920 with
        // a factor of 0.75 gives 1440, leaving 240 px at the top and 240 px at the bottom.
        val fsw = fw * factors.first
        val fsh = fh * factors.second
        // The overlay must sit in a FrameLayout, or the cast throws.
        val layoutParams =
                previewOverlay.layoutParams as FrameLayout.LayoutParams
        layoutParams.leftMargin = ((fw - fsw) / 2).toInt()
        layoutParams.rightMargin = layoutParams.leftMargin
        layoutParams.topMargin = ((fh - fsh) / 2).toInt()
        layoutParams.bottomMargin = layoutParams.topMargin
        previewOverlay.layoutParams = layoutParams
    }

    private fun isSizeOrientationMatching(previewSurface: View, pSize: Size): Boolean {
        val orientation =
                previewSurface.measuredWidth >= previewSurface.measuredHeight
        val orientationPrev = pSize.width >= pSize.height
        // True when both sizes are landscape or square, or both are portrait.
        return orientation && orientationPrev || !orientation && !orientationPrev
    }

    /**
     * Returns the finder area as fractions of the rotated frame, clamped to 0..1. It returns null
     * when there is no visible finder in the grandparent, and then dispatchToHandlers sends no
     * finder corners.
     */
    private fun getFinderRect(canvasWidth: Int, canvasHeight: Int, scaleType: CameraPreviewMode): RectF? {
        if (parent == null) return null
        if (parent.parent == null) return null

        val finderContainer: ViewGroup = (parent.parent as? ViewGroup)?.let { it } ?: return null

        if (finderViewId == -1) return null

        val finderView = finderContainer.findViewById<View>(finderViewId) ?: return null

        if (finderView.visibility != View.VISIBLE) return null

        val containerWidth: Int = finderContainer.measuredWidth
        val containerHeight: Int = finderContainer.measuredHeight

        val finderRectInPixelsRelativeToContainer = Rect()
        finderView.getDrawingRect(finderRectInPixelsRelativeToContainer)
        // Converts the finder's own drawing rectangle into container coordinates, so nested
        // layouts are accounted for.
        finderContainer.offsetDescendantRectToMyCoords(finderView, finderRectInPixelsRelativeToContainer)

        val paddingLeft: Int
        val paddingTop: Int
        val paddingRight: Int
        val paddingBottom: Int

        if (finderView is FinderOverlayView) {
            paddingLeft = finderView.getOverlayLeftPadding()
            paddingTop = finderView.getOverlayTopPadding()
            paddingRight = finderView.getOverlayRightPadding()
            paddingBottom = finderView.getOverlayBottomPadding()
        } else {
            paddingLeft = finderView.paddingLeft
            paddingTop = finderView.paddingTop
            paddingRight = finderView.paddingRight
            paddingBottom = finderView.paddingBottom
        }

        val finderRectInPixelsRelativeToContainerWithPadding: Rect = Rect(
                finderRectInPixelsRelativeToContainer.left + paddingLeft,
                finderRectInPixelsRelativeToContainer.top + paddingTop,
                finderRectInPixelsRelativeToContainer.right - paddingRight,
                finderRectInPixelsRelativeToContainer.bottom - paddingBottom
        )

        val realCameraFramePreviewWidth: Int
        val realCameraFramePreviewHeight: Int

        // Example: a 1080×1920 container and a 1080×1440 frame give a heightScaleRatio of 1.333
        // and a widthScaleRatio of 1.0.
        val heightScaleRatio = containerHeight.toDouble() / canvasHeight.toDouble()
        val widthScaleRatio = containerWidth.toDouble() / canvasWidth.toDouble()

        // FILL_IN scales the frame to cover the container, FIT_IN to fit inside it
        val fitToContainerWidth = if (scaleType == CameraPreviewMode.FILL_IN) {
            !(heightScaleRatio > widthScaleRatio)
        } else {
            heightScaleRatio > widthScaleRatio
        }

        // With those numbers, FILL_IN scales by height to 1440×1920, for an X offset of 180.
        // FIT_IN scales by width to 1080×1440, for a Y offset of -240.
        if (fitToContainerWidth) {
            realCameraFramePreviewHeight = (canvasHeight * widthScaleRatio).toInt()
            realCameraFramePreviewWidth = containerWidth
        } else {
            realCameraFramePreviewWidth = (canvasWidth * heightScaleRatio).toInt()
            realCameraFramePreviewHeight = containerHeight
        }

        // Camera frame and container can differ in size, so we have offset values
        val surfaceOffsetX = (realCameraFramePreviewWidth - containerWidth) / 2
        val surfaceOffsetY = (realCameraFramePreviewHeight - containerHeight) / 2


        // An offset adds the hidden margin (FILL_IN) or removes the empty margin (FIT_IN). For
        // example, a finder left of 100 under FILL_IN gives (180 + 100) / 1440 ≈ 0.194.
        val top: Float = (surfaceOffsetY + finderRectInPixelsRelativeToContainerWithPadding.top).toFloat() / realCameraFramePreviewHeight
        val left: Float = (surfaceOffsetX + finderRectInPixelsRelativeToContainerWithPadding.left).toFloat() / realCameraFramePreviewWidth
        val bottom: Float = (surfaceOffsetY + finderRectInPixelsRelativeToContainerWithPadding.bottom).toFloat() / realCameraFramePreviewHeight
        val right: Float = (surfaceOffsetX + finderRectInPixelsRelativeToContainerWithPadding.right).toFloat() / realCameraFramePreviewWidth

        return RectF(left.coerceIn(0.0f, 1.0f), top.coerceIn(0.0f, 1.0f), right.coerceIn(0.0f, 1.0f), bottom.coerceIn(0.0f, 1.0f))
    }

    /**
     * Returns the part of the frame that is visible in this view. FIT_IN shows the whole frame,
     * and FILL_IN trims the overflow evenly on both sides.
     */
    private fun getPreviewCropRect(canvasWidth: Int, canvasHeight: Int, scaleType: CameraPreviewMode): RectF? {
        return when (scaleType) {
            CameraPreviewMode.FIT_IN -> {
                RectF(0.0f, 0.0f, 1.0f, 1.0f)
            }
            CameraPreviewMode.FILL_IN -> {
                // Measured against this view, unlike getFinderRect, which uses the finder's
                // container.
                val containerWidth: Int = measuredWidth
                val containerHeight: Int = measuredHeight

                val realCameraFramePreviewHeight: Int
                val realCameraFramePreviewWidth: Int
                val finderScaleRatio = containerHeight.toDouble() / canvasHeight.toDouble()
                val estimatedScaleWidth = containerWidth.toDouble() / canvasWidth.toDouble()

                if (finderScaleRatio > estimatedScaleWidth) {
                    realCameraFramePreviewWidth = (canvasWidth * finderScaleRatio).toInt()
                    realCameraFramePreviewHeight = containerHeight
                } else {
                    realCameraFramePreviewHeight = (canvasHeight * estimatedScaleWidth).toInt()
                    realCameraFramePreviewWidth = containerWidth
                }

                // Example: a 1080×1920 view and a 1080×1440 frame scale to 1440 wide, an X offset
                // of 180. The result is left 0.125, right 0.875, and top 0, bottom 1.
                val surfaceOffsetX = (realCameraFramePreviewWidth - containerWidth) / 2
                val surfaceOffsetY = (realCameraFramePreviewHeight - containerHeight) / 2

                val top: Float = surfaceOffsetY.toFloat() / realCameraFramePreviewHeight
                val left: Float = surfaceOffsetX.toFloat() / realCameraFramePreviewWidth
                val bottom: Float = (realCameraFramePreviewHeight - surfaceOffsetY).toFloat() / realCameraFramePreviewHeight
                val right: Float = (realCameraFramePreviewWidth - surfaceOffsetX).toFloat() / realCameraFramePreviewWidth

                RectF(left.coerceIn(0.0f, 1.0f), top.coerceIn(0.0f, 1.0f), right.coerceIn(0.0f, 1.0f), bottom.coerceIn(0.0f, 1.0f))
            }
        }
    }

    interface AutofocusCallback {
        fun onAutofocus()

        companion object {
            // One shared instance serves every view that has no listener.
            private val NO_OP: AutofocusCallback = object : AutofocusCallback {
                override fun onAutofocus() {}
            }

            fun getNoOp(): AutofocusCallback = NO_OP
        }
    }

    /**
     * Accepts preview frames from the camera and lets at most one frame be processed at a time.
     * Each frame runs through the single dispatcher thread in FIFO order: count increment,
     * dispatch, one task per handler, then release.
     */
    inner class FramePreviewBuffer : PreviewBuffer, Camera.PreviewCallback {

        /**
         * Set only by configure. dispatchToHandlers and mirrorFrame use them as the raw frame
         * size.
         */
        private var previewWidth = 0

        private var previewHeight = 0
        /**
         * The number of frames between admission and release. onPreviewFrame rejects new frames
         * while it is 1 or more.
         */
        private val pendingFrames = AtomicInteger(0)
        private val frameHandlers: MutableSet<FrameHandler> = mutableSetOf()
        /**
         * Replaced on attach and read on the dispatcher thread by submitFrame and releaseFrame
         * without the buffer's lock, so the new reference must be visible across threads.
         */
        @Volatile
        var dispatcher = newDispatcher()
            private set

        /**
         * One thread with an unbounded queue, so only shutdown causes a rejection, and
         * DiscardPolicy drops such tasks silently instead of throwing.
         */
        private fun newDispatcher() = ThreadPoolExecutor(
                1, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue(),
                ThreadFactory { runnable -> newDispatcherThread(runnable) },
                ThreadPoolExecutor.DiscardPolicy()
        )

        /**
         * Replaces a dispatcher shut down on detach. A frame that was still queued then could not
         * release its count, so the count starts again at zero, or every frame would be rejected.
         */
        @Synchronized
        fun restartDispatcher() {
            if (!dispatcher.isShutdown) return
            dispatcher = newDispatcher()
            pendingFrames.set(0)
        }

        private fun newDispatcherThread(runnable: Runnable): Thread {
            val thread = Thread(runnable)
            thread.name = "FRAME_DISPATCHER"
            return thread
        }

        /**
         * Adds a handler rather than replacing one. The set ignores a handler that was already
         * added.
         */
        override fun setFrameHandler(frameHandler: FrameHandler) {
            logger.logMethod()
            synchronized(frameHandlers) { frameHandlers.add(frameHandler) }
        }

        private fun onFrameReceived() {
            logger.logMethod()
            pendingFrames.incrementAndGet()
        }

        private fun hasPendingFrames(): Boolean = pendingFrames.get() >= 1

        /**
         * Runs on the dispatcher thread. It works out rotation, the finder and crop rectangles,
         * updates the host's finder corners, mirrors frames for the front module, then queues the
         * handler tasks and the release task behind them.
         */
        private fun dispatchToHandlers(bytes: ByteArray) {
            var byteArray: ByteArray = bytes
            val frameHandled = AtomicBoolean(false)
            val width = this.previewWidth
            val height = this.previewHeight
            // A front-facing camera at display orientation 90 or 270 is turned by another 180. For
            // example, 90 becomes 270.
            val rotation = if (isMirrored) (this@CameraView.displayOrientation + 180) % 360 else this@CameraView.displayOrientation

            var rect: RectF? = RectF(0.0f, 0.0f, 1.0f, 1.0f)
            var inputRect: Rect? = null
            val cameraParameters = this@CameraView.cameraParameters
            if (cameraParameters != null) {
                val previewSize = cameraParameters.previewSize
                var rotatedFrameWidth = 0
                var rotatedFrameHeight = 0
                // Same orientation rule as updateFinderView. At 90 or 270, a 1920×1080 preview
                // becomes a 1080×1920 frame.
                if ((rotation == 0) || (rotation == 180)) {
                    rotatedFrameWidth = if (previewSize.width < previewSize.height) {
                        previewSize.height
                    } else {
                        previewSize.width
                    }
                    rotatedFrameHeight = if (previewSize.width >= previewSize.height) {
                        previewSize.height
                    } else {
                        previewSize.width
                    }
                } else {
                    rotatedFrameWidth = if (previewSize.width > previewSize.height) {
                        previewSize.height
                    } else {
                        previewSize.width
                    }
                    rotatedFrameHeight = if (previewSize.width > previewSize.height) {
                        previewSize.width
                    } else {
                        previewSize.height
                    }
                }

                val host = this@CameraView.cameraHost as CameraHost
                val scaleType = host.previewMode

                val finderRect: RectF? = getFinderRect(rotatedFrameWidth, rotatedFrameHeight, scaleType)
                rect = getPreviewCropRect(rotatedFrameWidth, rotatedFrameHeight, scaleType)

                val finderCorners: MutableList<PointF> = mutableListOf()

                if (finderRect != null) {
                    // Fractions become frame pixels. For example, left 0.194 × 1080 ≈ 209.
                    val inputRectRawPos: Rect = Rect(
                            (finderRect.left * rotatedFrameWidth).toInt(),
                            (finderRect.top * rotatedFrameHeight).toInt(),
                            (finderRect.right * rotatedFrameWidth).toInt(),
                            (finderRect.bottom * rotatedFrameHeight).toInt()
                    )

                    inputRect = inputRectRawPos

                    val left = inputRectRawPos.left
                    val top = inputRectRawPos.top
                    val right = inputRectRawPos.right
                    val bottom = inputRectRawPos.bottom

                    // Since getFinderRect clamps to 0..1, this mostly catches a finder clamped to
                    // zero width or height. Such a frame is released without reaching any handler.
                    if ((left < 0) || (left > rotatedFrameWidth) || (top < 0) || (top > rotatedFrameHeight) || (right < 0) || (right > rotatedFrameWidth) || (bottom < 0) || (bottom > rotatedFrameHeight) || (inputRectRawPos.width() <= 0) || (inputRectRawPos.height() <= 0)) {
                        logger.e("Camera", "Finder overlay layout does not fit to the Camera preview frame.")
                        releaseFrame(byteArray, frameHandled)
                        return
                    }

                    // The corners are normalized and run clockwise from top-left. The list stays
                    // empty when there is no finder, which clears host.finderRect.
                    finderCorners.add(PointF(finderRect.left, finderRect.top))
                    finderCorners.add(PointF(finderRect.right, finderRect.top))
                    finderCorners.add(PointF(finderRect.right, finderRect.bottom))
                    finderCorners.add(PointF(finderRect.left, finderRect.bottom))
                }

                host.finderRect = finderCorners
            }

            val cameraHost = this@CameraView.cameraHost as CameraHost
            val cameraModule = cameraHost.cameraModule

            // Only the CameraModule.FRONT setting triggers mirroring, and it creates a new array
            // for the handlers.
            if (cameraModule == CameraModule.FRONT) {
                byteArray = mirrorFrame(byteArray)
            }

            // If you ever get more than one handler, you can take a look at `handler.processFrame(...)` return value
            synchronized(frameHandlers) {
                for (handler in frameHandlers) {
                    submitFrame(frameHandled, handler, byteArray, width, height, rotation, inputRect, rect)
                }
            }

            // The array the camera delivered is passed, not the mirrored copy. This release task
            // is queued after every handler task, so it runs once they have finished.
            releaseFrame(bytes, frameHandled)
        }

        private fun submitFrame(frameHandled: AtomicBoolean, handler: FrameHandler,
                                byteArray: ByteArray, width: Int, height: Int, rotation: Int,
                                finderRect: Rect?, visibleRect: RectF?) {
            if (!dispatcher.isShutdown) {
                try {
                    dispatcher.execute {
                        // Handlers share frameHandled, so once one handler returns true the later
                        // ones skip this frame.
                        if (frameHandled.get()) return@execute
                        val frame = FrameHandler.Frame(
                                byteArray, width, height, rotation, finderRect, visibleRect, finderMinSize, finderMaxSize
                        )
                        val nextFrameHandled = handler.processFrame(frame)
                        frameHandled.set(nextFrameHandled)
                    }
                } catch (e: Exception) {
                    logger.logException(e)
                }
            }
        }

        private fun releaseFrame(byteArray: ByteArray, frameHandled: AtomicBoolean) {
            if (!dispatcher.isShutdown) {
                try {
                    dispatcher.execute {
                        logger.logMethod()
                        // The counter and the buffer are released whether or not a handler
                        // returned true.
                        pendingFrames.decrementAndGet()
                        x(byteArray)
                    }
                } catch (e: Exception) {
                    logger.logException(e)
                }
            }
        }

        @Synchronized
        override fun onPreviewFrame(bytes: ByteArray?, camera: Camera) {
            if (null == bytes) {
                return
            }
            // Only one frame is in flight at a time. A frame arriving while the count is 1 or more
            // goes straight to x and is logged.
            if (hasPendingFrames()) {
                x(bytes)
                logger.e("Camera", "Frame rejected - too many frames in processing")
                return
            }
            synchronized(frameHandlers) {
                enqueueFrame(bytes)
            }
        }

        /**
         * The increment is queued before the dispatch on the same single thread, so the count is
         * at least 1 before any handler sees the frame.
         */
        private fun enqueueFrame(bytes: ByteArray) {
            if (dispatcher.isShutdown) return
            try {
                dispatcher.execute { onFrameReceived() }
                dispatcher.execute { this.dispatchToHandlers(bytes) }
            } catch (e: Exception) {
                logger.logException(e)
            }
        }

        fun allocateFrameBuffer(previewWidth: Int, previewHeight: Int): ByteArray {
            // NV21 uses 12 bits per pixel. For example, 1920×1080 needs 1920 × 1080 × 12 / 8 =
            // 3,110,400 bytes.
            return ByteArray(ImageFormat.getBitsPerPixel(ImageFormat.NV21) * (previewWidth * previewHeight) / 8)
        }

        /**
         * True only for a front-facing camera at display orientation 90 or 270. It is read fresh
         * from CameraInfo for every frame.
         */
        private val isMirrored: Boolean
            get() {
                val info = Camera.CameraInfo()
                Camera.getCameraInfo(this@CameraView.cameraHost.cameraId, info)
                return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                        && this@CameraView.displayOrientation % 180 != 0
            }

        /**
         * Mirrors by converting NV21 to a bitmap and back, which allocates two bitmaps per frame
         * and recycles both. The flip is horizontal at orientation 0 or 180 and vertical at 90 or
         * 270.
         */
        private fun mirrorFrame(bytes: ByteArray): ByteArray {
            val mirrored: ByteArray
            val image = PreviewImageUtil.nv21ToBitmap(bytes, previewWidth,
                    previewHeight, 0)
            val matrix = Matrix()
            if (this@CameraView.displayOrientation == 0 || this@CameraView.displayOrientation == 180) {
                matrix.preScale(-1f, 1f)
            } else {
                matrix.preScale(1f, -1f)
            }
            val mirroredImage = Bitmap.createBitmap(image, 0, 0, previewWidth, previewHeight, matrix, true)
            mirrored = CameraImageUtils.bitmapToNv21(mirroredImage, previewWidth, previewHeight)
            image.recycle()
            mirroredImage.recycle()
            return mirrored
        }

        /**
         * Disable frame buffering
         * Disable [Camera.PreviewCallback.onPreviewFrame]
         * then enable again with specified size
         */
        @Synchronized
        fun configure(previewWidth: Int, previewHeight: Int) {
            // The callback is detached while the size fields change, and reattached only after
            // both are set.
            this@CameraView.setPreviewCallbackSync(null)
            this.previewWidth = previewWidth
            this.previewHeight = previewHeight
            this@CameraView.setPreviewCallbackSync(this)
            // Allocate buffers for preview frames
            this@CameraView.y(allocateFrameBuffer(previewWidth, previewHeight))
            this@CameraView.y(allocateFrameBuffer(previewWidth, previewHeight))
        }
    }

    companion object
}
