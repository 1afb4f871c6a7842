/*
 * Supplies the polygons view with item views: each createView call builds a new ImageView showing
 * a fixed icon, 36 by 36 dp, using the scan-and-count view for its context and for converting dp
 * to pixels.
 */
package io.gallero.sdk.barcode.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import io.gallero.sdk.barcode.R

internal class BarcodeScanAndCountViewItemViewFactory : BarcodePolygonsStaticView.BarcodeItemViewFactory {

    // NOTE: have to be set from the outer scope
    lateinit var scanAndCountView: BarcodeScanAndCountView

    /**
     * Throws if scanAndCountView was not assigned before the first call.
     */
    override fun createView(): View? {
        val view = ImageView(scanAndCountView.context)
        view.setImageResource(R.drawable.barcode_item_icon)
        view.layoutParams = ViewGroup.LayoutParams(
            scanAndCountView.dpToPixels(36),
            scanAndCountView.dpToPixels(36)
        )
        return view
    }
}
