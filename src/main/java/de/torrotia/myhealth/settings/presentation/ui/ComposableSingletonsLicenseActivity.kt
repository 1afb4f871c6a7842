package de.torrotia.myhealth.settings.presentation.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.mikepenz.aboutlibraries.ui.compose.m3.LibrariesContainer

/**
 * Keeps the content lambda as a single shared value, so every composition reuses one instance
 * instead of allocating anew.
 */
internal object ComposableSingletonsLicenseActivity {
  // Scaffold content of the license screen: the library list filling the inner padding
  val librariesContent: @Composable (PaddingValues) -> Unit = {
    innerPadding: PaddingValues ->
    LibrariesContainer(
        modifier = Modifier.fillMaxSize(),
        contentPadding = innerPadding,
        showVersion = false,
    )
  }
}
