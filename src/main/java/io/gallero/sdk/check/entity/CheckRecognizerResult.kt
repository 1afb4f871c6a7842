/*
 * Holds one check recognition outcome: a status, the recognized document if there is one, and an
 * optional cropped image that only the secondary constructor sets.
 */
package io.gallero.sdk.check.entity

import android.graphics.Bitmap
import android.os.Parcelable
import io.gallero.check.model.CheckRecognizerStatus
import io.gallero.genericdocument.entity.GenericDocument
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckRecognizerResult(
        val status: CheckRecognizerStatus,
        val check: GenericDocument?
) : Parcelable {
    /**
     * Declared in the body, so it is left out of the parcel, equals, hashCode and copy.
     */
    var croppedImage: Bitmap? = null
        private set

    constructor(
            status: CheckRecognizerStatus,
            check: GenericDocument?,
            croppedImage: Bitmap?
    ) : this(status, check) {
        this.croppedImage = croppedImage
    }
}
