/*
 * Formats and parses dates as strings: a UTC calendar day, a UTC ISO-8601 timestamp with
 * milliseconds and a literal Z, a German weekday-and-time label, and a comparison of two
 * day.month.year strings.
 */
package de.torrotia.myhealth.foundation.presentation.extension

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Date.currentDay() : String {
    val localDateFormat : SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.GERMANY).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    return  localDateFormat.format(this)
}


/**
 * True only when dateToCompare is strictly later than date; parse throws ParseException on text
 * that does not match dd.MM.yyyy.
 */
fun Date.isDateAfter(date: String, dateToCompare: String): Boolean{
    val dateToCompare = SimpleDateFormat("dd.MM.yyyy",Locale.GERMAN ).parse(dateToCompare)
    return dateToCompare?.after(SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN).parse(date)) ?: false
}

fun Date.parseIsoDateFormat(date: String ): Date? =  SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.GERMAN)
        .apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.parse(date)

val Date.currentDateIso: String get() {
    val localDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.GERMANY).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    return  localDateFormat.format(this)
}

/**
 * Unlike the others, this uses the device's default time zone.
 */
val Date.formattedDate: String get() = SimpleDateFormat("EE dd.MM.yyyy, HH:mm", Locale.GERMAN).format(this)
