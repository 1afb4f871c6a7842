/*
 * Composition local for the DaggerViewModelInjector; reading it with no provider above throws
 * IllegalStateException, with no default.
 */
@file:JvmName("ViewModelInjectorKt")

package io.gallero.sdk.ui_v2.common.viewmodel

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalViewModelInjector: ProvidableCompositionLocal<DaggerViewModelInjector> = compositionLocalOf {
    error("No ViewModelInjector provided")
}
