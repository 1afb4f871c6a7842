/*
 * Holds a shared composable lambda that simply runs the given item content within RichTextScope.
 */
package com.halilibo.richtext.ui

import androidx.compose.runtime.Composable

object ComposableSingletonsFormattedList {
    val lambda1: @Composable (RichTextScope.(@Composable RichTextScope.() -> Unit) -> Unit) =
    { item -> item() }
}
