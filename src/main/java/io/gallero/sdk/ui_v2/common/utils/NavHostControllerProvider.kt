/*
 * Composition local for the NavController; reading it without a provider throws.
 */
package io.gallero.sdk.ui_v2.common.utils

import androidx.compose.runtime.compositionLocalOf
import androidx.navigation.NavController

internal val localNavController =
    compositionLocalOf<NavController> { error("No NavHostController provided") }
