/*
 * Base for preview-frame consumers with an on/off switch. Callers go through processFrame and
 * processResult, which check isEnabled first. While disabled they return false without running
 * handleFrame or the block.
 */
package io.gallero.sdk.camera

import android.graphics.Rect
import android.graphics.RectF

abstract class FrameHandler {

    /**
     * Preview frame passed to [handleFrame].
     */
    data class Frame(
            val frameData: ByteArray,
            val width: Int,
            val height: Int,
            val frameOrientation: Int,
            val finderRect: Rect?,
            val visibleRect: RectF?,
            val finderInnerThresholdPx: Int,
            val finderOuterThresholdPx: Int
    ) {
        /**
         * Equality ignores pixel content. Two frames with equal dimensions, rects and thresholds
         * and same-length frameData are equal even if their bytes differ.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Frame

            // Frame data is compared by its size only, not by content
            if (frameData.size != other.frameData.size) return false
            if (width != other.width) return false
            if (height != other.height) return false
            if (frameOrientation != other.frameOrientation) return false
            if (finderRect != other.finderRect) return false
            if (visibleRect != other.visibleRect) return false
            if (finderInnerThresholdPx != other.finderInnerThresholdPx) return false
            return finderOuterThresholdPx == other.finderOuterThresholdPx
        }

        /**
         * Hashes frameData.size rather than its bytes, keeping hashCode consistent with equals. A
         * Frame used as a map key is still found after its buffer contents change.
         */
        override fun hashCode(): Int {
            var result = frameData.size.hashCode()
            result = 31 * result + width
            result = 31 * result + height
            result = 31 * result + frameOrientation
            result = 31 * result + (finderRect?.hashCode() ?: 0)
            result = 31 * result + (visibleRect?.hashCode() ?: 0)
            result = 31 * result + finderInnerThresholdPx
            result = 31 * result + finderOuterThresholdPx
            return result
        }
    }

    /**
     * Starts enabled. Subclasses may override isEnabled and setEnabled, and processFrame and
     * processResult consult the override.
     */
    private var enabled = true

    open fun isEnabled(): Boolean = enabled

    open fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * processFrame returns this value; a disabled handler yields false instead.
     */
    public abstract fun handleFrame(previewFrame: Frame): Boolean

    fun processFrame(previewFrame: Frame) =
            if (isEnabled()) handleFrame(previewFrame) else false

    fun processResult(block: () -> Boolean) =
            if (isEnabled()) {
                block()
            } else false

}
