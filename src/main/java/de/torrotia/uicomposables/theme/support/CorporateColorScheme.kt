package de.torrotia.uicomposables.theme.support

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Used when no scheme is provided; a new value recomposes the entire subtree.
 */
val LocalColorScheme = staticCompositionLocalOf { CorporateColorScheme() }
