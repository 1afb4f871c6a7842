/*
 * Builds a layout from composable lambdas held in mutable vars: three TopAppBar variants stacked
 * in a column become the top bar of a Scaffold whose body is an empty padded Text, and the
 * Scaffold sits on a white Surface. Control runs from topAppBarOnWhiteSurface through
 * topAppBarScaffold into topAppBarVariants and paddedEmptyContent. emptyActions is a separate
 * empty lambda for an action row.
 */
package de.torrotia.myhealth.uikit.presentation.compose.topbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
internal object ComposableSingletonsTopAppBar {
  internal var emptyActions: @Composable() RowScope.() -> Unit =
      @Composable { }

  internal var topAppBarVariants: @Composable() () -> Unit =
      @Composable {
        Column(
          modifier = Modifier,
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.Start
        ) {
          // The first variant passes only a title; the next two add back and then close handlers,
          // which shows the bar with each combination.
          TopAppBar(
            title = "TopAppBar"
          )
          // Fixed 8.dp gaps separate the three bars vertically.
          Spacer(modifier = Modifier.height(8.dp))
          // The handlers are empty lambdas, so tapping these controls does nothing.
          TopAppBar(
            onNavigateBack = {
            },
            title = "TopAppBar"
          )
          Spacer(modifier = Modifier.height(8.dp))
          TopAppBar(
            onClose = {
            },
            onNavigateBack = {
            },
            title = "TopAppBar"
          )
        }
      }

  /**
   * Applying the Scaffold's inner padding keeps the body clear of the stacked top bars.
   */
  internal var paddedEmptyContent: @Composable() (PaddingValues) -> Unit =
      @Composable { padding ->
        Text(
          text = "",
          modifier = Modifier.padding(padding)
        )
      }

  internal var topAppBarScaffold: @Composable() () -> Unit =
      @Composable {
        // Reads topAppBarVariants and paddedEmptyContent each time it composes, so reassigning
        // those vars changes what this shows.
        Scaffold(
          topBar = topAppBarVariants,
          content = paddedEmptyContent
        )
      }

  internal var topAppBarOnWhiteSurface: @Composable() () -> Unit =
      @Composable {
        // A fixed white Surface gives the bars the same backdrop whatever the theme's background
        // is.
        Surface(
          color = Color.White,
          content = topAppBarScaffold
        )
      }
}
