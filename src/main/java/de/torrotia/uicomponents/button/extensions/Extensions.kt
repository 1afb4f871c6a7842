/*
 * Builds rounded, ripple-backed background drawables for Button and reads its custom XML
 * attributes. getRippleDrawable fills a GradientDrawable with the main color and an optional
 * stroke, then pairs it with a mask from getRippleMask that has the same dp corner radius, so the
 * ripple stays inside the rounded shape. Each getStyledAttribute function opens a TypedArray on
 * the Button styleable, reads one value and recycles it in finally, so the array is released even
 * when reading throws.
 */
package de.torrotia.uicomponents.button.extensions

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.util.TypedValue

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import de.torrotia.uicomponents.R
import de.torrotia.uicomponents.button.Button

import java.util.Arrays

/**
 * Alpha given to the ripple color through withAlpha, on its 0–255 scale.
 */
private const val FADE_VALUE = 38
/**
 * Corner radius in dp, converted to pixels by display density; at density 2.0, 16dp gives 32px.
 */
private const val RADIUS_OF_BUTTON = 16.0f
private const val STROKE_WIDTH_OF_BUTTON = 1.0f

fun Button.getRippleDrawable(
    @ColorRes color: Int,
    @ColorRes rippleColor: Int,
    @ColorRes strokeColor: Int? = null
): RippleDrawable {
    // The ripple itself uses the ripple color at reduced alpha, while the mask below gets it
    // unfaded.
    val rippleColors = ColorStateList.valueOf(ContextCompat.getColor(context, rippleColor))
        .withAlpha(FADE_VALUE)

    val contentDrawable = GradientDrawable()
    contentDrawable.cornerRadius =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            RADIUS_OF_BUTTON,
            resources.displayMetrics
        )
    contentDrawable.setColor(ContextCompat.getColor(context, color))
    // A stroke is drawn only when a stroke color is passed; its 1dp width is truncated to whole
    // pixels, so density 1.5 gives 1px.
    strokeColor?.let {
        contentDrawable.setStroke(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                STROKE_WIDTH_OF_BUTTON,
                resources.displayMetrics
            ).toInt(), ContextCompat.getColor(this.context, it)
        )
    }
    // A RippleDrawable mask counts only for its shape and alpha, so it limits the ripple to the
    // rounded corners.
    val rippleMask = getRippleMask(ContextCompat.getColor(this.context, rippleColor))

    return RippleDrawable(rippleColors, contentDrawable, rippleMask)
}

fun Button.getRippleMask(
    @ColorInt color: Int
): Drawable {

    val outerRadius =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            RADIUS_OF_BUTTON,
            resources.displayMetrics
        )
    // RoundRectShape takes eight values, an x and y radius for each of the four corners; null
    // inset arguments mean no inner cutout.
    val outerRadii = FloatArray(8)

    Arrays.fill(outerRadii, outerRadius)

    val roundRectShape = RoundRectShape(outerRadii, null, null)

    val shapeDrawable = ShapeDrawable(roundRectShape)
    shapeDrawable.paint.color = color
    return shapeDrawable
}

fun Button.getStyledAttributeAlignment(attrs: AttributeSet?) =
    context.theme.obtainStyledAttributes(attrs, R.styleable.Button, 0, 0).run {
        try {
            // The stored integer is taken as the enum ordinal; 0 when the attribute is absent
            // selects the first constant.
            Button.Alignment.values()[getInteger(R.styleable.Button_alignment, 0)]
        } finally {
            recycle()
        }
    }

fun Button.getStyledAttributeIcon(attrs: AttributeSet?) =
    context.theme.obtainStyledAttributes(attrs, R.styleable.Button, 0, 0).run {
        try {
            val value = getResourceId(R.styleable.Button_componentButtonIcon, 0)
            // A resource id of 0 means no icon was set and becomes null.
            if (value != 0) value else null
        } catch (e: Throwable) {
            null
        } finally {
            recycle()
        }
    }

fun Button.getStyledAttributeIconAlignment(attrs: AttributeSet?) =
    context.theme.obtainStyledAttributes(attrs, R.styleable.Button, 0, 0).run {
        try {
            Button.IconAlignment.values()[getInteger(R.styleable.Button_iconAlignment, 0)]
        } finally {
            recycle()
        }
    }

fun Button.getStyledAttributeState(attrs: AttributeSet?) =
    context.theme.obtainStyledAttributes(attrs, R.styleable.Button, 0, 0).run {
        try {
            Button.State.values()[getInteger(R.styleable.Button_state, 0)]
        } finally {
            recycle()
        }
    }

fun Button.getStyledAttributeText(attrs: AttributeSet?) =
    context.theme.obtainStyledAttributes(attrs, R.styleable.Button, 0, 0).run {
        try {
            getString(R.styleable.Button_text)
        } finally {
            recycle()
        }
    }

fun Button.getStyledAttributeType(attrs: AttributeSet?) =
    context.theme.obtainStyledAttributes(attrs, R.styleable.Button, 0, 0).run {
        try {
            Button.Type.values()[getInteger(R.styleable.Button_type, 0)]
        } finally {
            recycle()
        }
    }
