/*
 * Holds the Application and the fixed directory name used for barcode images.
 */
package io.gallero.sdk.persistence

import android.app.Application

class BarcodeFileStorage(val application: Application) {

    val imageDirectoryName: String = "barcode_images"
}
