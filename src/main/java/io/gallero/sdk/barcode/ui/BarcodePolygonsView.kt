/*
 * Draws animated outline polygons and clickable label views over a camera preview for barcodes
 * reported by a barcode detector. The frame handler records each preview frame's size, rotation
 * and finder rectangle, and the result handler uses them to map detected corner points into
 * normalized coordinates. Detected items are kept for a short expiry window in trackBarcodes, and
 * updateBarcodes turns them into BarcodeElement objects. Each element gets resolved styles, a
 * pooled label view and spring animations that ease its eight corner coordinates toward each new
 * target. While the view is attached, a repeating ValueAnimator rebuilds every element's path and
 * repositions its label on each animation frame, and onDraw strokes and fills those paths.
 */
package io.gallero.sdk.barcode.ui

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import io.gallero.sdk.barcode.BarcodeDetectorFrameHandler
import io.gallero.sdk.barcode.R
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.camera.FrameHandler
import io.gallero.sdk.camera.FrameHandlerResult
import io.gallero.sdk.ui.BasePolygonView
import io.gallero.sdk.util.view.PolygonViewHelper

import kotlinx.coroutines.launch

/**
 * The Polygons View implementation that is used by Barcodes scanning operation
 */
class BarcodePolygonsView(
    context: Context, attrs: AttributeSet?,
) : FrameLayout(context, attrs), BasePolygonView {

    /**
     * Rotation, size and finder rectangle of the latest preview frame, written by frameHandler and
     * read by mapPoints; a width or height of 0 means no frame has arrived yet.
     */
    private var rotationDegrees: Int = 0
    private var frameWidth: Int = 0
    private var frameHeight: Int = 0
    /**
     * Created in onAttachedToWindow and cancelled in onDetachedFromWindow; it drives the per-frame
     * path rebuild and redraw.
     */
    private var refreshAnimator: ValueAnimator? = null
    var polygonValueClickListener: PolygonValueClickListener? = null
    var barcodeHighlightDelegate: BarcodeHighlightDelegate? = null
    /**
     * Elements currently shown, in the same order as the items passed to updateBarcodes; onDraw
     * and touch handling iterate this list.
     */
    private var elements: List<BarcodeElement> = emptyList()
    /**
     * Pool of label views reused by index across updates, so element N takes the view at slot N; a
     * null slot means the factory returned no view.
     */
    private var itemViews: MutableList<View?> = mutableListOf()

    /**
     * Orders by format first and then by display text, so the sorted map below treats two items
     * with equal format and display text as a single key.
     */
    private val defaultItemComparator = Comparator<BarcodeItem> { o1: BarcodeItem?, o2: BarcodeItem? ->
        val compareResult = o1!!.format.compareTo(o2!!.format)
        if (compareResult == 0) {
            o1.displayText.compareTo(o2.displayText)
        } else {
            compareResult
        }
    }
    /**
     * Maps each tracked item to the wall-clock time in milliseconds after which it is dropped if
     * not seen again.
     */
    private var itemExpiries: MutableMap<BarcodeItem, Long> =
        sortedMapOf(defaultItemComparator)

    /**
     * Defaults used when no styled attributes are given; readStyleAttributes replaces both styles
     * when attributes exist.
     */
    private var polygonStyle: BarcodePolygonStyle =
        BarcodePolygonStyle(true, true, true, 0f, 2f, Color.WHITE, Color.BLACK, Color.WHITE, Color.BLACK, true)
    private var textStyle: BarcodeTextViewStyle =
        BarcodeTextViewStyle(Color.WHITE, Color.BLACK, Color.BLACK, Color.WHITE, BarcodeOverlayTextFormat.CODE_AND_TYPE)

    private val polygonHelper = PolygonViewHelper()
    /**
     * Finder rectangle in frame pixels, or an empty Rect when the frame has none, in which case
     * mapPoints adds no offset.
     */
    private var previewRect = Rect()

    /**
     * The default delegate returns the view-wide styles unchanged for every item.
     */
    var barcodeAppearanceDelegate: BarcodeAppearanceDelegate = object : BarcodeAppearanceDelegate {
        override fun resolveTextStyle(
            defaultStyle: BarcodeTextViewStyle, barcodeItem: BarcodeItem,
        ) = defaultStyle

        override fun resolvePolygonStyle(
            defaultStyle: BarcodePolygonStyle, barcodeItem: BarcodeItem,
        ) = defaultStyle
    }

    /**
     * The default factory builds a width-limited Button whose text ends in an ellipsis when too
     * long and which shows a trailing icon tinted to the text color; the colors come from
     * textStyle as it stands when the view is created.
     */
    var barcodeItemViewFactory: BarcodeItemViewFactory? = object : BarcodeItemViewFactory {
        override fun createView(): View {
            return Button(context).apply {
                maxWidth = resources.getDimension(R.dimen.sizeResource).toInt()
                ellipsize = TextUtils.TruncateAt.END
                backgroundTintList = ColorStateList.valueOf(textStyle.textContainerColor)
                val drawable = AppCompatResources.getDrawable(context, R.drawable.secondDrawableResource)
                drawable?.setTint(textStyle.textColor)
                setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                setTextColor(textStyle.textColor)
            }
        }
    }

    /**
     * Wraps the factory result with a click listener that finds the element currently owning this
     * view, so a pooled view reports whichever barcode it is bound to at click time.
     */
    private fun createClickableView(): View? =
        barcodeItemViewFactory?.createView()?.apply {
            setOnClickListener {
                handleItemClick(this, it)
            }
        }

    /**
     * The default binder only styles TextView instances, which include the Button from the default
     * factory; NONE hides the label, CODE shows one line and CODE_AND_TYPE shows two.
     */
    var barcodeItemViewBinder: BarcodeItemViewBinder? = object : BarcodeItemViewBinder {
        override fun bindElement(barcodeElement: BarcodeElement) {
            barcodeElement.view?.apply {
                val textStyle = barcodeElement.textStyle
                if (this is TextView) {
                    visibility = if (textStyle.textFormat == BarcodeOverlayTextFormat.NONE) View.GONE else View.VISIBLE
                    maxLines = if (textStyle.textFormat == BarcodeOverlayTextFormat.CODE) 1 else 2
                    text = when (textStyle.textFormat) {
                        BarcodeOverlayTextFormat.NONE -> ""
                        BarcodeOverlayTextFormat.CODE -> barcodeElement.barcodeItem.displayText
                        BarcodeOverlayTextFormat.CODE_AND_TYPE -> formatLabel(barcodeElement.barcodeItem)
                    }
                    setTextColor(
                        if (barcodeElement.highlighted) {
                            textStyle.textHighlightedColor
                        } else {
                            textStyle.textColor
                        }
                    )
                    backgroundTintList = ColorStateList.valueOf(
                        if (barcodeElement.highlighted) {
                            textStyle.textContainerHighlightedColor
                        } else textStyle.textContainerColor
                    )
                }
            }
        }

        // A format named QR_CODE with display text abc yields the label "QR CODE" on the first
        // line and "abc" on the second.
        private fun formatLabel(item: BarcodeItem): String =
            "${item.format.name.replace("_", " ")}\n${item.displayText}"
    }

    /**
     * Centers the view horizontally under the polygon, with its top edge on the polygon's bottom
     * bound.
     */
    var barcodeItemPositionHandler: BarcodeItemViewPositionHandler? = object : BarcodeItemViewPositionHandler {
        override fun positionView(view: View, path: List<PointF>, bounds: RectF) {
            view.x = bounds.centerX() - view.width / 2
            view.y = bounds.bottom
        }
    }

    /**
     * Only records frame geometry; the polygons are built later, when a detector result arrives.
     */
    val frameHandler: FrameHandler = object : FrameHandler() {
        override fun handleFrame(previewFrame: FrameHandler.Frame): Boolean {
            frameWidth = previewFrame.width
            frameHeight = previewFrame.height
            rotationDegrees = previewFrame.frameOrientation
            previewRect = previewFrame.finderRect ?: Rect()
            return false
        }
    }

    /**
     * Results that arrive before any frame size is known are skipped, because mapPoints divides by
     * the frame size. The item list is copied here and the UI update is posted to the view's
     * thread.
     */
    val barcodesResultHandler: BarcodeDetectorFrameHandler.ResultHandler =
        BarcodeDetectorFrameHandler.ResultHandler { result ->
            if (frameWidth != 0 && frameHeight != 0) {
                if (result is FrameHandlerResult.Success) {
                    polygonHelper.setRotation(rotationDegrees)
                    val barcodeItems = result.value?.barcodeItems ?: emptyList()
                    trackBarcodes(barcodeItems)
                    val items = itemExpiries.keys.toList()
                    post { updateBarcodes(rotationDegrees, items) }
                }
            }
            false
        }

    /**
     * Toggles frame geometry tracking by enabling or disabling frameHandler.
     */
    var processingEnabled: Boolean
        get() = frameHandler.isEnabled()
        set(value) {
            frameHandler.setEnabled(value)
        }

    init {
        initialize(context, attrs)
    }

    /**
     * Uses identity on the view to find the element; nothing is reported if the view is no longer
     * bound to an element.
     */
    private fun handleItemClick(itemView: View, clickedView: View) {
        val clickedElement = elements.firstOrNull { it.view == itemView }
        clickedElement?.let {
            polygonValueClickListener?.onValueClick(it.barcodeItem)
        }
    }

    /**
     * Reads the polygon and text styles from XML attributes, defaulting to white and black colors
     * and to the base polygon dimensions.
     */
    private fun readStyleAttributes(context: Context, attrs: AttributeSet) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.barcodeViewAttributes)
        try {
            val fillColor = attributes.getColor(R.styleable.secondBarcodeIndex, Color.WHITE)
            // This flag becomes the polygon style's useFill slot, so a fill color of 0 turns the
            // normal fill off; the highlighted flag below works the same way.
            val drawStaticStroke = fillColor != 0
            val staticBorderColor = attributes.getColor(R.styleable.fifthBarcodeIndex, Color.WHITE)
            // This dimension goes into the cornerRadius slot of the polygon style, and the later
            // stroke size goes into strokeWidth.
            val staticBorderSize =
                attributes.getDimension(
                    R.styleable.fourthBarcodeIndex,
                    resources.getDimension(io.gallero.sdk.base.R.dimen.polygonCornerRadius)
                )
            val fillHighlightedColor = attributes.getColor(R.styleable.thirdBarcodeIndex, Color.BLACK)
            val drawActiveStroke = fillHighlightedColor != 0
            val activeBorderColor = attributes.getColor(R.styleable.sixthBarcodeIndex, Color.BLACK)
            val activeBorderStrokeSize =
                attributes.getDimension(
                    R.styleable.seventhBarcodeIndex,
                    resources.getDimension(io.gallero.sdk.base.R.dimen.polygonStrokeWidth)
                )
            val textColor = attributes.getColor(R.styleable.eighthBarcodeIndex, Color.WHITE)
            val highlightedTextColor = attributes.getColor(R.styleable.eleventhBarcodeIndex, Color.BLACK)
            val textContainerColor = attributes.getColor(R.styleable.ninthBarcodeIndex, Color.BLACK)
            val textContainerHighlightedColor = attributes.getColor(R.styleable.tenthBarcodeIndex, Color.WHITE)
            val shouldDrawShadows = attributes.getBoolean(R.styleable.firstBarcodeIndex, false)
            // Arguments are positional: draw polygon, fill, highlighted fill, corner radius,
            // stroke width, stroke color, highlighted stroke color, fill color, highlighted fill
            // color and shadows.
            polygonStyle = BarcodePolygonStyle(
                true, drawStaticStroke, drawActiveStroke, staticBorderSize, activeBorderStrokeSize,
                staticBorderColor, activeBorderColor, fillColor, fillHighlightedColor, shouldDrawShadows
            )
            textStyle = BarcodeTextViewStyle(
                textColor, highlightedTextColor, textContainerColor, textContainerHighlightedColor,
                BarcodeOverlayTextFormat.CODE_AND_TYPE
            )
        } finally {
            // The typed array must be recycled even if reading throws, hence the finally block.
            attributes.recycle()
        }
    }

    /**
     * Uses the highlighted fill color at one fifth of its alpha, so an opaque color with alpha 255
     * becomes alpha 51.
     */
    private fun configureHighlightedFill(paint: Paint, style: BarcodePolygonStyle) {
        paint.apply {
            val argb = style.fillHighlightedColor
            val alpha = (Color.alpha(argb) * 0.2).toInt()
            val red = Color.red(argb)
            val green = Color.green(argb)
            val blue = Color.blue(argb)
            color = Color.argb(alpha, red, green, blue)
            pathEffect = CornerPathEffect(style.cornerRadius)
            this.style = Paint.Style.FILL
        }
    }

    /**
     * Rebuilds the closed path from the current spring-driven coordinates and positions the label
     * view. It needs at least one x,y pair, and the array's length is even.
     */
    private fun updateElementPath(element: BarcodeElement) {
        val path = element.path
        val points = element.points
        path.rewind()
        // The coordinates are interpreted as consecutive x,y pairs, so the default eight values
        // form four corners.
        path.moveTo(points[0], points[1])
        val normalizedRect = mutableListOf<PointF>()
        normalizedRect.add(PointF(points[0], points[1]))
        for (i in 2 until points.size step 2) {
            normalizedRect.add(PointF(points[i], points[i + 1]))
            path.lineTo(points[i], points[i + 1])
        }
        path.close()
        val rectF = RectF()
        path.computeBounds(rectF, true)

        val view = element.view
        // Positioning is posted so the view's measured size is available; the view is first
        // centered on the polygon's bounds and then the position handler, if any, may move it.
        view?.post {
            view.x = rectF.centerX() - view.measuredWidth / 2
            view.y = rectF.centerY() - view.measuredHeight / 2
            barcodeItemPositionHandler?.positionView(view, normalizedRect, rectF)
        }
    }

    private fun configureHighlightStroke(paint: Paint, style: BarcodePolygonStyle) {
        paint.apply {
            color = style.strokeHighlightedColor
            this.style = Paint.Style.STROKE
            strokeWidth = style.strokeWidth
            isAntiAlias = true
            pathEffect = CornerPathEffect(style.cornerRadius)
            strokeCap = Paint.Cap.SQUARE
        }
    }

    private fun configureStroke(paint: Paint, style: BarcodePolygonStyle) {
        paint.apply {
            color = style.strokeColor
            this.style = Paint.Style.STROKE
            strokeWidth = style.strokeWidth
            isAntiAlias = true
            pathEffect = CornerPathEffect(style.cornerRadius)
            strokeCap = Paint.Cap.SQUARE
        }
    }

    /**
     * Converts detector corner points to fractions of the frame size by adding the finder
     * rectangle's offset, which is mirrored through the frame center when the rotation is 180
     * degrees.
     */
    private fun mapPoints(item: BarcodeItem): List<PointF> {
        val points = item.resultPoints
        val mappedPoints = mutableListOf<PointF>()
        points.forEach {
            val matrix = Matrix()
            // For a 1000x800 frame and finder rect (100,50,300,250), the 180-degree mirror yields
            // a rect with left 700 and top 550.
            if (rotationDegrees == 180) {
                matrix.setScale(-1f, -1f, frameWidth / 2f, frameHeight / 2f)
            }
            val mappedRect = RectF()
            matrix.mapRect(mappedRect, RectF(previewRect))
            // At 0 or 180 degrees the offset is left/top; at other rotations the rectangle's top
            // is added to x and its left to y.
            val x = it.x + (if (rotationDegrees == 0 || rotationDegrees == 180) mappedRect.left else mappedRect.top)
            val y = it.y + (if (rotationDegrees == 0 || rotationDegrees == 180) mappedRect.top else mappedRect.left)
            // Example at 0 degrees: finder rect left 100, top 50, point (20,30), frame 1000x800
            // gives (0.12, 0.1).
            mappedPoints.add(PointF(x / frameWidth, y / frameHeight))
        }
        return mappedPoints
    }

    /**
     * Runs on the view's thread and reconciles the element list with the tracked items, reusing an
     * existing element with the same format and text so its spring animations carry on from the
     * current shape.
     */
    private fun updateBarcodes(rotation: Int, list: List<BarcodeItem>?) {
        polygonHelper.setRotation(rotation)
        val newElements =
            list?.map { item ->
                (elements.firstOrNull { isSameBarcode(it.barcodeItem, item) }
                    ?: BarcodeElement(item, polygonStyle, textStyle))
                    .apply {
                        polygonPoints = mapPoints(item)
                    }
            } ?: emptyList()
        // BarcodeElement does not override equals, so this keeps elements that were not reused as
        // instances in newElements.
        val elementsToDelete = elements.filter { !newElements.contains(it) }

        // These coroutine blocks, and the ones below, run only when a lifecycle owner is found;
        // without one, removed elements are not cleared and new elements get no view, style or
        // animation.
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            elementsToDelete.forEach { element ->
                element.view = null
                element.springAnimations.forEach(SpringAnimation::cancel)
            }
        }
        // Every pooled view is detached here and reattached below for each new element, so views
        // beyond the new element count stay off screen.
        itemViews.forEach { view ->
            if (view != null && indexOfChild(view) != -1) {
                removeView(view)
            }
        }

        newElements.forEachIndexed { index, element ->
            findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                val textStyle = barcodeAppearanceDelegate.resolveTextStyle(
                    this@BarcodePolygonsView.textStyle,
                    element.barcodeItem
                )
                element.textStyle = textStyle
                // Reuses the pooled view at the element's index, creating and appending one only
                // when the slot is missing or null.
                var view = itemViews.getOrNull(index)
                if (view == null) {
                    view = createClickableView()
                    itemViews.add(view)
                }
                if (view != null) {
                    addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
                    element.view = view
                }
                barcodeItemViewBinder?.let { binder ->
                    element.view?.let {
                        // Highlight state is refreshed only when both a binder and a view exist,
                        // and it defaults to false without a highlight delegate.
                        element.highlighted = barcodeHighlightDelegate?.isItemHighlighted(element.barcodeItem) ?: false
                        binder.bindElement(element)
                    }
                }
            }
            // Resolves the per-item polygon style and rebuilds the element's paints whenever
            // polygons are drawn.
            findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                val polygonStyle = barcodeAppearanceDelegate.resolvePolygonStyle(
                    this@BarcodePolygonsView.polygonStyle,
                    element.barcodeItem
                )
                element.polygonStyle = polygonStyle
                if (element.polygonStyle.drawPolygon) {
                    configureStroke(element.strokePaint, element.polygonStyle)
                    configureHighlightStroke(element.highlightStrokePaint, element.polygonStyle)
                    configureFill(element.fillPaint, element.polygonStyle)
                    configureHighlightedFill(element.highlightFillPaint, element.polygonStyle)
                    // The normal stroke gets a shadow only when shadows are on and normal fill is
                    // off; the highlighted stroke depends on the highlighted fill flag.
                    configureShadow(
                        element.polygonStyle.shouldDrawShadows,
                        element.strokePaint,
                        element.polygonStyle.useFill
                    )
                    configureShadow(
                        element.polygonStyle.shouldDrawShadows,
                        element.highlightStrokePaint,
                        element.polygonStyle.useFillHighlighted
                    )
                }
                // Springs are created once per element, one for each of the eight coordinates, and
                // writing through CoordinateProperty changes the points array.
                if (element.springAnimations.isEmpty()) {
                    element.springAnimations = element.finalPoints.mapIndexed { index, value ->
                        val animation = SpringAnimation(element, CoordinateProperty(index), value)
                        // Fixed stiffness and a damping ratio just under 1 give a quick settle
                        // with almost no overshoot.
                        animation.spring.stiffness = 300f
                        animation.spring.dampingRatio = 0.9f
                        animation
                    }
                }
                animateElementToPoints(element)
            }
        }
        // Set after the coroutines are launched; onDraw, touch handling and refresh all read this
        // list.
        elements = newElements
    }

    /**
     * Drawing must be enabled explicitly because FrameLayout skips onDraw by default.
     */
    private fun initialize(context: Context, attrs: AttributeSet?) {
        setWillNotDraw(false)
        attrs?.let { readStyleAttributes(context, it) }
    }

    /**
     * Uses the normal fill color at one fifth of its alpha, as configureHighlightedFill does for
     * the highlighted one.
     */
    private fun configureFill(paint: Paint, style: BarcodePolygonStyle) {
        paint.apply {
            val argb = style.fillColor
            val alpha = (Color.alpha(argb) * 0.2).toInt()
            val red = Color.red(argb)
            val green = Color.green(argb)
            val blue = Color.blue(argb)
            color = Color.argb(alpha, red, green, blue)
            pathEffect = CornerPathEffect(style.cornerRadius)
            this.style = Paint.Style.FILL
        }
    }

    /**
     * polygonHelper, using the layout from onSizeChanged and the current rotation, writes the
     * polygon into the given float array.
     */
    private fun animateElementToPoints(element: BarcodeElement) {
        // On an element's first placement the current points jump straight to the target, so it
        // does not spring out of the default unit square.
        if (!element.positioned) {
            polygonHelper.polygonToPoints(element.polygonPoints, element.points)
        }
        element.positioned = true
        // Later calls only move the target, and the springs then animate the current points toward
        // it.
        polygonHelper.polygonToPoints(element.polygonPoints, element.finalPoints)
        element.springAnimations.forEachIndexed { index, animation ->
            animation.animateToFinalPosition(element.finalPoints[index])
        }
    }

    /**
     * Refreshes expiry times for items in this result and drops items whose time has passed.
     */
    private fun trackBarcodes(list: List<BarcodeItem>) {
        val time = System.currentTimeMillis()
        // Entries equal to an incoming item are removed first so the fresh item object replaces
        // the old key.
        itemExpiries.keys.removeAll { list.any { item -> isSameBarcode(it, item) } }
        // Example: an item seen at 1000 ms expires at 1700 ms; a result at 1700 ms that lacks it
        // removes it, since the check uses less-than-or-equal.
        list.forEach { itemExpiries[it] = INACTIVE_TIME_MS + time }
        itemExpiries.keys.removeAll { itemExpiries[it]!! <= time }
    }

    /**
     * A shadow only applies to the stroke when the matching fill is not drawn; otherwise any
     * earlier shadow is cleared so reused paints don't keep it.
     */
    private fun configureShadow(enabled: Boolean, paint: Paint, useFill: Boolean) {
        if (!useFill && enabled) {
            paint.setShadowLayer(
                SHADOW_RADIUS,
                SHADOW_X_OFFSET,
                SHADOW_Y_OFFSET,
                Color.BLACK
            )
        } else {
            paint.clearShadowLayer()
        }
    }

    /**
     * Matches on format and raw text, while the map's comparator and the element hash use display
     * text.
     */
    private fun isSameBarcode(item: BarcodeItem, other: BarcodeItem) =
        item.format == other.format && item.text == other.text

    /**
     * The animator's value is unused; it only supplies a callback on every animation frame for as
     * long as the view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val refreshRate = display.refreshRate.toInt()
        // A one-second duration repeated without end makes the listener fire continuously at the
        // display's frame pace.
        refreshAnimator = ValueAnimator.ofInt(refreshRate).apply {
            duration = 1000L
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            // Paths and label positions are rebuilt only while the view is visible, which keeps
            // redraws off when it is hidden.
            addUpdateListener {
                if (visibility == VISIBLE) {
                    elements.forEach { element ->
                        updateElementPath(element)
                    }
                    invalidate()
                }
            }
        }
        refreshAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops the per-frame callbacks; a new animator is created on the next attach.
        refreshAnimator?.cancel()
    }

    /**
     * Draws only polygons that are enabled and have been positioned, using the highlighted paints
     * when the element is highlighted; the fill goes under the stroke.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        elements.forEach { element ->
            val path = element.path
            if (element.polygonStyle.drawPolygon && element.positioned) {
                if (element.highlighted) {
                    if (element.polygonStyle.useFillHighlighted) {
                        canvas.drawPath(path, element.highlightFillPaint)
                    }
                    canvas.drawPath(path, element.highlightStrokePaint)
                } else {
                    if (element.polygonStyle.useFill) {
                        canvas.drawPath(path, element.fillPaint)
                    }
                    canvas.drawPath(path, element.strokePaint)
                }
            }
        }
    }

    /**
     * Gives the polygon helper the new view size so later point conversions use it.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        polygonHelper.setLayout(0, 0, w, h)
    }

    /**
     * A press inside the bounding rectangle of any element's path reports the first such element
     * and consumes the event; a press elsewhere returns false, and other actions go to the default
     * handling.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            val clickedElement = elements.firstOrNull { element->
                val bounds = RectF()
                element.path.computeBounds(bounds, true)
                bounds.contains(event.x, event.y)
            }
            clickedElement?.let {
                polygonValueClickListener?.onValueClick(it.barcodeItem)
                return true
            }
            return false
        }
        return super.onTouchEvent(event)
    }

    /**
     * Exposes one entry of an element's points array as an animatable float, so each spring drives
     * a single coordinate.
     */
    class CoordinateProperty(val index: Int) :
        FloatPropertyCompat<BarcodeElement>("coordinate$index") {
        override fun getValue(barcodeElement: BarcodeElement) = barcodeElement.points[index]

        override fun setValue(barcodeElement: BarcodeElement, value: Float) {
            barcodeElement.points[index] = value
        }
    }

    /**
     * Per-barcode drawing state: the item, its resolved styles, label view, paints, current and
     * target corner coordinates and springs.
     */
    class BarcodeElement(
        val barcodeItem: BarcodeItem,
        var polygonStyle: BarcodePolygonStyle,
        var textStyle: BarcodeTextViewStyle
    ) {
        var highlighted = false
        var view: View? = null
        var polygonPoints: List<PointF> = emptyList()
        var path: Path = Path()
            private set
        /**
         * Current coordinates as four x,y pairs, written by the springs and read by
         * updateElementPath; the default is the unit square.
         */
        var points = floatArrayOf(0f, 0f, 1f, 0f, 1f, 1f, 0f, 1f)
            private set
        /**
         * Target coordinates written by animateElementToPoints; each spring animates its matching
         * entry in points toward this value.
         */
        var finalPoints = floatArrayOf(0f, 0f, 1f, 0f, 1f, 1f, 0f, 1f)
            private set
        val fillPaint = Paint()
        val highlightStrokePaint = Paint()
        val highlightFillPaint = Paint()
        val strokePaint = Paint()
        /**
         * Empty until the first polygon-style block runs for the element, and cancelled when the
         * element is removed.
         */
        var springAnimations: List<SpringAnimation> = emptyList()
        /**
         * False until the first animateElementToPoints call, and onDraw skips elements that are
         * still false.
         */
        var positioned = false
        /**
         * The hash is built from display text and format name, while equality remains identity
         * because equals is not overridden.
         */
        override fun hashCode(): Int {
            return "${barcodeItem.displayText}_${barcodeItem.format.name}".hashCode()
        }

        override fun toString(): String =
            "${barcodeItem.displayText}_${barcodeItem.format.name}"
    }

    /**
     * BarcodePolygonsView configurable text view style
     */
    data class BarcodeTextViewStyle(
        val textColor: Int, val textHighlightedColor: Int, val textContainerColor: Int,
        val textContainerHighlightedColor: Int, val textFormat: BarcodeOverlayTextFormat,
    )

    /**
     * BarcodePolygonsView configurable polygon style
     */
    data class BarcodePolygonStyle(
        val drawPolygon: Boolean, val useFill: Boolean, val useFillHighlighted: Boolean,
        val cornerRadius: Float, val strokeWidth: Float, val strokeColor: Int,
        val strokeHighlightedColor: Int, val fillColor: Int, val fillHighlightedColor: Int,
        val shouldDrawShadows: Boolean,
    )

    /**
     * BarcodePolygonsView listener interface
     */
    interface PolygonValueClickListener {
        /**
         * Called with the item of a label view that was clicked, or of a polygon whose bounds were
         * pressed.
         */
        fun onValueClick(item: BarcodeItem)
    }

    /**
     * BarcodePolygonsView item highlight delegate
     */
    interface BarcodeHighlightDelegate {
        /**
         * Asked during binding whether an item should be drawn with the highlighted colors.
         */
        fun isItemHighlighted(barcodeItem: BarcodeItem): Boolean
    }

    /**
     * BarcodePolygonsView appearance delegate
     */
    interface BarcodeAppearanceDelegate {
        /**
         * Create a custom text style for a given item.
         * @param[defaultStyle] The default style the view would be drawn with.
         * @param[barcodeItem] The barcode item the style is resolved for.
         * @return The item view style to use.
         */
        fun resolveTextStyle(defaultStyle: BarcodeTextViewStyle, barcodeItem: BarcodeItem): BarcodeTextViewStyle

        /**
         * Create a custom polygon style for a given item.
         * @param[defaultStyle] The default style the polygon would be drawn with.
         * @param[barcodeItem] The barcode item the style is resolved for.
         * @return The polygon style to use.
         */
        fun resolvePolygonStyle(defaultStyle: BarcodePolygonStyle, barcodeItem: BarcodeItem): BarcodePolygonStyle
    }

    /**
     * BarcodePolygonsView item view factory
     */
    interface BarcodeItemViewFactory {
        /**
         * Create the view that shows the data of a tracked barcode.
         * @return The created view.
         */
        fun createView(): View
    }

    /**
     * BarcodePolygonsView item positioning handler
     */
    interface BarcodeItemViewPositionHandler {
        /**
         * Position provided view for given polygon.
         * @param[view] The view to position.
         * @param[path] Polygon points to be used as spatial clue.
         * @param[bounds] Polygon bounds for easier positioning.
         */
        fun positionView(view: View, path: List<PointF>, bounds: RectF)
    }

    /**
     * BarcodePolygonsView item view binder
     */
    interface BarcodeItemViewBinder {
        /**
         * Bind data of a barcode element to its view. The view is the one returned by BarcodeItemViewFactory.createView()
         * @param[barcodeElement] The element to bind.
         */
        fun bindElement(barcodeElement: BarcodeElement)
    }

    companion object {
        /**
         * Time in milliseconds that an item stays tracked after it was last detected.
         */
        private const val INACTIVE_TIME_MS = 700L
        /**
         * Blur radius of the stroke shadow, drawn in black with no offset.
         */
        private const val SHADOW_RADIUS = 35F
        private const val SHADOW_X_OFFSET = 0f
        private const val SHADOW_Y_OFFSET = 0f
    }
}
