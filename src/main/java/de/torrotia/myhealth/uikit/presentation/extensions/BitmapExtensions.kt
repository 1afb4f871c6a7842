package de.torrotia.myhealth.uikit.presentation.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color

import androidx.core.graphics.createBitmap
import androidx.core.graphics.set

import java.io.ByteArrayOutputStream
import java.util.Random

import kotlin.math.pow

/**
 * Doubles inSampleSize while the decoded pixel count would stay at or above requiredResolution.
 * Example: 4000x3000 = 12,000,000 pixels with a target of 1,000,000; at 2 the next step gives
 * 12M/4 = 3M, so it doubles; at 4 it would give 12M/16 = 750k, so it stops and returns 2.
 */
fun BitmapFactory.Options.calculateInSampleSize(requiredResolution: Int): Int {
    var inSampleSize = 1

    if (outWidth * outHeight <= requiredResolution) {
        return 1
    }

    while (outWidth * outHeight / ((inSampleSize * 2.0).pow(2)).toInt() >= requiredResolution) {
        inSampleSize *= 2
    }

    return inSampleSize
}

/**
 * Example: 4000x3000 with a request of 1000x1000 gives halves of 2000x1500. At 1 both halves are
 * at least 1000, so it doubles to 2. At 2 the height gives 750 < 1000, so it returns 2.
 */
fun BitmapFactory.Options.calculateInSampleSize(reqWidth: Int, reqHeight: Int): Int {
    // Raw height and width of image
    val (height: Int, width: Int) = run { outHeight to outWidth }
    var inSampleSize = 1

    if (height > reqHeight || width > reqWidth) {
        val halfHeight: Int = height / 2
        val halfWidth: Int = width / 2

        // Calculate the largest inSampleSize value that is a power of 2 and keeps both
        // height and width larger than the requested height and width.
        while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
            inSampleSize *= 2
        }
    }

    return inSampleSize
}

/**
 * Fills every pixel row by row with opaque random colours, picking a new colour every 10 rows, so
 * the result shows horizontal bands.
 */
fun createRandomBitmap(width: Int, height: Int): Bitmap {
    val bitmap = createBitmap(width, height, Bitmap.Config.ARGB_8888)
    var random = Random()
    var currentColor =
        Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256))
    for (i in (0 until height)) {
        // change the color every few lines.
        if (i % 10 == 0) {
            random = Random()
            currentColor =
                Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256))
        }
        for (j in 0 until width) {
            bitmap[j, i] = currentColor
        }
    }
    return bitmap
}

fun ByteArray.toBitmap(): Bitmap {
    return this.let { BitmapFactory.decodeByteArray(this, 0, it.size) }
}

/**
 * Encodes as JPEG at quality 100, so any alpha channel is lost.
 */
fun Bitmap.toByteArray(): ByteArray {
    ByteArrayOutputStream().let { stream ->
        this.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        return stream.toByteArray()
    }
}

/**
 * The first decode reads only the bounds into the options. The second uses the computed sample
 * size, so the whole image is never decoded at full size.
 */
fun ByteArray.toDownSampledBitmap(maxWidth: Int, maxHeight: Int): Bitmap {
    return this.let {
        val size = it.size
        BitmapFactory.Options().run {
            inJustDecodeBounds = true
            BitmapFactory.decodeByteArray(it, 0, size, this)
            inSampleSize =
                calculateInSampleSize(
                    maxWidth,
                    maxHeight
                )
            inJustDecodeBounds = false
            BitmapFactory.decodeByteArray(it, 0, size, this)
        }
    }
}

/**
 * Recycles the bitmap even when block throws, so neither the bitmap nor anything drawing on it may
 * be used after block returns.
 */
inline fun <T> Bitmap.use(block: (Bitmap) -> T): T {
    return try {
        block(this)
    } finally {
        this.recycle()
    }
}
