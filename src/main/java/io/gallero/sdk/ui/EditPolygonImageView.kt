package io.gallero.sdk.ui

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import io.gallero.sdk.SdkInitializer
import io.gallero.sdk.core.contourdetector.Line2D
import io.gallero.sdk.docdetection.R
import io.gallero.sdk.scanbotsdkdocdetection.OnceEndAnimatorListener
import io.gallero.sdk.util.PolygonHelper
import io.gallero.sdk.util.bitmap.BitmapUtils
import io.gallero.sdk.util.view.PolygonViewHelper
import java.util.ArrayList
import java.util.PriorityQueue
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.min

/*
* Widget used to display a bitmap and an editable quadrilateral around the document.
* The edges of the quadrilateral can snap to lines detected in the image.
*/
class EditPolygonImageView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    interface EditPolygonAnimationEndListener {
        fun onAnimationEnded()
    }

    interface EditPolygonDragListener {
        fun onFullPolygonSelectedChanged(isFullPolygonSelected: Boolean)
    }

    interface EditPolygonDragStateListener {
        fun onDragStateChanged(dragging: Boolean)
    }

    companion object

    // Global scaling and layout settings
    private val imageView: AppCompatImageView = AppCompatImageView(context, attrs)
    private var offsetX = 0f
    private var offsetY = 0f

    // Scales fitting the image into the view, unrotated and rotated by 90 degrees
    private var fitScaleX = 1f
    private var fitScaleY = 1f

    // Custom settings and resources
    private var anchorBitmap: Bitmap? = null
    private var edgeHandleBitmap: Bitmap? = null

    private var anchorDrawable: Drawable? = null
    private var edgeHandleDrawable: Drawable? = null
    private var snapDistance = 0f

    // Detected lines the edges can snap to
    private val horizontalLines: MutableList<Line2D> = ArrayList()
    private val verticalLines: MutableList<Line2D> = ArrayList()

    // list of lines converted to 'Line' objects for helpful operations like finding distance from point to a line
    private val horizontalLineHelpers: MutableList<PolygonViewHelper.Line> = ArrayList()
    private val verticalLineHelpers: MutableList<PolygonViewHelper.Line> = ArrayList()

    private var magnifier: MagnifierView? = null

    fun setMagnifier(magnifier: MagnifierView?) {
        this.magnifier = magnifier
        invalidate()
    }

    // Currently dragged polygon point
    private var draggedPoint: PointF? = null
    private var draggedEdge: PolygonViewHelper.Edge? = null

    // Temp point to temporally hold coordinates to avoid useless allocations in the 'onTouch' event
    private val tempPoint = PointF()

    // Position of the dragged edge before the last move
    private val oldEdgeA = PointF()
    private val oldEdgeB = PointF()

    // Polygon points in view coordinates
    private var drawingPolygon = mutableListOf<PointF>()

    private var centerX = 0f
    private var centerY = 0f
    /**
     * Orders points by ascending atan2 angle around (centerX, centerY). The comparator reads the
     * centre at compare time, so updateCenter must run before the points are added, and the centre
     * must not change while the queue holds them.
     */
    private val sortQueue = PriorityQueue<PointF>(
        4
    ) { o1, o2 ->
        Math
            .atan2(o1.y.toDouble() - centerY, o1.x.toDouble() - centerX)
            .compareTo(
                Math
                    .atan2(o2.y.toDouble() - centerY, o2.x.toDouble() - centerX)
            )
    }

    var polygon: List<PointF>
        get() {
            // scaledCoords is handed to the helper together with drawingPolygon, and that same
            // list is returned, not a copy. updateFullPolygonSelected reads this getter on every
            // move.
            if (drawingPolygon.isNotEmpty() && scaledCoords.isNotEmpty()) {
                polygonHelper.getPolygonFromDrawingPolygon(drawingPolygon, scaledCoords)
            }
            return scaledCoords
        }
        set(newPolygon) {
            // Applied on a later frame, so reading polygon right after assigning it still returns
            // the previous points.
            post {
                setPolygonSync(newPolygon)
            }
        }

    private val matrixValues = FloatArray(9)

    var fullPolygonSelected = false

    private val touchRect = RectF()
    private var animationEndListener: EditPolygonAnimationEndListener? = null
    private var dragListener: EditPolygonDragListener? = null
    private var dragStateListener: EditPolygonDragStateListener? = null

    fun setEditPolygonAnimationEndListener(editPolygonAnimationEndListener: EditPolygonAnimationEndListener?) {
        animationEndListener = editPolygonAnimationEndListener
    }

    fun setEditPolygonDragListener(editPolygonDragListener: EditPolygonDragListener?) {
        dragListener = editPolygonDragListener
    }

    fun setEditPolygonDragStateListener(editPolygonDragStateListener: EditPolygonDragStateListener?) {
        dragStateListener = editPolygonDragStateListener
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        imageView.setImageBitmap(bitmap)
    }

    val drawable: Drawable
        get() = imageView.drawable

    private fun setPolygonSync(newPolygon: List<PointF>) {
        // An empty list is ignored and the current polygon stays. The points are copied so the
        // caller can reuse its PointF objects.
        if (newPolygon.isNotEmpty()) {
            val copiedPolygon = ArrayList<PointF>(newPolygon.size)
            for (point in newPolygon) {
                copiedPolygon.add(PointF(point.x, point.y))
            }
            scaledCoords = copiedPolygon

            if (drawingPolygon.isNotEmpty()) {
                polygonHelper.getDrawingPolygon(newPolygon, drawingPolygon)
            }

            updateFullPolygonSelected()

            if (verticalLineHelpers.isNotEmpty() || horizontalLineHelpers.isNotEmpty()) {
                createEdges()
                updateEdgeDetection()
            }
            updateExclusionRects()
            invalidate()
        }
    }

    // Rotation, updated with each rotation request.
    private var currentRotation = rotation
    /**
     * -1 makes the first drawable always trigger a layout recalculation.
     */
    private var drawableWidth = -1
    private var drawableHeight = -1

    // Paint objects we use to draw
    private var edgePaint: Paint = Paint()
    private var detectedEdgePaint: Paint = Paint()
    private var anchorPaint: Paint = Paint()

    private var scaledCoords: List<PointF> = emptyList()

    // If false, touch events are consumed without editing the polygon
    private var pointsDraggable: Boolean = true

    fun setPointsDraggable(pointsDraggable: Boolean) {
        this.pointsDraggable = pointsDraggable
    }

    // Thickness of the edge lines. Can be changed via xml attributes
    private var edgeWidth = 0f

    // Default size of the anchor point box on each side
    // This number is also used to determine area in which touch event must happen to be
    // applied to the point.
    private var handleSize = 0

    private val polygonHelper: EditPolygonViewHelper = EditPolygonViewHelper()
    private val edges = ArrayList<PolygonViewHelper.Edge>()

    // Animator used for the view rotation
    private var rotationAnimator: ViewPropertyAnimator? = null


    init {
        addView(imageView)
        imageView.setPadding(0, 0, 0, 0)

        // Layout editor previews skip the SDK check; at runtime construction fails until the SDK
        // is initialized.
        if (!isInEditMode && !SdkInitializer.get().isInitialized) {
            throw IllegalStateException("Gallero SDK is not initialized. Please use GalleroSDKInitializer for the first SDK initialization.")
        }

        context.theme.obtainStyledAttributes(attrs, R.styleable.a, 0, 0).run {
            val edgeColor: Int
            val anchorTintColor: Int?
            val edgeColorOnLine: Int

            try {
                edgeColor = getColor(R.styleable.d, 0)

                anchorTintColor = if (hasValue(R.styleable.b)) {
                    getColor(R.styleable.b, 0)
                } else {
                    null
                }

                // Falls back to the normal edge colour when no on-line colour is given.
                edgeColorOnLine = getColor(R.styleable.e, edgeColor)

                anchorDrawable = ResourcesCompat.getDrawable(
                    resources,
                    getResourceId(R.styleable.c, R.drawable.a),
                    null
                )

                edgeHandleDrawable = ResourcesCompat.getDrawable(
                    resources,
                    getResourceId(R.styleable.f, R.drawable.b),
                    null
                )

                snapDistance =
                    getDimension(R.styleable.i, resources.getDimension(R.dimen.b))
                edgeWidth = getDimension(R.styleable.h, resources.getDimension(R.dimen.e))
                handleSize = getDimensionPixelSize(R.styleable.g, resources.getDimensionPixelSize(R.dimen.a))
            } finally {
                // All attribute values are read before the array is recycled.
                recycle()
            }

            scaledCoords = emptyList()

            with(edgePaint) {
                color = edgeColor
                style = Paint.Style.STROKE
                strokeWidth = edgeWidth
                isAntiAlias = true
                strokeCap = Paint.Cap.SQUARE
            }

            with(detectedEdgePaint) {
                color = edgeColorOnLine
                style = Paint.Style.STROKE
                strokeWidth = edgeWidth
                isAntiAlias = true
                strokeCap = Paint.Cap.SQUARE
            }

            with(anchorPaint) {
                isAntiAlias = true
                isFilterBitmap = true // False by default!
                // Without a tint attribute the anchor bitmap is drawn with its own colours.
                anchorTintColor?.let {
                    colorFilter = PorterDuffColorFilter(it, PorterDuff.Mode.MULTIPLY)
                }
            }
        }

        // Exactly four points. The loops over 0..3 and the % 4 indexing rely on this size.
        repeat(4) {
            drawingPolygon.add(PointF())
        }

        // Gives touch hit-testing edges before any polygon or lines arrive.
        createEdges() // create edges here to have points to perform hit-test on
    }

    /**
     * Recalculates the layout when the intrinsic size of the drawable has changed.
     */
    private fun checkDrawableChanged() {
        imageView.drawable?.let { drawable ->
            if (drawable.intrinsicWidth != drawableWidth ||
                drawable.intrinsicHeight != drawableHeight
            ) {
                drawableWidth = drawable.intrinsicWidth
                drawableHeight = drawable.intrinsicHeight

                recalculateLayout()
            }
        }
    }

    /**
     * Recalculates the layout of the polygon after each measure pass.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        recalculateLayout()
    }

    /**
     * Recalculate the offsets and scales which fit the image of the internal imageview into this view,
     * and map the polygon to the new drawing coordinates.
     */
    private fun recalculateLayout() {
        imageView.drawable?.let { image ->
            offsetX = 0f
            offsetY = 0f

            imageView.imageMatrix.getValues(matrixValues)

            val imageWidth = image.intrinsicWidth
            val imageHeight = image.intrinsicHeight
            val bitmapRect = RectF(0f, 0f, scaleX * imageWidth, scaleY * imageHeight)

            // bitmapRect already carries the current view scale, so multiplying by scaleX again
            // gives a fit that does not depend on the scale a previous rotation applied.
            fitScaleX = scaleX * calculateFitScale(this, 0f, bitmapRect)
            fitScaleY = scaleY * calculateFitScale(this, 90f, bitmapRect)

            if (fitScaleX * imageWidth < width) {
                offsetX = ((width - (fitScaleX * imageWidth).toInt()) shr 1).toFloat()
            }

            if (fitScaleX * imageHeight < height) {
                offsetY = ((height - (fitScaleX * imageHeight).toInt()) shr 1).toFloat()
            }

            polygonHelper.setImageSize(
                    ceil(fitScaleX * imageWidth.toDouble()).toInt(),
                    ceil(fitScaleX * imageHeight.toDouble()).toInt()
            )

            // Both fits become ratios to the unrotated fit. Example: a 1000x800 view and a
            // 2000x1000 image give 0.5 at 0 degrees and 0.4 at 90 degrees. So fitScaleX ends as 1,
            // fitScaleY as 0.8, offsetY as (800 - 500) >> 1 = 150, and offsetX as 0.
            fitScaleY /= fitScaleX
            fitScaleX = 1f

            // Only at exact 90 or 270 degrees is the view scale set to the rotated fit.
            if (rotation / 90 % 2 == 1f) {
                scaleX = fitScaleY
                scaleY = fitScaleY
            }

            if (scaledCoords.isNotEmpty()) {
                polygonHelper.getDrawingPolygon(scaledCoords, drawingPolygon)
            }
        }
    }

    private fun updateEdges() {
        for (i in 0..3) {
            val edge = edges[i]
            edge.pointA = drawingPolygon[i]

            // pointFarA is the vertex before pointA and pointFarB the vertex after pointB. For i =
            // 0 that gives A = p0, B = p1, farA = p3 and farB = p2, so lineA and lineB run along
            // the two neighbouring edges.
            edge.pointB = drawingPolygon[(i + 1) % 4]
            edge.pointFarA = drawingPolygon[(i + 3) % 4]
            edge.pointFarB = drawingPolygon[(i + 2) % 4]
        }
    }

    // Copies both line lists, stores them denormalized and as helper lines, then rebuilds the edges.
    fun setLines(horizontalLines: List<Line2D>, verticalLines: List<Line2D>) {
        val convertedHorizontal: MutableList<Line2D> =
            ArrayList(horizontalLines.size)
        for (line in horizontalLines) {
            val (pt1, pt2) = line
            convertedHorizontal.add(
                Line2D(
                    PointF(
                        pt1.x,
                        pt1.y
                    ), PointF(pt2.x, pt2.y)
                )
            )
        }

        this.horizontalLines.clear()
        this.horizontalLines.addAll(polygonHelper.denormalizeLines(convertedHorizontal))

        // helper lines used to find the line nearest to a point
        horizontalLineHelpers.clear()
        for (line in convertedHorizontal) {
            horizontalLineHelpers.add(
                PolygonViewHelper.Line()
                    .apply {
                        calculateLine(line.start, line.end)
                    }
            )
        }

        // vertical lines
        val convertedVertical: MutableList<Line2D> =
            ArrayList(verticalLines.size)
        for (line in verticalLines) {
            val (pt1, pt2) = line
            convertedVertical.add(
                Line2D(
                    PointF(
                        pt1.x,
                        pt1.y
                    ), PointF(pt2.x, pt2.y)
                )
            )
        }

        this.verticalLines.clear()
        this.verticalLines.addAll(polygonHelper.denormalizeLines(convertedVertical))
        verticalLineHelpers.clear()
        for (line in convertedVertical) {
            verticalLineHelpers.add(
                PolygonViewHelper.Line()
                    .apply {
                        calculateLine(line.start, line.end)
                    }
            )
        }

        // Create the full edges list based on the new updated polygon
        createEdges()

        // Mark the edges which lie on detected lines
        updateEdgeDetection()

        // Schedule a redraw of the widget
        invalidate()
    }

    fun postLines(horizontalLines: List<Line2D>, verticalLines: List<Line2D>) {
        // View.post can be called from any thread, and the lines are then set on the UI thread.
        post {
            setLines(horizontalLines, verticalLines)
        }
    }

    private fun drawHandle(canvas: Canvas, point: PointF, bitmap: Bitmap?, rotation: Float) {
        val bmp = bitmap ?: return
        canvas.save()

        // Rotate the canvas if it will make the bitmap actually be rotated
        if (rotation != 0f) {
            canvas.rotate(rotation, point.x, point.y)
        }

        // Counter the scale of the view so the handle keeps its size, centered on the point
        val scale = 1 / scaleForRotation(this.rotation, 0f)
        canvas.scale(scale, scale, point.x, point.y)
        canvas.drawBitmap(
                bmp, point.x - (bmp.width shr 1),
                point.y - (bmp.height shr 1), anchorPaint
        )
        canvas.restore()
    }

    /**
     * Every time the view is rotated, content will get rotated and potentially cropped by the parent.
     * Here we pick the scale for the resulting rotation.
     */
    private fun scaleForRotation(previousRotation: Float, addedRotation: Float): Float {
        // 0 and 180 degrees use fitScaleX, and 90 and 270 use fitScaleY. Example: -90 gives
        // abs(-90) = 90, parity 1, so fitScaleY applies. Angles that are not multiples of 90 also
        // get fitScaleY.
        val targetRotation = abs((previousRotation + addedRotation) % 360)
        val parity = (targetRotation / 90f) % 2f

        return if (parity == 0f) fitScaleX else fitScaleY
    }

    /**
     * This function performs all actions needed to change current component rotation.
     * The current rotation is used as a base to compute the scale for the new rotation.
     *
     * @param degrees  rotation in degrees
     * @param animated whether the rotation is animated
     */
    private fun setRotationInternal(degrees: Float, animated: Boolean) {
        // Kotlin's % keeps the sign, so -450 gives -90.
        val newRotation = degrees % 360
        val addedRotation = newRotation - rotation
        val newScale = scaleForRotation(rotation, addedRotation)

        // Keep the rotation within a single turn
        currentRotation = newRotation
        rotationAnimator?.cancel()
        if (animated) {

            // Bring the current rotation back into a single turn before animating
            if (degrees >= 360) {
                // Moves the start angle back one turn so the animation takes the short way.
                // Example: from 270 a request of 360 animates -90 to 0 instead of 270 to 0. super
                // is used because the overridden setRotation would start another scaled rotation.
                super.setRotation(super.getRotation() - 360)
            }

            if (degrees <= -360) {
                super.setRotation(super.getRotation() + 360)
            }

            rotationAnimator = animate().rotation(newRotation)
                .scaleX(newScale)
                .scaleY(newScale)
                .setListener(object : OnceEndAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        rotationAnimator = null
                        magnifier?.setImageRotation(rotation)
                        animationEndListener?.onAnimationEnded()
                        invalidate()
                    }
                })

            rotationAnimator?.start()
        } else {
            magnifier?.setImageRotation(newRotation)
            scaleX = newScale
            scaleY = newScale
            invalidate()
            // super is needed here, since this class's setRotation calls back into
            // setRotationInternal.
            super.setRotation(newRotation)
        }
    }

    fun setRotationAnimated(rotation: Float) {
        setRotationInternal(rotation, true)
    }

    override fun setRotation(rotation: Float) {
        setRotationInternal(rotation, false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Handle bitmaps exist only while attached and are recycled on detach; drawHandle skips a
        // null bitmap.
        anchorDrawable?.let { anchorBitmap = BitmapUtils.drawableToBitmap(it) }
        edgeHandleDrawable?.let { edgeHandleBitmap = BitmapUtils.drawableToBitmap(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        anchorBitmap?.recycle()
        anchorBitmap = null
        edgeHandleBitmap?.recycle()
        edgeHandleBitmap = null
        // These two listeners must be set again after re-attaching.
        animationEndListener = null
        dragListener = null
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        // Catches a drawable whose intrinsic size changed since the last layout.
        checkDrawableChanged()

        if (scaledCoords.isNotEmpty()) {

            canvas.save()
            // Polygon points are relative to the displayed image, which starts at the centring
            // offsets.
            canvas.translate(offsetX, offsetY)

            for (edge in edges) {
                canvas.drawLine(
                    edge.pointA.x,
                    edge.pointA.y,
                    edge.pointB.x,
                    edge.pointB.y,
                    if (edge.isDetectedLine) {
                        detectedEdgePaint
                    } else {
                        edgePaint
                    }
                )
            }

            draggedPoint?.let {
                drawHandle(canvas, it, anchorBitmap, 0f)
                canvas.save()
                canvas.translate(-offsetX, -offsetY)

                if (magnifier != null) {
                    val zoomPoint = PointF(
                        it.x / (width - 2 * offsetX),
                        it.y / (height - 2 * offsetY)
                    )
                    magnifier!!.setZoomPoint(zoomPoint)
                }
                canvas.restore()
            } ?: run {
                // While an edge is dragged only its handle is drawn; otherwise every edge handle
                // and anchor is drawn.
                draggedEdge?.let {
                    drawHandle(canvas, it.handle, edgeHandleBitmap, it.angleInDegrees)
                } ?: run {
                    for (edge in edges) {
                        drawHandle(canvas, edge.handle, edgeHandleBitmap, edge.angleInDegrees)
                    }

                    for (point in drawingPolygon) {
                        drawHandle(canvas, point, anchorBitmap, 0f)
                    }
                }
            }

            canvas.restore()
        } // if there are any coordinates to work with
    }

    private fun findNearestLine(edge: PolygonViewHelper.Edge, point: PointF): Pair<Line2D?, Double> {
        var nearestLine: Line2D? = null
        var minDistance = Double.MAX_VALUE

        var scanIndex = 0

        val lines = if (edge.isHorizontal) horizontalLineHelpers else verticalLineHelpers

        val denormalizedLines = if (edge.isHorizontal) horizontalLines else verticalLines

        for (line in lines) {
            val i = scanIndex++

            val distance = line.getDistanceToPoint(point)

            if (distance < minDistance) {
                // The helper lines and the denormalized lines are filled in the same order in
                // setLines, so index i refers to the same line in both. With no lines, the result
                // is null and Double.MAX_VALUE.
                nearestLine = denormalizedLines[i]
                minDistance = distance
            }
        }

        return Pair(nearestLine, minDistance)
    }

    private fun getHandleRect(point: PointF): Rect {
        val halfSize = (handleSize / 2).toFloat()
        return Rect(
            (point.x - halfSize + offsetX).toInt().coerceIn(0, width),
            (point.y - halfSize + offsetY).toInt().coerceIn(0, height),
            (point.x + halfSize + offsetX).toInt().coerceIn(0, width),
            (point.y + halfSize + offsetY).toInt().coerceIn(0, height)
        )
    }

    private fun updateExclusionRects() {
        if (Build.VERSION.SDK_INT >= 29) {
            // Requires API 29. Each call replaces the whole list, which is refreshed on polygon
            // set and touch release, not during moves.
            setSystemGestureExclusionRects(
                        // Anchor points and the handles of the side edges are excluded from system gestures
                        drawingPolygon.map { getHandleRect(it) } +
                        edges.filter { !it.isHorizontal }.map { edge -> getHandleRect(edge.handle) }
            )
        } //exclusion rects update
    }

    /**
     * Keeps the point inside the displayed image. Example: a width of 1000 with offsetX 150 allows
     * x from 0 to 700.
     */
    private fun clampToView(point: PointF) {
        point.set(
            point.x.coerceIn(0f, width.toFloat() - 2 * offsetX),
            point.y.coerceIn(0f, height.toFloat() - 2 * offsetY)
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Still returns true, so touches do not pass through to views below.
        if (!pointsDraggable) {
            // Consume the event without editing the polygon
            return true
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                var hit = false

                // half of the handle size to simplify boundary checks
                val hs = handleSize shr 1

                // touchRect is in polygon coordinates, the offsets are subtracted, and it is
                // handleSize wide around the finger.
                touchRect.set(
                    event.x - offsetX - hs,
                    event.y - offsetY - hs,
                    event.x - offsetX + hs,
                    event.y - offsetY + hs
                )

                // anchor points first, then draggable edges
                for (point in drawingPolygon) {
                    if (touchRect.contains(point.x, point.y)) {
                        draggedPoint = point
                        hit = true
                        break
                    }
                }

                if (!hit) {
                    for (edge in edges) {
                        val handle = edge.handle
                        if (touchRect.contains(handle.x, handle.y)) {
                            hit = true
                            draggedEdge = edge
                            edge.prevX = event.x
                            edge.prevY = event.y

                            // Prepare the lines of the adjacent edges
                            edge.lineA.calculateLine(edge.pointA, edge.pointFarA)
                            edge.lineB.calculateLine(edge.pointB, edge.pointFarB)

                            // Start tracking the position of the dragged handle
                            tempPoint.set(handle)
                            break
                        }
                    } // for edges
                } // if no anchor point was hit

                if (hit) {
                    invalidate()
                    dragStateListener?.onDragStateChanged(true)
                }

                // Returning false on a miss means no further events of this gesture reach this
                // view.
                return hit
            }

            MotionEvent.ACTION_MOVE -> {
                draggedPoint?.let {
                    it.set(event.x - offsetX, event.y - offsetY)
                    clampToView(it)
                    updatePolygon()
                    invalidate()
                } ?: run {
                    draggedEdge?.let { edge ->
                        tempPoint.offset(event.x - edge.prevX, event.y - edge.prevY)

                        // Back up the edge to restore it if an intersection can't be computed
                        oldEdgeA.set(edge.pointA)
                        oldEdgeB.set(edge.pointB)

                        // The edge snaps to the nearest detected line if it is close enough
                        val (line, distance) = findNearestLine(edge, tempPoint)
                        val bestLine = line?.takeIf { distance < snapDistance }

                        if (bestLine != null) {
                            edge.pointA.set(bestLine.start)
                            edge.pointB.set(bestLine.end)

                            edge.isDetectedLine = true
                        } else {
                            edge.isDetectedLine = false
                            val edgeHandlePos = edge.handle

                            // Calculate the amount of movement for the edge handle, the coordinates of remaining points should be updated relative to this
                            val handleDeltaX = tempPoint.x - edgeHandlePos.x
                            val handleDeltaY = tempPoint.y - edgeHandlePos.y

                            edge.pointA.offset(handleDeltaX, handleDeltaY)
                            edge.pointB.offset(handleDeltaX, handleDeltaY)
                        }

                        // The moved edge is cut with the neighbouring edge lines prepared on
                        // ACTION_DOWN, so its ends slide along the adjacent edges. Parallel lines
                        // give NaN, and the edge is then put back to its state before this move.
                        edge.edgeLine.calculateLine(edge.pointA, edge.pointB)
                        val newPointA = edge.edgeLine.getIntersectionPoint(edge.lineA)

                        if (newPointA.x.isNaN() || newPointA.y.isNaN()) {
                            restoreEdge()
                            return false
                        } else {
                            edge.pointA.set(newPointA)
                        }

                        val newPointB = edge.edgeLine.getIntersectionPoint(edge.lineB)
                        if (newPointB.x.isNaN() || newPointB.y.isNaN()) {
                            restoreEdge()
                            return false
                        } else {
                            edge.pointB.set(newPointB)
                        }

                        // Clamping runs after the intersection, so a clamped end can leave the
                        // adjacent edge line.
                        clampToView(edge.pointA)
                        clampToView(edge.pointB)

                        edge.prevX = event.x
                        edge.prevY = event.y

                        invalidate()
                    } // if dragging an edge
                } // if dragging an anchor point

                updateFullPolygonSelected()

                return true
            } // ACTION_MOVE

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                draggedPoint = null
                draggedEdge = null

                magnifier?.clearZoomPoint()
                dragStateListener?.onDragStateChanged(false)
                updateExclusionRects()
                invalidate()

                return true
            }
        }

        // Actions not handled above, such as extra pointers, go to the default handling.
        return super.onTouchEvent(event)
    }

    private fun updatePolygon() {
        updateCenter()
        // Edges hold references to the drawingPolygon points, so a moved point is already seen by
        // its edges. The edges are rewired only when the point order changed.
        if (syncAnchorPoints()) {
            updateEdges()
        }
    }

    // Recalculate center of geometry
    private fun updateCenter() {
        var x = 0f
        var y = 0f
        for (i in 0..3) {
            x += drawingPolygon.get(i).x
            y += drawingPolygon.get(i).y
        }
        // Plain mean of the four points, used as the pivot for angular sorting.
        centerX = x / 4f
        centerY = y / 4f
    }

    // Creates the edges connecting the points of the drawing polygon
    private fun createEdges() {
        edges.clear()
        val size = drawingPolygon.size
        for (i in 0 until size) {
            val edge = PolygonViewHelper.Edge()
            edge.pointA = drawingPolygon[i]

            edge.pointB = drawingPolygon[(i + 1) % 4]
            edge.pointFarA = drawingPolygon[(i + 3) % 4]
            edge.pointFarB = drawingPolygon[(i + 2) % 4]

            edges.add(edge)
        }
    }

    /**
     * Sorts the points of the drawing polygon by their angle around the center.
     * Returns true if the order of the points has changed.
     */
    private fun syncAnchorPoints(): Boolean {
        // Refills drawingPolygon with the same PointF objects in angular order. draggedPoint
        // therefore still refers to the dragged anchor after a reorder. Exactly four removes empty
        // the queue again for the next call.
        sortQueue.addAll(drawingPolygon)
        var changedOrder = false

        for (i in 0..3) {
            val point = sortQueue.remove()
            if (point != drawingPolygon[i]) {
                changedOrder = true
            }
            drawingPolygon[i] = point
        }

        return changedOrder
    }

    /**
     * Fits the rect bmp into the view's padded area after turning it by `degrees` around its
     * centre, and returns the smaller axis scale so the whole image stays visible. mapRect writes
     * the rotated bounds back into bmp, so the 0-degree call in recalculateLayout must come before
     * the 90-degree call that shares the same rect.
     */
    private fun calculateFitScale(view: View, degrees: Float, bmp: RectF): Float {
        val width = if (view.width != 0) view.width else view.measuredWidth
        val height = if (view.height != 0) view.height else view.measuredHeight

        val viewportRect = RectF(0f, 0f, (width - view.paddingLeft - view.paddingRight).toFloat(), (height - view.paddingBottom - view.paddingTop).toFloat())

        with (Matrix()) {
            setRotate(degrees, bmp.centerX(), bmp.centerY())
            mapRect(bmp)
            reset()
            setRectToRect(bmp, viewportRect, Matrix.ScaleToFit.FILL)

            val matrixValues = FloatArray(9)
            getValues(matrixValues)

            return min(matrixValues[Matrix.MSCALE_X], matrixValues[Matrix.MSCALE_Y])
        }
    }

    fun setAnchorPointsColor(color: Int) {
        anchorPaint.colorFilter =
            PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)
    }

    fun setEdgeColor(color: Int) {
        edgePaint.color = color
    }

    fun setEdgeColorOnLine(color: Int) {
        detectedEdgePaint.color = color
    }

    /**
     * Applies on the next draw pass, like the colour setters.
     */
    fun setEdgeWidth(width: Float) {
        edgeWidth = width
        edgePaint.strokeWidth = width
        detectedEdgePaint.strokeWidth = edgeWidth
    }

    private fun updateFullPolygonSelected() {
        val fullPolygon = PolygonHelper.getFullPolygon()
        // Every full-polygon corner must match some polygon point within 0.01 on both axes. The
        // listener fires only when the result changes.
        val newIsFullPolygonSelected = fullPolygon.all { fullPolygonPoint ->
            polygon.any {
                Math.abs(fullPolygonPoint.x - it.x) < 0.01 &&
                Math.abs(fullPolygonPoint.y - it.y) < 0.01
            }
        }
        if (fullPolygonSelected != newIsFullPolygonSelected) {
            dragListener?.onFullPolygonSelectedChanged(newIsFullPolygonSelected)
            fullPolygonSelected = newIsFullPolygonSelected
        }
    }

    // Restores the dragged edge to its position before the last move
    private fun restoreEdge() {
        draggedEdge?.let {
            it.pointA.set(oldEdgeA)
            it.pointB.set(oldEdgeB)
            it.edgeLine.calculateLine(it.pointA, it.pointB)
        }
    }

    // Marks each edge whose handle is close enough to a detected line
    fun updateEdgeDetection() {
        for (edge in edges) {
            val nearestLine = findNearestLine(edge, edge.handle)
            // Uses the handle position and the same snapDistance threshold as dragging.
            edge.isDetectedLine = nearestLine.first != null && nearestLine.second < snapDistance
        }
    }
}
