/*
 * Deletes a file or a whole directory tree, and returns false when nothing exists or an error is
 * thrown, after passing that error to track.
 */
package de.torrotia.foundation.extensions

import de.torrotia.myhealth.tracking.presentation.track

import java.io.File

fun File.deleteQuietly(): Boolean {
    return try {
        when {
            !this.exists() -> false
            this.isDirectory -> this.deleteRecursively()
            else -> this.delete()
        }
    } catch (throwable: Throwable) {
        throwable.track()
        false
    }
}
