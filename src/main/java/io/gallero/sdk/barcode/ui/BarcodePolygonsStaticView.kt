package io.gallero.sdk.barcode.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt

import io.gallero.sdk.barcode.BarcodeCounterFrameHandler
import io.gallero.sdk.barcode.R
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.ui.BasePolygonView
import io.gallero.sdk.util.view.PolygonViewHelper

/**
 * A view that shows the polygon around scanned barcodes.
 */
@Suppress("LeakingThis")
class BarcodePolygonsStaticView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), BasePolygonView {

    companion object {

        /**
         * Multiplier applied to the alpha of fill colours.
         */
        private const val ALPHA = 0.2
        /**
         * Blur radius passed to setShadowLayer for unfilled outlines.
         */
        private const val SHADOW_RADIUS = 35.0f
    }

    /**
     * Delegate to define whether a barcode is accepted or not.
     */
    var barcodeAcceptanceDelegate: BarcodeAcceptanceDelegate? = null

    /**
     * Delegate to define the style of the polygon drawn for a barcode.
     */
    var barcodeAppearanceDelegate: BarcodeAppearanceDelegate? = null

    private var frameWidth = 0
    private var frameHeight = 0

    // Style of the polygon.
    private var polygonStyle: BarcodePolygonStyle

    // Polygon points to be drawn on the screen.
    private var items: List<BarcodePolygonItem> = emptyList()

    private var orientation = 0

    // As we draw a view for each barcode item, we keep track of all views for efficiency.
    private val itemViews: MutableList<View> = arrayListOf()

    // Helper to handle the requested polygon orientation.
    private val polygonHelper = PolygonViewHelper()

    private var previewRect: Rect = Rect()

    var barcodeItemViewFactory: BarcodeItemViewFactory? = null
    var barcodeItemViewBinder: BarcodeItemViewBinder? = null
    var barcodeItemViewPositionHandler: BarcodeItemViewPositionHandler? = null

    /**
     * Style for the polygons that should be drawn.
     *
     * @param drawPolygon Whether to draw polygons at all.
     * @param useFill Whether a polygon should be filled for an accepted barcode.
     * @param useFillDeclined Whether a polygon should be filled for a declined barcode.
     * @param cornerRadius The corner radius of the polygon in pixel.
     * @param strokeWidth The stroke width for the polygon in pixel.
     * @param strokeColor The stroke color for the polygon for accepted barcodes. Should be fully opaque.
     * @param strokeDeclinedColor The stroke color for the polygon for declined barcodes. Should be fully opaque.
     * @param fillColor The fill color for the polygon for accepted barcodes.
     * @param fillDeclinedColor The fill color for the polygon for declined barcodes.
     * @param shouldDrawShadows Whether shadows should be drawn for the polygons that are not filled.
     */
    @Suppress("LongParameterList")
    data class BarcodePolygonStyle(
        var drawPolygon: Boolean,
        val useFill: Boolean,
        val useFillDeclined: Boolean,
        val cornerRadius: Float,
        val strokeWidth: Float,
        @ColorInt val strokeColor: Int,
        @ColorInt val strokeDeclinedColor: Int,
        @ColorInt val fillColor: Int,
        @ColorInt val fillDeclinedColor: Int,
        val shouldDrawShadows: Boolean
    )

    fun interface BarcodeAppearanceDelegate {
        fun resolveStyle(style: BarcodePolygonStyle, barcodeItem: BarcodeItem): BarcodePolygonStyle
    }

    /**
     * Delegate to determine if a barcode is accepted.
     */
    fun interface BarcodeAcceptanceDelegate {
        /**
         * Called for every item to determine whether it is currently accepted or declined.
         *
         * @param barcodeItem the [BarcodeItem] to determine the accepted state for.
         * @return If the item should be accepted or not.
         */
        fun accepts(barcodeItem: BarcodeItem): Boolean
    }

    // Polygon that should be drawn around a barcode.
    class BarcodePolygonItem(val barcodeItem: BarcodeItem, var style: BarcodePolygonStyle) {
        var points: List<PointF> = arrayListOf()
        var path: Path = Path()
        /**
         * Starts as the unit square, four x,y pairs, until onBarcodeResult overwrites it.
         */
        var pathPoints = floatArrayOf(0.0f, 0.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f)

        // Paints for the fill and the outline of accepted and declined barcodes.
        val fillPaint: Paint = Paint()
        val declinedStrokePaint: Paint = Paint()
        val declinedFillPaint: Paint = Paint()
        val strokePaint: Paint = Paint()

        /**
         * Read by onDraw to pick between the accepted and declined paints.
         */
        var accepted: Boolean = false

        // Item view on the screen for the barcode (optional).
        var itemView: View? = null
    }

    /**
     * Used to create the view for an item.
     */
    fun interface BarcodeItemViewFactory {
        /**
         * Creates a new item view.
         * The view will be added with [FrameLayout.LayoutParams]
         * of `width: wrap_content` and `height: wrap_content`.
         * You can manipulate the view in its [BarcodeItemViewPositionHandler],
         * e.g. to set `LayoutParams` or padding or something else.
         *
         * @return The view representing the item, or `null` if the item does not require a view.
         */
        fun createView(): View?
    }

    /**
     * Used to bind a view to an item. Called for every `BarcodeItem` that has a `View`.
     */
    fun interface BarcodeItemViewBinder {
        /**
         * Used to bind a [BarcodeItem] to its view.
         * Use this to set text, images, etc.
         *
         * @param view The view to bind.
         * @param barcodeItem The barcode item to bind to the view.
         * @param accepted If the item is accepted.
         */
        fun bindItemView(view: View, barcodeItem: BarcodeItem, accepted: Boolean)
    }

    /**
     * Used to reposition the view for an item on screen
     * based on the polygon of the barcode.
     * The default implementation will reposition the view to
     * be exactly on the center point of the polygon's bounding box.
     * Called only if the view is set to non-null.
     */
    fun interface BarcodeItemViewPositionHandler {

        /**
         * Position the view.
         * The view has [FrameLayout.LayoutParams] with `width: wrap_content` and `height: wrap_content`.
         *
         * @param view The view to position.
         * @param pathPoints The polygon in view coordinates.
         * @param boundingBox The bounding box that builds around the polygon.
         */
        fun positionItemView(view: View, pathPoints: List<PointF>, boundingBox: RectF)
    }

    /**
     * Converts each barcode's result points into fractions of the camera frame, then maps them to
     * view coordinates through polygonHelper. Results are ignored until handleFrame has reported a
     * non-zero frame size, which also keeps the divisions below from dividing by zero. It always
     * returns false.
     */
    private fun onBarcodeResult(result: FrameHandlerResult<*, *>): Boolean {
        if (frameWidth != 0 && frameHeight != 0 && result is FrameHandlerResult.Success<*>) {
            polygonHelper.setRotation(orientation)

            val scanningResult = result.value as BarcodeScanningResult?

            val barcodeItems = scanningResult?.barcodeItems

            // A missing result or missing item list clears every polygon, so stale outlines
            // disappear.
            items = if (scanningResult != null && barcodeItems != null) {
                barcodeItems.map { barcodeItem ->
                    BarcodePolygonItem(barcodeItem, polygonStyle).also { polygonItem ->

                        val points = barcodeItem.resultPoints
                        val polygonPoints: MutableList<PointF> = arrayListOf()
                        points.forEach { point ->
                            val left = if (orientation == 0) previewRect.top else previewRect.left
                            val top = if (orientation == 0) previewRect.left else previewRect.top
                            // The finder rect offsets are swapped by orientation. At 0, x gets
                            // previewRect.left and y gets previewRect.top; otherwise x gets top
                            // and y gets left. Example at 0: frameWidth 1000, left 100, point.x
                            // 400 gives (400 + 100) / 1000 = 0.5.
                            val widthProportion = (point.x + top) / frameWidth
                            val heightProportion = (point.y + left) / frameHeight
                            val polygonPoint = PointF(widthProportion, heightProportion)
                            polygonPoints.add(polygonPoint)
                        }
                        polygonItem.apply { this.points = polygonPoints }
                        // This overwrites the item's pathPoints with view coordinates, using the
                        // rotation set above and the layout from onSizeChanged.
                        polygonHelper.polygonToPoints(polygonPoints, polygonItem.pathPoints)
                    }
                }
            } else {
                emptyList()
            }
            // items is replaced here, but views are only added, removed and bound inside the
            // posted block, because post runs it on the UI thread.
            post { postUpdateItems() }
        }
        return false
    }

    private fun postUpdateItems() {
        // On the UI thread:
        updateItems()
    }

    private fun createItemView(): View? {
        return barcodeItemViewFactory?.createView()
    }

    /**
     * Defaults are set first so that init can replace polygonStyle with values read from the XML
     * attributes.
     */
    init {
        this.barcodeItemViewFactory = BarcodeItemViewFactory { null }
        this.barcodeItemViewBinder = BarcodeItemViewBinder { _, _, _ -> }
        this.barcodeItemViewPositionHandler =
            BarcodeItemViewPositionHandler { view, _, boundingBox ->
                view.x = boundingBox.centerX() - view.measuredWidth / 2
                view.y = boundingBox.centerY() - view.measuredHeight / 2
            }
        polygonStyle = BarcodePolygonStyle(
            true,
            true,
            true,
            0.0f,
            2.0f,
            -0x1,
            -0x1000000,
            -0x1,
            -0x1000000,
            true
        )
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // ViewGroups skip onDraw unless this flag is cleared, and the polygons are drawn in
        // onDraw.
        setWillNotDraw(false)
        if (attrs != null) {
            readStyleAttributes(context, attrs)
        }
    }

    private fun applyFillPaint(paint: Paint, polygonStyle: BarcodePolygonStyle) {
        val newColor = polygonStyle.fillColor
        // Infix and and shr have the same precedence and group left to right, so this is (color
        // and mask) shr 16. Example: 0xFF336699 gives red 0x33.
        val red = newColor and 0x00FF0000 shr 16
        val green = newColor and 0x0000FF00 shr 8
        val blue = newColor and 0x000000FF
        // The fill keeps only a fifth of the configured alpha. Example: alpha 255 becomes (255 *
        // 0.2).toInt() = 51.
        val alpha = ((newColor shr 24 and 0xFF) * ALPHA).toInt()
        val color = Color.argb(alpha, red, green, blue)
        paint.color = color
        paint.pathEffect = CornerPathEffect(polygonStyle.cornerRadius)
        paint.style = Paint.Style.FILL
    }

    private fun applyDeclinedFillPaint(paint: Paint, polygonStyle: BarcodePolygonStyle) {
        val newColor = polygonStyle.fillDeclinedColor
        val red = newColor and 0x00FF0000 shr 16
        val green = newColor and 0x0000FF00 shr 8
        val blue = newColor and 0x000000FF
        val alpha = ((newColor shr 24 and 0xFF) * ALPHA).toInt()
        val color = Color.argb(alpha, red, green, blue)
        paint.color = color
        paint.pathEffect = CornerPathEffect(polygonStyle.cornerRadius)
        paint.style = Paint.Style.FILL
    }

    private fun applyStrokePaint(paint: Paint, polygonStyle: BarcodePolygonStyle) {
        paint.color = polygonStyle.strokeColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = polygonStyle.strokeWidth
        paint.isAntiAlias = true
        paint.pathEffect = CornerPathEffect(polygonStyle.cornerRadius)
        paint.strokeCap = Paint.Cap.SQUARE
    }

    private fun applyDeclinedStrokePaint(paint: Paint, polygonStyle: BarcodePolygonStyle) {
        paint.color = polygonStyle.strokeDeclinedColor
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = polygonStyle.strokeWidth
        paint.isAntiAlias = true
        paint.pathEffect = CornerPathEffect(polygonStyle.cornerRadius)
        paint.strokeCap = Paint.Cap.SQUARE
    }

    /**
     * A shadow is only drawn under an outline whose polygon is not filled. Otherwise any earlier
     * shadow is cleared, because paints are reused across updates.
     */
    private fun applyShadow(shouldDrawShadows: Boolean, paint: Paint, fill: Boolean) {
        if (!fill && shouldDrawShadows) {
            paint.setShadowLayer(SHADOW_RADIUS, 0f, 0f, Color.BLACK)
        } else {
            paint.clearShadowLayer()
        }
    }

    private fun positionItemView(view: View, boundingBox: RectF, pathPoints: List<PointF>) {
        // Set the view to the correct position on screen.
        view.x = boundingBox.centerX() - view.measuredWidth / 2
        view.y = boundingBox.centerY() - view.measuredHeight / 2

        // Let the handler adapt positioning and update accordingly.
        barcodeItemViewPositionHandler?.positionItemView(view, pathPoints, boundingBox)
    }

    /**
     * Every call detaches all item views and re-attaches them by index, so itemViews[i] serves
     * items[i]. The list only grows, and views are reused between frames.
     */
    private fun updateItems() {
        // Remove all old item views that might still exist currently on the screen.
        itemViews.forEach { itemView ->
            itemView?.let { view ->
                if (indexOfChild(view) != -1) {
                    removeView(view)
                }
            }
        }

        // Create item view(s), if a new item should be added.
        if (itemViews.size < items.size) {
            val viewsToAdd = items.size - itemViews.size
            if (viewsToAdd >= 0) {
                for (i in 0..viewsToAdd) {
                    val view = createItemView()

                    view?.let {
                        itemViews.add(it)
                    }
                }
            }
        }

        // Add view(s) of the item(s) to the view tree, the view for each existing new item.
        for ((i, polygonItem) in items.withIndex()) {
            // An item gets no view when the factory returned null, and its itemView stays null.
            val view = itemViews.getOrNull(i)

            view?.let {
                // Add a default `FrameLayout` layout.
                addView(
                    view,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                )

                // Make sure to set the view as the new view for the item.
                polygonItem.itemView = view
            }
        }

        // Make sure every item has updated paint values.
        items.forEachIndexed { i, polygonItem ->
            var resolvedStyle = polygonStyle

            // The delegate always receives the base polygonStyle, not the style this item resolved
            // last time.
            barcodeAppearanceDelegate?.let {
                resolvedStyle = it.resolveStyle(polygonStyle, polygonItem.barcodeItem)
            }

            polygonItem.style = resolvedStyle

            // Paints are only refreshed when drawPolygon is true. onDraw skips such items, so
            // stale paints are never used.
            if (polygonItem.style.drawPolygon) {
                // Apply the power of paint!
                applyStrokePaint(polygonItem.strokePaint, polygonItem.style)
                applyDeclinedStrokePaint(polygonItem.declinedStrokePaint, polygonItem.style)
                applyFillPaint(polygonItem.fillPaint, polygonItem.style)
                applyDeclinedFillPaint(polygonItem.declinedFillPaint, polygonItem.style)
                applyShadow(
                    polygonItem.style.shouldDrawShadows,
                    polygonItem.strokePaint,
                    polygonItem.style.useFill
                )
                applyShadow(
                    polygonItem.style.shouldDrawShadows,
                    polygonItem.declinedStrokePaint,
                    polygonItem.style.useFillDeclined
                )
            }

            // Update the coordinates.
            updatePath(polygonItem)

            // Acceptance is only evaluated while a binder is set. Without a binder, or without an
            // acceptance delegate, accepted stays false and the declined paints are used.
            barcodeItemViewBinder?.let { binder ->
                val isAccepted = barcodeAcceptanceDelegate?.accepts(polygonItem.barcodeItem) ?: false
                polygonItem.accepted = isAccepted
                polygonItem.itemView?.let { view ->
                    binder.bindItemView(view, polygonItem.barcodeItem, isAccepted)
                }
            }

        }
        // postInvalidate is skipped while the view is not visible.
        if (visibility == View.VISIBLE) {
            postInvalidate()
        }
    }

    /**
     * Builds a closed path from the x,y pairs in pathPoints. The array needs an even length and at
     * least one pair.
     */
    private fun updatePath(item: BarcodePolygonItem) {
        val path = item.path
        val pathPoints = item.pathPoints
        path.rewind()
        val polygonPoints: MutableList<PointF> = arrayListOf()
        path.moveTo(pathPoints[0], pathPoints[1])
        var i = 2
        while (i < pathPoints.size) {
            polygonPoints.add(PointF(pathPoints[i], pathPoints[i + 1]))
            path.lineTo(pathPoints[i], pathPoints[i + 1])
            i = i + 2
        }
        polygonPoints.add(0, PointF(pathPoints[0], pathPoints[1]))
        path.close()

        val dst = RectF()
        path.computeBounds(dst, true)

        // dst is captured by the posted block, so the view is positioned against this update's
        // bounding box.
        item.itemView?.let { view ->
            view.post {
                // Position the view according to the new bounding box of the polygon.
                positionItemView(view, dst, polygonPoints)
            }
        }
    }

    private fun readStyleAttributes(context: Context, attrs: AttributeSet?) {
        // The typed array is recycled in finally, even when reading an attribute throws.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.cameraViewAttributes)

        try {
            // A transparent fill colour, which is also the default, means filling is turned off.
            // An explicitly transparent fill therefore cannot be requested.
            val fillColorAttr = typedArray.getColor(R.styleable.secondIndex, Color.TRANSPARENT)
            val useFill = fillColorAttr != Color.TRANSPARENT

            val defaultStrokeColor = Color.WHITE
            val strokeColorAttr =
                typedArray.getColor(R.styleable.fifthIndex, defaultStrokeColor)

            val cornerRadius = typedArray.getDimension(
                R.styleable.fourthIndex,
                resources.getDimension(io.gallero.sdk.base.R.dimen.polygon_corner_radius)
            )

            val fillDeclinedColorAttr = typedArray.getColor(R.styleable.thirdIndex, Color.TRANSPARENT)
            val useFillDeclined = fillDeclinedColorAttr != Color.TRANSPARENT

            val defaultStrokeDeclinedColor = Color.GREEN
            val strokeDeclinedColorAttr =
                typedArray.getColor(R.styleable.sixthIndex, defaultStrokeDeclinedColor)

            val strokeWidth = typedArray.getDimension(
                R.styleable.seventhIndex,
                resources.getDimension(io.gallero.sdk.base.R.dimen.polygon_stroke_width)
            )

            val shouldDrawShadows = typedArray.getBoolean(R.styleable.firstIndex, false)

            // drawPolygon is always true when the style comes from XML attributes.
            polygonStyle = BarcodePolygonStyle(
                true,
                useFill,
                useFillDeclined,
                cornerRadius,
                strokeWidth,
                strokeColorAttr,
                strokeDeclinedColorAttr,
                fillColorAttr,
                fillDeclinedColorAttr,
                shouldDrawShadows
            )
        } finally {
            typedArray.recycle()
        }
    }

    // region FrameHandler
    val frameHandler: FrameHandler = object : FrameHandler() {
        // Stores the geometry used by the next barcode result. A missing finder rect becomes an
        // empty Rect, which means zero offsets. It always returns false.
        override fun handleFrame(previewFrame: FrameHandler.Frame): Boolean {
            frameWidth = previewFrame.width
            frameHeight = previewFrame.height
            orientation = previewFrame.frameOrientation
            previewRect = previewFrame.finderRect ?: Rect()
            return false
        }
    }

    val barcodesResultHandler: BarcodeCounterFrameHandler.ResultHandler =
        BarcodeCounterFrameHandler.ResultHandler { onBarcodeResult(it) }
    // endregion

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        items.forEach { item ->
            val path = item.path
            if (item.style.drawPolygon) {
                // The fill is drawn before the outline, so the stroke stays on top.
                val paint = when {
                    !item.accepted -> {
                        if (item.style.useFillDeclined) {
                            canvas.drawPath(path, item.declinedFillPaint)
                        }
                        item.declinedStrokePaint
                    }
                    else -> {
                        if (item.style.useFill) {
                            canvas.drawPath(path, item.fillPaint)
                        }
                        item.strokePaint
                    }
                }
                canvas.drawPath(path, paint)
            }
        }
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // The helper maps frame fractions to this view's size, so polygons computed before the
        // first layout use whatever layout the helper had.
        polygonHelper.setLayout(0, 0, width, height)
    }
}
