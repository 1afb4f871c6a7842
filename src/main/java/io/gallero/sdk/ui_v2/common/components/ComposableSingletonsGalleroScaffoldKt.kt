/*
 * Supplies one shared composable lambda that renders a SnackbarHost for whatever SnackbarHostState
 * it receives.
 */
package io.gallero.sdk.ui_v2.common.components

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

object ComposableSingletonsGalleroScaffoldKt {
    val snackbarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) }
}
