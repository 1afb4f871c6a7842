/*
 * Groups four PaddingValues for the library layout; LibraryDefaults.libraryPadding returns the
 * default implementation.
 */
package com.mikepenz.aboutlibraries.ui.compose.m3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Stable

@Stable
interface LibraryPadding {
    val outerPadding: PaddingValues
    val headerPadding: PaddingValues
    val titlePadding: PaddingValues
    val contentPadding: PaddingValues
}
