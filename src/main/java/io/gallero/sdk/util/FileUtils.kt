/*
 * Helpers for writing a stream to a file, reading free and total filesystem bytes for a path
 * through StatFs, and trimming a file extension.
 */
package io.gallero.sdk.util

import android.os.StatFs
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Copies data from this InputStream into the given file and closes both streams.
 */
internal fun InputStream.copyToFileAndClose(outputFile: File) {
    this.use { input ->
        FileOutputStream(outputFile).use { output ->
            input.copyTo(output)
        }
    }
}


internal fun getStorageFreeSpaceBytes(path: String): Long {
    val stat = StatFs(path)
    // Block size times blocks available to apps, multiplied as Long so large volumes do not
    // overflow.
    return stat.blockSizeLong * stat.availableBlocksLong
}

internal fun getStorageTotalSpaceBytes(path: String): Long {
    val stat = StatFs(path)
    return stat.blockSizeLong * stat.blockCountLong
}

/**
 * The last dot is searched in the whole path, not only the file name. A path with no dot comes
 * back unchanged.
 */
internal fun File.pathWithoutExtension() = path.substringBeforeLast(".")
