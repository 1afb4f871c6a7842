/*
 * Reads a whole stream as text, UTF-8 by default, and closes it afterwards.
 */
package de.torrotia.commons.kotlin

import java.io.InputStream
import java.nio.charset.Charset

fun InputStream.readText(charset: Charset = Charsets.UTF_8) = bufferedReader(charset).use { it.readText() }
