package de.torrotia.uicomponents.text

import android.content.Context
import android.util.AttributeSet

class Subhead1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1
) : TextView(context, attrs, defStyle) {
    /**
     * Leaves the font unchanged while textStyle is null; otherwise uses subhead1.
     */
    override fun applyTextStyle() {
        textStyle?.let { applyFontStyle(it.subhead1) }
    }
}
