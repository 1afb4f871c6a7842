/*
 * Turns a PointF into display text using the point's own toString result.
 */
package io.gallero.sdk.ui_v2.document.screen.review

import android.graphics.PointF

internal object ReviewOnePageNavFormatter : (PointF) -> CharSequence {
    override fun invoke(point: PointF): CharSequence = point.toString()
}
