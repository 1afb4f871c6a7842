/*
 * Holds a FileIOProcessor, a NativeTIFFWriter created for each TIFFWriter instance, and the logger
 * that LoggerProvider supplies at construction.
 */
package io.gallero.sdk.tiff

import io.gallero.sdk.persistence.fileio.FileIOProcessor
import io.gallero.sdk.util.log.Logger
import io.gallero.sdk.util.log.LoggerProvider
import io.gallero.tiffwriter.NativeTIFFWriter

class TIFFWriter(
    private val fileIOProcessor: FileIOProcessor
) {
    private val nativeWriter = NativeTIFFWriter()
    private val logger: Logger = LoggerProvider.logger

}
