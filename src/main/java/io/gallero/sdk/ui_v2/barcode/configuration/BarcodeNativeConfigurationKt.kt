/*
 * Exposes the native barcode configuration to composables, and readers with no provider above them
 * get the default, which has continuous scanning off.
 */
@file:JvmName("BarcodeNativeConfigurationKt")

package io.gallero.sdk.ui_v2.barcode.configuration

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalBarcodeNativeConfiguration: ProvidableCompositionLocal<BarcodeNativeConfiguration> =
    compositionLocalOf { BarcodeNativeConfiguration() }
