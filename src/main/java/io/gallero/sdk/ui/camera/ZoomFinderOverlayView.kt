package io.gallero.sdk.ui.camera

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.graphics.Insets
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class ZoomFinderOverlayView(context: Context?, attrs: AttributeSet?) : FinderOverlayView(context, attrs) {

    @JvmField
    var zoomDelegates: MutableSet<UiZoomDelegate> = mutableSetOf()

    var zoomModeEnabled = false

    var zoomLevel: Float = DEFAULT_ZOOM_LEVEL
        set(value) {
            // Clamped to 1..100, so 250 becomes 100 and 0.5 becomes 1.
            val clampedValue = value.coerceIn(DEFAULT_ZOOM_LEVEL, MAX_ZOOM_LEVEL)
            // Posted, so the update runs after the field below is assigned and reads the clamped
            // value.
            post { updateOverlay() }
            field = clampedValue
        }

    fun applyZoomLevel(zoomLevel: Float) {
        zoomDelegates.forEach {
            it.setUiZoomLevel(zoomLevel = zoomLevel)
        }
    }

    fun addZoomDelegate(delegate: UiZoomDelegate) {
        zoomDelegates.add(delegate)
        delegate.setUiZoomLevel(zoomLevel = zoomLevel)
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The parent must be a ViewGroup or this cast throws. Every sibling implementing
        // UiZoomDelegate, including this view if it does, gets registered.
        with(parent as ViewGroup) {
            for (i in 0 until childCount) {
                getChildAt(i).run {
                    if (this is UiZoomDelegate) {
                        addZoomDelegate(this@run)
                    }
                }
            }
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Delegates are dropped on detach and collected again from siblings on the next attach.
        zoomDelegates.clear()
    }

    companion object {
        private const val DEFAULT_ZOOM_LEVEL = 1.0f
        private const val MAX_ZOOM_LEVEL     = 100.0f
    }


    override fun updateOverlay() {

        val insets = calculateOverlayInsets()

        // Apply the top, left, right, and bottom padding
        overlayTopPadding = insets.top
        overlayBottomPadding = insets.bottom
        overlayLeftPadding = insets.left
        overlayRightPadding = insets.right

        // Delegates receive the zoom before the finder rect is rebuilt from the new paddings.
        applyZoomLevel(zoomLevel = zoomLevel)
        updateFinderRect()
        updateFinderViews()

        invalidate()

    }

    override fun calculateOverlayInsets(): Insets {
        //finder view size since it is known here
        val finderViewSize         : Pair<Int, Int> = calculateFinderViewSize()
        val finderViewWidth        : Int = finderViewSize.first
        val finderViewHeight       : Int = finderViewSize.second

        //calculate top and left second part of margin
        val sideMarginV            : Int = (this.measuredHeight - finderViewHeight) / 2
        val horizontalMarginV      : Int = (this.measuredWidth  - finderViewWidth ) / 2


        //usable overlay size
        val horizontalSumPadding   : Int = sumInsets.left +  sumInsets.right
        val verticalSumPadding     : Int = sumInsets.top + sumInsets.bottom

        val usableOverlayWidth     : Int = finderViewWidth - horizontalSumPadding
        val usableOverlayHeight    : Int = finderViewHeight - verticalSumPadding

        //calculate desired finder height
        val desiredFinderHeightInPx: Int = min(
            a = fixedFinderHeightInPx?.takeIf { it > 0 } ?: 100,
            b = finderViewHeight.takeIf { it > 0 } ?: 100
        )
        // Fractional division: 300 wide over 100 high gives 3.0, and 350 over 100 gives 3.5.
        val currentRatio                   = fixedFinderWidthInPx.toDouble() / desiredFinderHeightInPx
        // Falls back to 6.0 when no required aspect ratio is available.
        val requiredRatio                  = getRequiredAspectRatiosInternal()?.getOrNull(0)?.run{width / height } ?: 6.0



        // Ratios compare with their fractional parts. When they match, all insets are zero and zoom has
        // no effect here.
        return if (currentRatio != requiredRatio) {
            // Height scales with zoom: 100 px at zoom 2 gives 200 px, and at ratio 3 the width
            // becomes 600 px.
            var finderHeightInPx: Int = (desiredFinderHeightInPx * zoomLevel).toInt()
            var finderWidthInPx: Int = (finderHeightInPx * requiredRatio).toInt()

            // fit the finder to the usable width when it is wider than the usable width
            if (usableOverlayWidth < finderWidthInPx) {
                // Width is capped to the usable width and height follows the ratio: 600 usable at
                // ratio 3 gives 200 high.
                finderHeightInPx = (usableOverlayWidth / requiredRatio).roundToInt()
                finderWidthInPx = usableOverlayWidth
            }

            // fit the finder to the usable height when it is taller than the usable height
            if (usableOverlayHeight < finderHeightInPx) {
                finderHeightInPx = usableOverlayHeight
                finderWidthInPx = (usableOverlayHeight * requiredRatio).roundToInt()
            }

            // Leftover space is split evenly between both sides; the finder is bounded to the
            // usable area above.
            val halfInsetsHeight: Int = (usableOverlayHeight - finderHeightInPx) / 2
            val halfInsetsWidth: Int = (usableOverlayWidth - finderWidthInPx) / 2

            val topInset = finderInsets.top + halfInsetsHeight + max(safeAreaInsets.top, sideMarginV)
            val bottomInset = finderInsets.bottom + halfInsetsHeight +  max(safeAreaInsets.bottom, sideMarginV)
            val leftInset = finderInsets.left + halfInsetsWidth + max(safeAreaInsets.left, horizontalMarginV)
            val rightInset = finderInsets.right + halfInsetsWidth + max(safeAreaInsets.right, horizontalMarginV)

            return Insets.of(leftInset, topInset, rightInset, bottomInset)
        } else {
            Insets.of(0, 0, 0, 0)
        }
    }
}
