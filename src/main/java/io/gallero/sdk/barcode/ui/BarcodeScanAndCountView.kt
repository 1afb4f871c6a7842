package io.gallero.sdk.barcode.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.barcode.databinding.GalleroSdkBarcodeScanCountViewBinding
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.math.roundToInt

/**
 * The barcode scan-and-count view: the barcodes found in each picture it takes go to [callback].
 * Holds the members its capture callback, picture callback and item view factory use.
 */
open class BarcodeScanAndCountView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), IBarcodeCounterView {

    internal lateinit var binding: GalleroSdkBarcodeScanCountViewBinding

    /**
     * When null, captured pictures are not decoded.
     */
    internal var callback: IBarcodeScanCountViewCallback? = null

    /**
     * Decodes captured pictures off the UI thread, one at a time.
     */
    internal val executor: Executor = decodeExecutor

    private companion object {
        /** One decoding thread shared by all instances of the view. */
        val decodeExecutor: Executor by lazy { Executors.newSingleThreadExecutor() }
    }

    private val barcodeDetector by lazy { GalleroSDK(context).barcodeDetector }

    /**
     * Detects the barcodes in a JPEG picture and hands them to [callback] on the UI thread; none
     * when nothing is found.
     */
    internal fun decodePicture(image: ByteArray, imageOrientation: Int) {
        val barcodes = barcodeDetector.detectJpeg(image, imageOrientation)?.barcodeItems.orEmpty()
        post { callback?.onBarcodesChanged(barcodes) }
    }

    internal fun dpToPixels(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()
}
