/*
 * Declares raw file reading as a stream or bytes, plus an availability check.
 */
package io.gallero.sdk.persistence.fileio

import java.io.File
import java.io.InputStream

interface BaseFileIOProcessor {
    fun openInputStream(file: File): InputStream?
    fun readBytes(file: File): ByteArray?
    fun isAvailable(): Boolean
}
