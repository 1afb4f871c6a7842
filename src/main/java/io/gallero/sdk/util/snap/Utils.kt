package io.gallero.sdk.util.snap

import android.hardware.Camera
import android.hardware.Camera.Size
import io.gallero.sdk.exceptions.camera.CameraParametersException
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import kotlin.math.abs

object Utils {
    /**
     * Largest allowed absolute difference between width/height ratios for a size to count as an
     * aspect match. For example, a 4/3 target (≈1.333) accepts 1.4 (difference 0.067) but not 16/9
     * (≈1.778).
     */
    private const val aspectTolerance = 0.1

    @JvmStatic
    fun enableAutoFocus(parameters: Camera.Parameters?) {
        if (parameters == null) {
            return
        }
        // If auto focus is supported, enable it.
        if (getFocusModes(parameters).contains(Camera.Parameters.FOCUS_MODE_AUTO) &&
                parameters.focusMode != Camera.Parameters.FOCUS_MODE_AUTO) {
            // The mode is written only when auto focus is supported and not already set. Null
            // parameters are left untouched.
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
        }
    }

    @JvmStatic
    fun enableContinuousFocus(parameters: Camera.Parameters?) {
        if (parameters == null) {
            return
        }
        // Enable continuous focus if available.
        val supportedFocusModes = getFocusModes(parameters)
        // Preference order is continuous picture, then continuous video, then plain auto. If none
        // is supported, the focus mode is left unchanged.
        when {
            supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) -> {
                parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
            }
            supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO) -> {
                parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
            }
            supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO) -> {
                parameters.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
            }
        }
    }

    @JvmStatic
    fun findByWidthAndHeight(parameters: Camera.Parameters,
                             width: Int,
                             height: Int): Camera.Size? {
        // Both dimensions must match exactly. Returns the first such size, or null if there is
        // none.
        parameters.supportedPictureSizes.forEach {
            if (it.width == width && it.height == height) {
                return it
            }
        }
        return null
    }

    /**
     * Ranks sizes by how far their width/height ratio lies from targetRatio, closest first.
     */
    class AspectRatioComparator(private val targetRatio: Double) : Comparator<Camera.Size> {

        override fun compare(lhs: Camera.Size, rhs: Camera.Size): Int {
            val leftProximity = abs(lhs.width.toDouble() / lhs.height - targetRatio)
            val rightProximity = abs(rhs.width.toDouble() / rhs.height - targetRatio)

            // Note that returning -1 indicates lhs proximity is less than rhs proximity.
            return if (leftProximity - rightProximity < 0) -1 else 1
        }
    }

    /** Compares camera sizes by their area. */
    class AreaComparator : Comparator<Size> {
        override fun compare(lhs: Size, rhs: Size): Int {
            // Positive when lhs has the larger pixel area. For example, 1920x1080 against 1280x720
            // gives 2073600 - 921600 = 1152000.
            return lhs.width * lhs.height - rhs.width * rhs.height
        }
    }

    /**
     * Get the largest camera picture size whose aspect ratio is within the
     * tolerance of the target aspect ratio.
     *
     *
     * If there is no such camera picture size,
     * get the camera picture size which has the closest aspect ratio
     * to the target aspect ratio.
     *
     */
    @JvmStatic
    fun getLargestSizeWithAspectRatioMatch(sizes: List<Size>, targetAspect: Double): Camera.Size {

        val areaComparator = AreaComparator()

        val sizesWithAspectMatch = ArrayList<Size>()

        // If we found close aspect ratio matches, return one where we maximize area.
        sizes.forEach {
            val currentAspect = it.width.toDouble() / it.height
            if (abs(targetAspect - currentAspect) < aspectTolerance) {
                sizesWithAspectMatch.add(it)
            }
        }
        // The closest-ratio fallback runs only when no size is within tolerance. sizes must be
        // non-empty, because Collections.min throws NoSuchElementException on an empty collection.
        if (sizesWithAspectMatch.isEmpty()) {
            // Return the size that has the smallest aspect ratio difference.
            return Collections.min(sizes, AspectRatioComparator(targetAspect))
        }
        return Collections.max(sizesWithAspectMatch, areaComparator)
    }

    @JvmStatic
    fun isFlashSupported(parameters: Camera.Parameters?): Boolean {
        // Null parameters report no flash.
        if (parameters == null) return false

        val supportedFlashModes = parameters.supportedFlashModes
        // A camera whose only flash mode is "off" has no usable flash.
        return ((supportedFlashModes != null) && supportedFlashModes.isNotEmpty() &&
                !(supportedFlashModes.size == 1 && supportedFlashModes[0].equals(Camera.Parameters.FLASH_MODE_OFF)))
    }

    /** Returns the list of supported focus modes or empty list. */
    private fun getFocusModes(parameters: Camera.Parameters?): List<String> {
        if (parameters == null) {
            return emptyList()
        }
        val focusModes = parameters.supportedFocusModes
        // supportedFocusModes may be null. Normalising it to an empty list lets callers use
        // contains() without null checks.
        return if (focusModes != null) focusModes else emptyList()
    }

    @JvmStatic
    @Throws(CameraParametersException::class)
    fun getLargestPictureSize(parameters: Camera.Parameters): Size {
        val sizes = parameters.supportedPictureSizes
        // A null or empty list counts as invalid parameters. This check also guarantees that
        // result gets set, so the !! below cannot fail.
        if (sizes.isNullOrEmpty()) {
            throw CameraParametersException("Could not get a list of camera picture sizes. Camera parameters are invalid.")
        }
        var result: Size? = null
        for (i in sizes) {
            // The strict comparison keeps the first of several equally large sizes.
            if (result == null || i.width * i.height > result.width * result.height) {
                result = i
            }
        }
        return result!!
    }

    @JvmStatic
    fun getBestAspectPictureSize(displayOrientation: Int,
                                 width: Int,
                                 height: Int,
                                 parameters: Camera.Parameters,
                                 closeEnough: Double): Camera.Size? {
        // At 90 or 270 degrees the requested width and height are swapped before taking the ratio.
        // For example, 1080x1920 at 90 gives 1920/1080 ≈ 1.778.
        val targetRatioForMeasure = if (displayOrientation == 90 || displayOrientation == 270) height.toDouble() / width.toDouble() else width.toDouble() / height.toDouble()
        var optimalSize: Camera.Size? = null
        var minDiff = java.lang.Double.MAX_VALUE
        val sizes: MutableList<Camera.Size> = parameters.supportedPictureSizes
        // Sorting by descending area makes the early break return the largest size within
        // closeEnough. On equal ratio differences the larger size is kept, because only a strictly
        // smaller difference replaces it.
        Collections.sort(sizes, Collections.reverseOrder<Camera.Size>(AreaComparator()))
        for (size in sizes) {
            val ratio = size.width.toDouble() / size.height.toDouble()
            if (Math.abs(ratio - targetRatioForMeasure) < minDiff) {
                optimalSize = size
                minDiff = Math.abs(ratio - targetRatioForMeasure)
            }
            // The loop stops at the first size within closeEnough. Otherwise it scans the whole
            // list and returns the closest ratio. The result is null only when the list is empty.
            if (minDiff < closeEnough) {
                break
            }
        }
        return optimalSize
    }
}
