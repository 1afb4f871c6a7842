/*
 * Reads and writes files straight from the file system. Images are decoded with BitmapFactory and
 * encoded with Bitmap.compress, and raw data comes back as a stream or a byte array. readImage,
 * readImageFile and readBytes check that the file exists first and throw
 * SourceFileDoesNotExistException if it does not, while openInputStream leaves a missing file to
 * FileInputStream.
 */
package io.gallero.sdk.persistence.fileio

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import io.gallero.sdk.exceptions.crypto.SourceFileDoesNotExistException
import io.gallero.sdk.util.log.Logger
import io.gallero.sdk.util.log.LoggerProvider
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

internal class DefaultFileIOProcessor(
        private val context: Context
) : FileIOProcessor {

    private val logger: Logger = LoggerProvider.logger
    private var available: Boolean = false

    @Throws(SourceFileDoesNotExistException::class)
    override fun readImage(sourceUri: Uri, options: BitmapFactory.Options?): Bitmap? {
        // Only the Uri's path is used, so it must be a file Uri; readImageFile builds one with
        // Uri.fromFile.
        val sourceFile = File(sourceUri.path)
        if (!sourceFile.exists()) throw SourceFileDoesNotExistException()
        // Returns null rather than throwing when the file exists but can't be decoded.
        return BitmapFactory.decodeFile(sourceUri.path, options)
    }

    override fun openInputStream(sourceFile: File): InputStream {
        return FileInputStream(sourceFile)
    }

    override fun isAvailable(): Boolean {
        return available
    }

    override fun writeImage(bitmap: Bitmap, compressFormat: Bitmap.CompressFormat, quality: Int, destination: File) {
        if (destination.exists()) {
            destination.delete()
        }
        // use closes the stream even if compress throws.
        destination.outputStream().use {
            bitmap.compress(compressFormat, quality, it)
        }
    }

    override fun readImageFile(source: File, options: BitmapFactory.Options?): Bitmap? {
        return readImage(Uri.fromFile(source), options)
    }

    override fun readBytes(source: File): ByteArray? {
        if (!source.exists()) {
            throw SourceFileDoesNotExistException()
        }
        return source.readBytes()
    }
}
