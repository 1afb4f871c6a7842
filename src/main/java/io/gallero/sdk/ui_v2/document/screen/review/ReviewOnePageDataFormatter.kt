/*
 * Formats a PointF as text by returning its standard toString output.
 */
package io.gallero.sdk.ui_v2.document.screen.review

import android.graphics.PointF

internal object ReviewOnePageDataFormatter : (PointF) -> CharSequence {
    override fun invoke(point: PointF): CharSequence = point.toString()
}
