/*
 * Records construction time as a UTC ISO-8601 timestamp with milliseconds, plus a fixed client
 * tag.
 */
package de.torrotia.digscore.modules.common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

open class ServiceLog(private val userIdentification: String) {
    private val requestTime = getCurrentDateIso()
    private val requestClient = "ANDROID"

    private fun getCurrentDateIso() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.GERMANY).apply {
        // UTC is required because the pattern appends a literal 'Z'.
        timeZone = TimeZone.getTimeZone("UTC")
    }.format(Date())
}
