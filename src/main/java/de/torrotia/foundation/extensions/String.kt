/*
 * String helpers: a substring that reports negative indexes instead of throwing, and a dotted
 * version comparison.
 */
package de.torrotia.foundation.extensions

import de.torrotia.foundation.domain.error.CustomSubstringThrowable
import de.torrotia.myhealth.tracking.presentation.track

fun String.checkedAndTrackValueSubstring(startIndex: Int, endIndex: Int): String =
    when {
        // Only negative indexes are screened, so an end past the length or before the start still
        // throws from substring.
        startIndex >= 0 && endIndex >= 0 -> substring(startIndex, endIndex)
        else -> {
            CustomSubstringThrowable(startIndex, endIndex, this).track()
            ""
        }
    }

fun String.isVersionHigherThan(version: String): Boolean {
    val versionTuples = version.split(".")
    var isVersionHigher = false
    for (index in this.split(".").indices) {
        when {
            // An extra nonzero component here counts as higher: "1.2.1" against "1.2" matches on 1
            // and 2, then finds index 2 missing, so the result is true.
            versionTuples.getOrNull(index) == null && this.split(".")[index].toInt() > 0 -> {
                isVersionHigher = true
            }
            // The first differing component decides, compared as integers, so "1.10" beats "1.9",
            // and a non-numeric part throws NumberFormatException.
            versionTuples.getOrNull(index) != null && this.split(".")[index].toInt() < versionTuples[index].toInt() -> {
                return false
            }
            versionTuples.getOrNull(index) != null && this.split(".")[index].toInt() > versionTuples[index].toInt() -> {
                return true
            }
        }
    }

    return isVersionHigher
}
