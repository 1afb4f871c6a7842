/*
 * Declares image reads from a Uri or a File with optional decode options, and image writes of a
 * bitmap to a file in a chosen format and quality.
 */
package io.gallero.sdk.persistence.fileio

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File

interface ImageFileIOProcessor {
    fun readImage(uri: Uri, options: BitmapFactory.Options? = null): Bitmap?

    fun writeImage(bitmap: Bitmap, compressFormat: Bitmap.CompressFormat, quality: Int, destination: File)

    fun readImageFile(file: File, options: BitmapFactory.Options?): Bitmap?
}
