/*
 * Copies the stream into the file at the given path, overwriting it, and closes both streams even
 * if copying fails.
 */
package de.torrotia.foundation.extensions

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

@Throws(IOException::class)
fun InputStream.toFile(path: String) {
    use { input ->
        FileOutputStream(File(path)).use { output ->
            input.copyTo(output)
        }
    }
}
