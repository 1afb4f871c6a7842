/*
 * Holds one recognized text line: its raw text, overall confidence, per-word boxes and validation
 * flag, parcelable for passing between components.
 */
package io.gallero.sdk.generictext

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GenericTextRecognitionResult(
    val rawText: String,
    val confidenceValue: Double,
    val wordBoxes: List<GenericTextWordBox>,
    val validationSuccessful: Boolean,
) : Parcelable
