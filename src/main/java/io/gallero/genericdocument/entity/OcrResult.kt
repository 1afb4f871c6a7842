package io.gallero.genericdocument.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Recognized text together with its recognition confidence.
 */
@Parcelize
data class OcrResult(
    val text: String,
    val confidence: Float,
) : Parcelable
