package io.gallero.sdk.util

import android.content.Context
import io.gallero.sdk.exceptions.files.FileAccessException
import java.io.File
import java.io.IOException

/**
 * The SDK's folders: made on first use, an IOException when they can't be.
 */
object FileUtils {

    /** Makes the folder at [path] if needed; false for a null or empty path or one that can't be made. */
    @JvmStatic
    fun ensureDirExists(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val dir = File(path)
        return dir.isDirectory || dir.mkdirs()
    }

    /** The folder [name] in the app's files folder. */
    @JvmStatic
    @Throws(IOException::class)
    fun getAppFilesDirOrShowError(context: Context, name: String): File =
        getFilesDirOrShowError(context.filesDir.path, name)

    /** The folder [name] inside [parent]. */
    @JvmStatic
    @Throws(IOException::class)
    fun getFilesDirOrShowError(parent: String, name: String): File {
        val dir = File(parent, name)
        if (!dir.isDirectory && !dir.mkdirs()) throw FileAccessException("Can't create folder ${dir.path}")
        return dir
    }
}
