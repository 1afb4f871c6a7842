/*
 * Turns integer license status codes into Status constants through a companion table filled once
 * from every value, and fromCode throws IllegalStateException for a code with no entry, such as 2.
 */
package io.gallero.sap

import android.util.SparseArray

enum class Status(val code: Int) {
    StatusOkay(0),
    StatusTrial(1),
    StatusFailureNotSet(10),
    StatusFailureCorrupted(11),
    StatusFailureWrongOS(12),
    StatusFailureAppIDMismatch(13),
    StatusFailureExpired(14);

    companion object {
        private val statusByCode = SparseArray<Status>()

        @JvmStatic
        fun fromCode(code: Int) =
                statusByCode[code] ?: throw IllegalStateException("No Status for code: $code")

        init {
            for (value in values()) {
                statusByCode.put(value.code, value)
            }
        }
    }
}
