/*
 * Converts between Unix time and UTC text of the form yyyy-MM-ddTHH:mm:ssZ, where the Z is a
 * literal character. A new SimpleDateFormat is built on each call.
 */
package de.torrotia.ciamkit.core.support

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class DateSupport {

    companion object {
        fun getCurrentUnixTimestampUtcSeconds(): Long {
            val now = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            // Integer division truncates, so 1700000000999 ms gives 1700000000 s.
            return now.timeInMillis / 1000
        }

        /**
         * Expects milliseconds, not seconds; the formatted text drops the sub-second part.
         */
        fun convertCurrentUnixToDateTimeUtc(timeStampMilliseconds: Long): String {
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.GERMANY)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            return sdf.format(timeStampMilliseconds)
        }

        fun convertUnixDateTimeUtcToTimestampSeconds(dateTime: String?): Long? {
            if (dateTime.isNullOrEmpty()) {
                return null
            }

            return try {
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.GERMANY)
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                // A ParseException from text that does not fit the pattern is caught below and
                // mapped to null; the result is whole seconds.
                val date = sdf.parse(dateTime)
                if (null != date) {
                    date.time / 1000
                } else null
            } catch (ex: ParseException) {
                null
            }
        }
    }
}
