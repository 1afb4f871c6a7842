package io.gallero.sdk.ui_v2.document.configuration

import androidx.compose.runtime.Immutable

/**
 * Unlike the other configurations here, this has no Parcelable or JSON conversion.
 */
@Immutable
data class DocumentNativeConfiguration(
    val testField: Boolean = false,
)
