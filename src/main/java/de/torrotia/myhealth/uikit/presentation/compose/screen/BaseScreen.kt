/*
 * Lays out a screen as a full-size Box with the theme background that can scroll vertically and
 * holds one Column of caller content. The outer Box decides where the column sits in the viewport.
 * The inner Column caps the width, applies the padding and sets the horizontal alignment of the
 * children.
 */
package de.torrotia.myhealth.uikit.presentation.compose.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.torrotia.uicomposables.theme.corporateColorScheme

@Composable
fun BaseScreen(
    modifier: Modifier = Modifier,
    scrollable: Boolean = true,
    centerInViewport: Boolean = false,
    contentAlignment: Alignment.Horizontal = Alignment.Start,
    contentPadding: PaddingValues = PaddingValues(),
    content: @Composable ColumnScope.() -> Unit
) {
    val baseModifier = modifier
        .fillMaxSize()
        .background(corporateColorScheme.background)
    // rememberScrollState keeps the scroll position across recompositions. The scroll is added
    // after fillMaxSize and background, so the background covers the viewport.
    val column = if (scrollable) {
        baseModifier
            .verticalScroll(rememberScrollState())
    } else {
        baseModifier
    }
    // Both choices center horizontally, so on screens wider than 480dp the capped column sits in
    // the middle. Only the vertical placement differs.
    val columnArrangement = if (centerInViewport) {
        Alignment.Center
    } else {
        Alignment.TopCenter
    }
    Box(
        modifier = column,
        contentAlignment = columnArrangement,
    ) {
        // wrapContentHeight makes the column only as tall as its content, which leaves room for
        // the Box alignment to place it.
        Column(
            modifier = Modifier
                .sizeIn(maxWidth = 480.dp) // caps the content width on wide screens
                .padding(contentPadding)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = contentAlignment
        ) {
            // Content runs in ColumnScope, so callers can use weight and per-child align.
            content()
        }
    }
}
