/*
 * Supplies default colors and padding for the library UI. The two composable factories fill each
 * parameter from the current MaterialTheme or from fixed dp sizes, then wrap the values in the
 * default color and padding implementations.
 */
package com.mikepenz.aboutlibraries.ui.compose.m3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object LibraryDefaults {
    private val defaultPadding = 16.dp
    private val smallSpacing = 4.dp
    private val largeSpacing = 8.dp

    val zeroSpacing = 0.dp
    val defaultPaddingValues = PaddingValues(defaultPadding)

    /**
     * Each content color is derived from its paired color through contentColorFor. Overriding only
     * background therefore also changes the default contentColor. Accent falls back to primary.
     */
    @Composable
    fun libraryColors(
        background: Color = MaterialTheme.colorScheme.background,
        contentColor: Color = contentColorFor(background),
        primary: Color = MaterialTheme.colorScheme.primary,
        primaryContentColor: Color = contentColorFor(primary),
        accent: Color = MaterialTheme.colorScheme.primary,
    ): LibraryColors = DefaultLibraryColors(
        background = background,
        contentColor = contentColor,
        primary = primary,
        primaryContentColor = primaryContentColor,
        accent = accent,
    )

    /**
     * With no arguments, outer padding is 4.dp at the top and header padding is 8.dp at the start.
     * Title padding is 8.dp at the top and 4.dp at the end. Content padding is 4.dp minus 4.dp,
     * which is 0.dp on every side.
     */
    @Composable
    fun libraryPadding(
        outerPadding: PaddingValues = PaddingValues(top = smallSpacing),
        headerPadding: PaddingValues = PaddingValues(start = largeSpacing),
        titlePadding: PaddingValues = PaddingValues(top = largeSpacing, end = smallSpacing),
        contentPadding: PaddingValues = PaddingValues(smallSpacing - smallSpacing),
    ): LibraryPadding = DefaultLibraryPadding(
        outerPadding = outerPadding,
        headerPadding = headerPadding,
        titlePadding = titlePadding,
        contentPadding = contentPadding,
    )
}
