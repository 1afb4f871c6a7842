/*
 * Gives the current wall-clock time as a Date for log records.
 */
package de.torrotia.tracking.presentation.extensions

import java.util.Date

fun nowTimeStamp() = Date(System.currentTimeMillis())
