/*
 * Keeps one top-level lambda that draws ProgressTop with whatever modifier the caller passes.
 */
package io.gallero.sdk.ui_v2.barcode.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val progressTopContent: @Composable (Modifier) -> Unit = { modifier -> ProgressTop(modifier) }
