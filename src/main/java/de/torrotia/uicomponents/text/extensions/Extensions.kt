/*
 * Maps the XML textType integer to a TextView.Type by ordinal.
 */
package de.torrotia.uicomponents.text.extensions

import android.util.AttributeSet
import de.torrotia.uicomponents.R
import de.torrotia.uicomponents.text.TextView

internal fun TextView.getStyledAttributeType(attributeSet: AttributeSet?): TextView.Type =
    context.theme.obtainStyledAttributes(attributeSet, R.styleable.TextView, 0, 0).run {
        try {
            // 0 gives PRIMARY and 2 gives BLACK; recycle runs even when the lookup throws.
            TextView.Type.values()[getInteger(R.styleable.TextView_textType, 0)]
        } finally {
            recycle()
        }
    }
