package de.torrotia.uicomponents.text

import android.content.Context
import android.util.AttributeSet

class Headline3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = -1
) : TextView(context, attrs, defStyle) {
    /**
     * Leaves the font unchanged while textStyle is null; otherwise uses headline3.
     */
    override fun applyTextStyle() {
        textStyle?.let { applyFontStyle(it.headline3) }
    }
}
