/*
 * Keeps zoom and pan in three Animatables. Gestures move them at once with snapTo, while the
 * animate calls and flings move them over time. Until updateBounds is called the offsets have no
 * limits; after that, drags and flings stay inside them. During a drag, addPosition feeds the
 * velocity tracker, and dragEnd reads and clears it to fling both axes together.
 */
package io.gallero.sdk.ui_v2.document.screen.review

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.runtime.Stable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Zoom (from the smaller of 1 and the starting zoom, up to maxZoom) and pan of ZoomableLayout's content. The pan stays within the bounds the
 * layout reports for the current zoom; a drag that ends with speed flings on within them.
 */
@Stable
class ZoomableState(
    zoom: Float = 1f,
    private val maxZoom: Float = Float.MAX_VALUE,
    offsetX: Float = 0f,
    offsetY: Float = 0f,
) {
    /**
     * A starting zoom below 1 lowers the floor: zoom 0.5 gives minZoom 0.5, while zoom 2 gives 1.
     */
    private val minZoom = minOf(MIN_ZOOM, zoom)
    private val scaleAnimatable = Animatable(zoom.coerceIn(minZoom, maxZoom))
    private val offsetXAnimatable = Animatable(offsetX)
    private val offsetYAnimatable = Animatable(offsetY)
    private val velocityTracker = VelocityTracker()

    val scale: Float get() = scaleAnimatable.value
    val translationX: Float get() = offsetXAnimatable.value
    val translationY: Float get() = offsetYAnimatable.value

    fun updateBounds(maxX: Float, maxY: Float) {
        offsetXAnimatable.updateBounds(-maxX, maxX)
        offsetYAnimatable.updateBounds(-maxY, maxY)
    }

    suspend fun drag(dragDistance: Offset) {
        offsetXAnimatable.snapTo(offsetXAnimatable.value + dragDistance.x)
        offsetYAnimatable.snapTo(offsetYAnimatable.value + dragDistance.y)
    }

    suspend fun scaleBy(zoom: Float) {
        // Zoom multiplies the current scale: scale 2 with a pinch factor of 1.5 gives 3, which is
        // then clamped to minZoom..maxZoom.
        scaleAnimatable.snapTo((scaleAnimatable.value * zoom).coerceIn(minZoom, maxZoom))
    }

    fun addPosition(timeMillis: Long, position: Offset) {
        velocityTracker.addPosition(timeMillis, position)
    }

    suspend fun dragEnd() {
        val velocity = velocityTracker.calculateVelocity()
        // Cleared here so that the next drag's velocity comes only from that drag's own positions.
        velocityTracker.resetTracking()
        // coroutineScope returns only when both axis flings have finished or been cancelled.
        coroutineScope {
            launch { offsetXAnimatable.animateDecay(velocity.x, exponentialDecay()) }
            launch { offsetYAnimatable.animateDecay(velocity.y, exponentialDecay()) }
        }
    }

    suspend fun animateOffsetTo(offset: Offset) {
        coroutineScope {
            launch { offsetXAnimatable.animateTo(offset.x) }
            launch { offsetYAnimatable.animateTo(offset.y) }
        }
    }

    suspend fun animateScaleTo(zoom: Float) {
        scaleAnimatable.animateTo(zoom.coerceIn(minZoom, maxZoom))
    }

    companion object {
        private const val MIN_ZOOM = 1f

        /**
         * Restoring passes the saved scale as the starting zoom, so minZoom becomes the smaller of
         * 1 and that scale.
         */
        fun saver(): Saver<ZoomableState, *> = listSaver(
            save = { listOf(it.scale, it.maxZoom, it.translationX, it.translationY) },
            restore = { ZoomableState(it[0], it[1], it[2], it[3]) }
        )
    }
}
