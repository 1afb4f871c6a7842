/*
 * Turns a raw recognition result into the public result type and attaches the given bitmap as the
 * cropped image.
 */
package io.gallero.sdk.check.entity

import android.graphics.Bitmap
import io.gallero.check.entity.RootDocumentType
import io.gallero.check.model.CheckRecognizerStatus
import io.gallero.check.model.Result

internal fun Result.toCheckRecognizerResult(
        acceptedCheckStandards: ArrayList<RootDocumentType>,
        bitmap: Bitmap?
): CheckRecognizerResult {
    // If the accepted list is non-empty and a check exists, a type outside the list forces FAIL;
    // otherwise the status passes through.
    val checkRecognizerStatus = if (acceptedCheckStandards.isNotEmpty() && check != null)
        if (acceptedCheckStandards.any { it.type == check!!.type })
            status
        else
            CheckRecognizerStatus.FAIL
    else
        status

    return CheckRecognizerResult(
            checkRecognizerStatus,
            check,
            bitmap
    )
}
