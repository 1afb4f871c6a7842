/*
 * Immutable pair of padding flags, both off by default, for status and navigation bars.
 */
package io.gallero.sdk.ui_v2.common.components

import androidx.compose.runtime.Immutable

@Immutable
data class GalleroTopBarConfiguration(
    val addStatusBarPadding: Boolean = false,
    val addNavigationBarPadding: Boolean = false,
)
