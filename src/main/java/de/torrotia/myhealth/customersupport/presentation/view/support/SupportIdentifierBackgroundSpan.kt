/*
 * Draws a span's text in the theme accent color on a rounded white box, as a replacement span.
 * getSize reserves the text width plus padding and inset on both sides. draw fills the box
 * starting after the left inset, then draws the text after that inset and the left padding.
 */
package de.torrotia.myhealth.customersupport.presentation.view.support

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

import de.torrotia.myhealth.customersupport.R
import de.torrotia.myhealth.uikit.presentation.extensions.colorCompat
import de.torrotia.uicomponents.theme.ThemeManager

class SupportIdentifierBackgroundSpan(context: Context) : ReplacementSpan() {
    private val paddingHorizontal = context.resources.getDimension(R.dimen.spacing_byte)
    private val paddingVertical = context.resources.getDimension(R.dimen.support_identifier_padding_vertical)
    private val inset = context.resources.getDimension(R.dimen.support_identifier_inset)
    private val radius = context.resources.getDimension(R.dimen.spacing_byte)
    private val backgroundColor = context.colorCompat(R.color.white)

    // Accent color of the current theme, black if no theme is set
    private val textColor = context.colorCompat(
        ThemeManager.currentTheme?.colorPalette?.accent?.base?.colorResource ?: R.color.black
    )

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        // Without text there is nothing to measure, so nothing is drawn.
        if (text == null)
            return

        val spannedTextWidth = paint.measureText(text, start, end)

        paint.color = backgroundColor
        // The box extends paddingVertical beyond the line's top and bottom. Its right edge is
        // inset plus text plus both paddings, which leaves the right inset reserved by getSize
        // empty.
        val rect = RectF(
            x + inset,
            (top - paddingVertical),
            (x + spannedTextWidth + 2 * paddingHorizontal + inset),
            (bottom + paddingVertical)
        )
        canvas.drawRoundRect(rect, radius, radius, paint)

        paint.color = textColor
        canvas.drawText(
            text,
            start,
            end,
            x + paddingHorizontal + inset,
            y.toFloat(),
            paint
        )
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // For example, 100px of text with 4px padding and 2px inset reserves 112px.
        return (paint.measureText(
            text,
            start,
            end
        ) + 2 * paddingHorizontal + 2 * inset).toInt()
    }
}
