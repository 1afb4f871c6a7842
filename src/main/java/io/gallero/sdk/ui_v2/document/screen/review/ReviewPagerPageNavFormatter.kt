/*
 * Returns a PointF's toString text as the formatted CharSequence.
 */
package io.gallero.sdk.ui_v2.document.screen.review

import android.graphics.PointF

internal object ReviewPagerPageNavFormatter : (PointF) -> CharSequence {
    override fun invoke(point: PointF): CharSequence = point.toString()
}
