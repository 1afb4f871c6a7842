/*
 * Animates a page preview: each matching selection turns it a further 90 degrees and toggles its
 * scale between 1 and a fit scale, with both values exposed as Compose State. prepareRotation
 * computes the fit scale once, from the layout size and the preview's bounds, which are read
 * lazily on the IO dispatcher and cached. prepareRotation must run before onPageSelected, or the
 * target scale toggles to 0. reset drops any running animation and restores the initial pose.
 */
package io.gallero.sdk.ui_v2.document.screen.review

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.BitmapFactory
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnticipateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.unit.IntSize
import androidx.core.net.toFile

import io.gallero.sdk.docprocessing.Page
import io.gallero.sdk.persistence.fileio.FileIOProcessor

import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PageReviewRotationState(
    private val scope: CoroutineScope,
    private val pageIndex: Int = 0,
    private val page: Page,
    private val fileIOProcessor: FileIOProcessor,
) {
    private var currentRotation: Float = 0F

    private var imageSize: IntSize? = null

    /**
     * Zero means not yet computed, which is how prepareRotation computes it only once.
     */
    private var fitScale: Float = 0F

    private var animatorSet: AnimatorSet? = null

    /**
     * Target scale for the next animation; it toggles between 1 and fitScale on each selection.
     */
    private var targetRotation: Float = 1F

    private val rotationMutableState = mutableFloatStateOf(0F)
    /**
     * Degrees, growing by 90 on each selection without wrapping, e.g. 0, 90, 180, 270, 360.
     */
    val rotation: State<Float> get() = rotationMutableState

    private val scaleMutableState = mutableFloatStateOf(1F)
    val scale: State<Float> get() = scaleMutableState

    private val boundsOptions = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }

    // Computes the scale that fits the rotated image into the given bounds.
    private suspend fun calculateImageRotationParams(size: IntSize) {
        // The image ratio is oriented to the bounds, then clamped between the bounds' two aspect
        // ratios. For example, bounds 1000x2000 with an image of 3000x4000 give 0.75, which lies
        // within 0.5..2, so fitScale is 0.75; bounds 2000x1000 with the same image give 4000/3000
        // ≈ 1.33.
        val imageRatio = if (size.height > size.width) {
            (getImageWidth() / getImageHeight().toFloat())
        } else {
            (getImageHeight() / getImageWidth().toFloat())
        }

        val sizeRatio = (size.width / size.height.toFloat())
        val invSizeRatio = (size.height / size.width.toFloat())

        fitScale = imageRatio.coerceIn(min(sizeRatio, invSizeRatio)..max(sizeRatio, invSizeRatio))
    }

    private fun createRotationAnimator(): ValueAnimator =
        ValueAnimator.ofFloat(
            rotationMutableState.floatValue,
            rotationMutableState.floatValue + 90F
        ).apply {
            duration = 275
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(::onRotationAnimationUpdate)
        }

    private fun onRotationAnimationUpdate(valueAnimator: ValueAnimator) {
        rotationMutableState.floatValue = valueAnimator.animatedValue as Float
    }

    private fun createScaleAnimator(): ValueAnimator {
        val currentScale = scaleMutableState.floatValue
        val targetScale = targetRotation

        return ValueAnimator.ofFloat(
            scaleMutableState.floatValue,
            targetRotation,
        ).apply {
            duration = 275
            // Growing dips slightly before rising, while shrinking decelerates into its target.
            interpolator = if (currentScale < targetScale)
                AnticipateInterpolator(0.15F)
            else
                DecelerateInterpolator(1.1F)

            addUpdateListener(::onScaleAnimationUpdate)
        }
    }

    private fun onScaleAnimationUpdate(valueAnimator: ValueAnimator) {
        scaleMutableState.floatValue = valueAnimator.animatedValue as Float
    }

    private fun createAnimatorSet(): AnimatorSet = AnimatorSet().apply {
        playTogether(
            createRotationAnimator(),
            createScaleAnimator()
        )
        // Tracks the running set so that onPageSelected can end it and reset can cancel it.
        addListener(object : DefaultAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                animatorSet = null
            }

            override fun onAnimationStart(animation: Animator) {
                animatorSet = this@apply
            }
        })
    }

    private suspend fun getImageHeight(): Int = getImageSize().height

    private suspend fun getImageSize(): IntSize = imageSize ?: run {
        withContext(Dispatchers.IO) {
            try {
                // The bounds-only options are passed to this read, and their outWidth and
                // outHeight become the cached size.
                fileIOProcessor.readImageFile(
                    page.getPreviewUri().toFile(),
                    boundsOptions
                )

                imageSize = IntSize(
                    width = boundsOptions.outWidth,
                    height = boundsOptions.outHeight,
                )
            } catch (e: Throwable) {
                // Any read failure caches 1x1, so the image ratio is 1; that always lies between
                // the two bounds ratios, which makes fitScale 1.
                imageSize = IntSize(1, 1)
            }
        }

        imageSize!!
    }

    private suspend fun getImageWidth(): Int = getImageSize().width

    suspend fun onPageSelected(index: Int = 0) {
        // Only the state whose pageIndex matches the selected index animates.
        if (pageIndex != index) {
            return
        }

        targetRotation = if (targetRotation == 1F) {
            fitScale
        } else {
            1F
        }

        // Ending first jumps the old animators to their final values. The new animators read the
        // current state values when they are created, so they start from there.
        animatorSet?.end()
        createAnimatorSet().start()
    }

    suspend fun reset() {
        // The reference is cleared before cancelling. fitScale and imageSize are kept, so
        // prepareRotation will not recompute them.
        animatorSet?.let {
            animatorSet = null
            it.cancel()
        }

        currentRotation = 0F
        targetRotation = 1F
        rotationMutableState.floatValue = 0F
        scaleMutableState.floatValue = 1F
    }

    suspend fun prepareRotation(size: IntSize) {
        if (fitScale > 0) {
            return
        }

        calculateImageRotationParams(size)
    }

    /**
     * No-op listener, so createAnimatorSet overrides only the start and end callbacks.
     */
    private abstract class DefaultAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationCancel(animation: Animator) {}
    }
}
