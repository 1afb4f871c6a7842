/*
 * Native-side scanning options, with continuous scanning off unless it is set.
 */
package io.gallero.sdk.ui_v2.barcode.configuration

import androidx.compose.runtime.Immutable

@Immutable
data class BarcodeNativeConfiguration(
    val enableContinuousScanning: Boolean = false,
)
