package de.torrotia.myhealth.foundation.presentation.extension

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Rounds [value] half up to a whole number.
 * After the rounding the number is limited by [minimumSize] and [maximumSize].
 */
fun Float.round(value: Float, minimumSize: Int, maximumSize: Int) =
    NumberFormat.getNumberInstance(Locale.GERMAN).apply {
        (this as DecimalFormat).run {
            // With HALF_UP and no fraction digits, 7.5 becomes 8; bounds 1 to 5 then clamp it to
            // 5.
            maximumFractionDigits = 0
            roundingMode = RoundingMode.HALF_UP
            isGroupingUsed = false
        }
    }.run { this.format(value).toInt() }
    .let { Math.min(maxOf(it, minimumSize), maximumSize) }
