/*
 * Classifies strings as hex colors by a leading # and a length of 7 or 9, without checking the
 * digits.
 */
package io.gallero.sdk.ui_v2.common

fun String.isValidColorString(): Boolean =
    isHexColorString()

fun String.isArgbColorString(): Boolean =
    isArgbHexString()

private fun String.isHexColorString(): Boolean =
    startsWith("#") && (length == 7 || length == 9)

private fun String.isArgbHexString(): Boolean =
    startsWith("#") && length == 9
