/*
 * Draws a filled circular bullet in a paragraph's leading margin, with a configurable radius, gap
 * and optional color. The reserved margin is the bullet's diameter plus the gap plus two extra
 * pixels. The bullet is drawn only on the line where the span starts, centred vertically between
 * that line's top and bottom. The paint's style, and its color when one was given, are changed for
 * the drawing and restored afterwards.
 */
package de.torrotia.myhealth.uikit.presentation.view.support

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

class BulletSpanRadius : LeadingMarginSpan {
    private var bulletRadius = STANDARD_BULLET_RADIUS
    private var gapWidth: Int = 0
    private var wantColor: Boolean = false
    private var color: Int = 0

    // Cached per span, since its size depends on this span's radius
    private var sBulletPath: Path? = null

    constructor(gapWidth: Int) : super() {
        this.gapWidth = gapWidth
    }

    constructor(gapWidth: Int, color: Int) : super() {
        this.gapWidth = gapWidth
        this.wantColor = true
        this.color = color
    }

    constructor(gapWidth: Int, color: Int, radius: Int) : super() {
        this.gapWidth = gapWidth
        this.color = color
        this.bulletRadius = radius
        wantColor = true
    }

    override fun getLeadingMargin(first: Boolean): Int {
        // With radius 3 and gap 2, this gives 2*3 + 2 + 2 = 10 pixels.
        return 2 * bulletRadius + gapWidth + 2
    }

    override fun drawLeadingMargin(
        c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int,
        bottom: Int, text: CharSequence, start: Int, end: Int, first: Boolean, l: Layout
    ) {
        // Later lines of the paragraph start elsewhere, so they keep the margin but get no bullet.
        if ((text as Spanned).getSpanStart(this) == start) {
            val style = p.style
            var oldColor = 0

            if (wantColor) {
                oldColor = p.color
                p.color = color
            }

            p.style = Paint.Style.FILL

            if (c.isHardwareAccelerated) {
                if (sBulletPath == null) {
                    sBulletPath = Path()
                    // The path is built once around the origin at 1.2 times the radius and then
                    // reused; the translate below moves it into place.
                    sBulletPath!!.addCircle(0.0f, 0.0f, 1.2f * bulletRadius, Path.Direction.CW)
                }

                c.save()
                // x is the margin edge and dir is +1 or -1 for the paragraph direction, so x 0,
                // dir 1 and radius 3 put the centre at 5.
                c.translate(
                    (x + dir * bulletRadius + 2).toFloat(),
                    (top + bottom) / 2.0f
                )
                c.drawPath(sBulletPath!!, p)
                c.restore()
            } else {
                c.drawCircle(
                    (x + dir * bulletRadius + 2).toFloat(),
                    (top + bottom) / 2.0f, bulletRadius.toFloat(), p
                )
            }

            if (wantColor) {
                p.color = oldColor
            }

            p.style = style
        }
    }
}
