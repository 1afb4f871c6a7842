/*
 * Draws a circular loupe that shows a twice-enlarged patch of a source bitmap around a zoom point,
 * given as fractions of that bitmap's size. The inner LoupeRenderer owns the bitmap, its shader
 * and the shader matrix. setupMagnifier feeds it a bitmap made from an EditPolygonImageView's
 * drawable, setZoomPoint and clearZoomPoint store the point and invalidate, and dispatchDraw
 * renders the loupe while a point is set. Detaching recycles both the overlay image and the source
 * bitmap, so nothing is drawn again until setupMagnifier runs after the next attach.
 */
package io.gallero.sdk.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.view.View

import androidx.core.content.res.ResourcesCompat

import io.gallero.sdk.docdetection.R
import io.gallero.sdk.util.bitmap.BitmapUtils

class MagnifierView : View {

    /**
     * "Loupe" renderer uses dynamic bitmap rendering.
     * It utilizes bitmap shader rendering with a pre-computed matrix.
     * */
    private inner class LoupeRenderer {
        /**
         * This is set by setSourceBitmap and recycled by release, so the renderer treats the
         * passed bitmap as its own.
         */
        private var sourceBitmap: Bitmap? = null
        private var shader: BitmapShader? = null
        private var viewWidth = 0
        private var viewHeight = 0
        /**
         * These hold a fit-inside scale and centring offsets. For example, a 1000×500 bitmap in a
         * 400×400 view gives scale max(2.5, 1.25) = 2.5, a scaled size of 400×200, offsetX 0 and
         * offsetY 100.
         */
        private var scale = 0f
        private var offsetX = 0f
        private var offsetY = 0f
        var rotation = 0f

        private val zoomFactor = 2F
        private val shaderMatrix = Matrix()
        private var bitmapPaint: Paint? = null
        private var backgroundPaint: Paint? = null


        private fun calculateScaleAndOffset(w: Int, h: Int) {

            viewWidth = w
            viewHeight = h
            // With no bitmap, or with a zero dimension, the previous scale and offsets are kept
            // and no division by zero happens.
            if (
                sourceBitmap == null ||
                viewWidth == 0 ||
                viewHeight == 0
            ) return

            scale = maxOf(
                sourceBitmap!!.width.toFloat() / viewWidth,
                sourceBitmap!!.height.toFloat() / viewHeight
            )
            offsetX = (((viewWidth - sourceBitmap!!.width / scale)) / 2)
            offsetY = (((viewHeight - sourceBitmap!!.height / scale)) / 2)
        }

        /**
         * Paints a hairline frame onto the given bitmap itself, so that bitmap must be mutable.
         * The frame ends at width − 1 and height − 1 so it stays on the last pixel column and row.
         */
        private fun drawBorder(bitmap: Bitmap?, color: Int): Bitmap? {
            bitmap?.let {
                val canvas = Canvas(bitmap)
                val paint = Paint().apply {
                    this.color = color
                    style = Paint.Style.STROKE
                    strokeWidth = 0f
                }
                canvas.drawRect(
                    0f,
                    0f,
                    bitmap.width - 1f,
                    bitmap.height - 1f,
                    paint
                )
            }
            return bitmap
        }

        /**
         * Called when a new bitmap replaces one already set, and on detach. After it runs,
         * drawUnboundedZoom returns without drawing.
         */
        fun release() {
            sourceBitmap?.recycle()
            sourceBitmap = null
            bitmapPaint = null
            backgroundPaint = null
            shader = null
        }

        fun updateViewSize(w: Int, h: Int) {
            calculateScaleAndOffset(w, h)
        }

        fun drawUnboundedZoom(canvas: Canvas, zoomPointF: PointF) {
            if (sourceBitmap == null) {
                return
            }

            // Converts the fractional point to bitmap pixels; for example (0.25, 0.5) on an
            // 800×600 bitmap gives (200, 300).
            val zoomPoint = PointF(
                zoomPointF.x * sourceBitmap!!.width,
                zoomPointF.y * sourceBitmap!!.height,
            )

            // By default the loupe sits borderWidth in from the top left. When it is moved, a
            // 1080-wide view with radius 100 and border 10 gives xShift = 1080 − 200 − 10 = 870.
            var xShift = borderWidth
            val yShift = borderWidth
            val needsRepositioning = needsRepositioning(zoomPoint)
            if (boundingEnabled && needsRepositioning) {
                // move the magnifier to the right edge of the view
                val w = width - radius * 2
                xShift = w - borderWidth
            }

            // Scaling by 2 and then translating by −2·point + radius + shift sends the zoom point
            // exactly to the circle centre, so the patch around that point fills the loupe.
            shaderMatrix.run {
                setScale(zoomFactor, zoomFactor)
                postTranslate(
                    -zoomPoint.x * zoomFactor + radius + xShift,
                    -zoomPoint.y * zoomFactor + radius + yShift
                )
            }
            shader?.setLocalMatrix(shaderMatrix)

            // A black disc lies under the image and shows wherever the shader leaves pixels
            // transparent, such as past the bitmap edge in DECAL mode.
            backgroundPaint?.let {
                canvas.drawCircle(
                    radius + xShift,
                    radius + yShift,
                    radius,
                    it
                )
            }

            bitmapPaint?.let {
                canvas.run {
                    // Save and restore keep the rotation about the circle centre limited to the
                    // image, so the overlay drawn afterwards is not rotated.
                    save()
                    rotate(rotation, radius + xShift, radius + yShift)
                    drawCircle(radius + xShift, radius + yShift, radius, it)
                    restore()
                }
            }

            // The overlay is drawn unscaled at the loupe's top-left corner, on top of the enlarged
            // image.
            magnifierBitmap?.let {
                canvas.drawBitmap(it, xShift, yShift, null)
            }
        }

        fun setSourceBitmap(bitmap: Bitmap?, rotation: Float, borderColor: Int) {
            if (!BitmapUtils.isBitmapValid(bitmap)) {
                return
            }

            //recycle internal bitmap if needed.
            if (shader != null) {
                // shader is non-null only after an earlier successful call, so an old bitmap is
                // recycled only when one was set.
                release()
            }
            val borderedBitmap = drawBorder(bitmap, borderColor)
            sourceBitmap = borderedBitmap
            //use DECAL mode to allow transparent edges.
            //CLAMP is the legacy option and used before Android S
            borderedBitmap?.let {
                val mode =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Shader.TileMode.DECAL else Shader.TileMode.CLAMP
                shader = BitmapShader(it, mode, mode)
                bitmapPaint = Paint().apply { shader = this@LoupeRenderer.shader }
            }
            backgroundPaint = Paint().apply {
                color = Color.BLACK
                style = Paint.Style.FILL
            }
            this.rotation = rotation
            updateViewSize(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom)
        }

        /**
         * Returns true when the zoom point's quadrant minus the rotation steps equals 1; with
         * rotation 0 this is the top-left quadrant.
         */
        private fun needsRepositioning(zoomPoint: PointF): Boolean {
            // quadrant of the zoom point, numbered clockwise starting at the top left
            val quadrant = sourceBitmap?.let {
                if (zoomPoint.x + offsetX < it.width shr 1) {
                    if (zoomPoint.y + offsetY < it.height shr 1) 1 else 4
                } else {
                    if (zoomPoint.y + offsetY < it.height shr 1) 2 else 3
                }
            } ?: 1
            // the image rotation in steps of 90 degrees shifts the quadrant
            val rotationSteps = ((360 - rotation) % 360 / 90).toInt()
            return quadrant - rotationSteps == 1
        }
    }

    /**
     * The overlay image is decoded on attach and recycled on detach; while it is null it is simply
     * not drawn.
     */
    private var magnifierBitmap: Bitmap? = null
    private var radius = 0f
    private var borderWidth = 0f
    private var magnifierResId: Int = R.drawable.magnifier
    /**
     * When this is false, the loupe always stays at its top-left position.
     */
    private var boundingEnabled = true
    /**
     * Holds fractions of the source bitmap size; null makes dispatchDraw skip the loupe.
     */
    private var zoomPoint: PointF? = null


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MagnifierView,
            0, 0
        )

        // The finally block recycles the TypedArray even if a lookup throws, and each attribute
        // falls back to its resource default.
        try {
            magnifierResId = typedArray.getResourceId(R.styleable.MagnifierView_magnifierDrawable, R.drawable.magnifier)
            radius = typedArray.getDimension(R.styleable.MagnifierView_magnifierRadius, resources.getDimension(R.dimen.magnifier_radius))
            borderWidth = typedArray.getDimension(R.styleable.MagnifierView_magnifierBorderWidth, resources.getDimension(R.dimen.magnifier_border_width))
            boundingEnabled = typedArray.getBoolean(R.styleable.MagnifierView_magnifierEnableBounding, true)
        } finally {
            typedArray.recycle()
        }
    }

    private val renderer = LoupeRenderer()

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        zoomPoint?.also { point ->
            renderer.drawUnboundedZoom(canvas, point)
        } ?: canvas.drawColor(Color.TRANSPARENT)
    }

    fun setZoomPoint(pointF: PointF?) {
        zoomPoint = pointF
        invalidate()
    }

    fun clearZoomPoint() {
        zoomPoint = null
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val options = BitmapFactory.Options().apply {
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        magnifierBitmap = BitmapFactory.decodeResource(resources, magnifierResId, options)
        // decodeResource returns null for drawables that are not bitmap files, such as vector
        // drawables, so those are rendered through BitmapUtils instead. A missing resource throws
        // IllegalStateException.
        if (magnifierBitmap == null) {
            val drawable = ResourcesCompat.getDrawable(resources, magnifierResId, null)
                ?: error("Magnifier drawable not found")
            magnifierBitmap = BitmapUtils.drawableToBitmap(drawable)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        magnifierBitmap?.recycle()
        magnifierBitmap = null
        renderer.release()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        renderer.updateViewSize(
            w = width - paddingLeft - paddingRight,
            h = height - paddingTop - paddingBottom,
        )
    }

    fun setEnableBounding(enableBounding: Boolean) {
        this.boundingEnabled = enableBounding
    }

    fun setImageRotation(rotation: Float) {
        renderer.rotation = rotation
        invalidate()
    }

    /**
     * View.rotation supplies the image rotation in degrees. A black frame is drawn onto the
     * converted bitmap, which the renderer then owns and recycles.
     */
    fun setupMagnifier(view: EditPolygonImageView) {
        renderer.setSourceBitmap(
            BitmapUtils.drawableToBitmap(view.drawable),
            view.rotation,
            Color.BLACK,
        )
        view.setMagnifier(this)
    }
}
