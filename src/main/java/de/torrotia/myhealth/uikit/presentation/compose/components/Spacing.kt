/*
 * Spacer composables: weighted spacers that fill leftover space in a Column or Row, and fixed
 * square spacers on a 4 to 48 dp scale.
 */
package de.torrotia.myhealth.uikit.presentation.compose.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A weight of 1 takes a share of the free space along the main axis, and several such spacers
 * split it equally.
 */
@Composable
fun ColumnScope.SpacingAutomatic() =
    Spacer(Modifier.weight(1f))

@Composable
fun RowScope.SpacingAutomatic() =
    Spacer(Modifier.weight(1f))

/**
 * size sets width and height together, so each fixed spacer works in rows and columns alike.
 */
@Composable
fun SpacingExtraExtraSmall() =
    Spacer(Modifier.size(4.dp))

@Composable
fun SpacingExtraSmall() =
    Spacer(Modifier.size(8.dp))

@Composable
fun SpacingSmall() =
    Spacer(Modifier.size(12.dp))

@Composable
fun SpacingMedium() =
    Spacer(Modifier.size(16.dp))

@Composable
fun SpacingLarge() =
    Spacer(Modifier.size(24.dp))

@Composable
fun SpacingExtraLarge() =
    Spacer(Modifier.size(32.dp))

@Composable
fun SpacingExtraExtraLarge() =
    Spacer(Modifier.size(48.dp))
