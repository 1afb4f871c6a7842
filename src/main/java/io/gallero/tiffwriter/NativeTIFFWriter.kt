/*
 * Writes TIFF output in native code from either in-memory Bitmaps or source files, each either to
 * a target file or to a returned byte array. Every public method runs inside runDisposing, which
 * hands it the native writer handle, and passes the same TIFFWriterParameters through unchanged.
 * File-based inputs are first reduced to path strings.
 */
package io.gallero.tiffwriter

import android.graphics.Bitmap
import io.gallero.core.SelfDisposable
import io.gallero.tiffwriter.model.TIFFWriterParameters
import java.io.File

/**
 * Utility class implementing TIFF writing functionality
 */
class NativeTIFFWriter : SelfDisposable() {

    override external fun ctor(): Long

    override external fun dtor(nativePtr: Long)

    private external fun writeTIFF(nativePtr: Long, bitmaps: Array<Bitmap>, targetFilePath: String, parameters: TIFFWriterParameters): Boolean

    private external fun writeTIFFFromFilePaths(nativePtr: Long, sourceFilePaths: Array<String>, targetFilePath: String, parameters: TIFFWriterParameters): Boolean

    private external fun writeTIFFFromFilePathsToBuffer(nativePtr: Long, sourceFilePaths: Array<String>, parameters: TIFFWriterParameters): ByteArray

    private external fun writeTIFFToBuffer(nativePtr: Long, bitmaps: Array<Bitmap>, parameters: TIFFWriterParameters): ByteArray

    /**
     * Returns the native Boolean result. The path array keeps sourceFiles order, so an empty list
     * becomes an empty array.
     */
    fun writeTIFFFromFiles(sourceFiles: List<File>, targetFile: File, parameters: TIFFWriterParameters) = runDisposing { nativePtr ->
        val filePaths = ArrayList<String>()

        // Only File.path is used, so relative paths reach native code as given, not resolved.
        sourceFiles.forEach { filePaths.add(it.path) }

        return@runDisposing writeTIFFFromFilePaths(nativePtr, filePaths.toTypedArray(), targetFile.path, parameters)
    }

    /**
     * Buffer variant: produces the TIFF as the returned byte array instead of writing a target
     * file.
     */
    fun writeTIFFFromFiles(sourceFiles: List<File>, parameters: TIFFWriterParameters): ByteArray? = runDisposing { nativePtr ->
        val filePaths = ArrayList<String>()

        sourceFiles.forEach { filePaths.add(it.path) }

        return@runDisposing writeTIFFFromFilePathsToBuffer(nativePtr, filePaths.toTypedArray(), parameters)
    }

    /**
     * Bitmaps go straight to native code with the target path string; returns the native Boolean.
     */
    fun writeTIFFFromImages(images: Array<Bitmap>, targetFile: File, parameters: TIFFWriterParameters) = runDisposing { nativePtr ->
        return@runDisposing writeTIFF(nativePtr, images, targetFile.path, parameters)
    }

    /**
     * Buffer variant of the above, returning the encoded bytes.
     */
    fun writeTIFFFromImages(images: Array<Bitmap>, parameters: TIFFWriterParameters): ByteArray? = runDisposing { nativePtr ->
        return@runDisposing writeTIFFToBuffer(nativePtr, images, parameters)

    }
}
