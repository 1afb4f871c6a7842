/*
 * Holds one recognized word with its confidence and bounding rectangle, parcelable for passing
 * along.
 */
package io.gallero.sdk.generictext

import android.graphics.Rect
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GenericTextWordBox(
    val word: String,
    val confidenceValue: Double,
    val boundingRect: Rect,
) : Parcelable
