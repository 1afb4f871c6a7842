/*
 * Builds a Material3 top app bar in the corporate colour scheme from optional callbacks. The title
 * slot shows the search bar when one is given, otherwise a one-line headline. A back button
 * appears only when onNavigateBack is set, and a close button is added after the caller's actions
 * only when onClose is set. System back runs the back action, or close if no back action exists.
 */
package de.torrotia.myhealth.uikit.presentation.compose.topbar

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TopAppBar as Material3TopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.uicomposables.text.Headline5
import de.torrotia.uicomposables.theme.CorporateTheme
import de.torrotia.uicomposables.theme.corporateColorScheme

/**
 * With neither callback set, no navigation icon, close button or BackHandler is created.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar(
    onNavigateBack: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
    title: String = "",
    searchBar: @Composable (() -> Unit)? = null,
    scrollBehavior: TopAppBarScrollBehavior? = null,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // System back prefers the back action and falls back to closing
    (onNavigateBack ?: onClose)?.let { backAction -> BackHandler { backAction() } }

    // Without onClose the caller's actions pass through unchanged; otherwise a wrapper draws them
    // first so the close button comes last.
    val actionsAndClose: @Composable RowScope.() -> Unit = if (onClose == null) {
        actions
    } else {
        {
            actions()
            CloseButton(onClick = onClose)
        }
    }

    // Container and scrolled container colours are the same, so scrolling does not change the
    // bar's background.
    Material3TopAppBar(
        title = {
            if (searchBar != null) searchBar() else {
                // The title string is ignored while searchBar is set.
                Headline5(
                    text = title,
                    maxLine = 1,
                    overflow = TextOverflow.Ellipsis,
                    color = corporateColorScheme.onBackground,
                )
            }
        },
        navigationIcon = {
            if (onNavigateBack != null) {
                // When both callbacks are set, system back still calls only onNavigateBack, never
                // onClose.
                BackButton(onClick = onNavigateBack)
            }
        },
        actions = actionsAndClose,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = corporateColorScheme.surface,
            scrolledContainerColor = corporateColorScheme.surface,
            navigationIconContentColor = corporateColorScheme.secondary,
            titleContentColor = corporateColorScheme.onSurface,
            actionIconContentColor = corporateColorScheme.secondary,
        ),
        scrollBehavior = scrollBehavior,
    )
}

@Preview(
    device = "id:pixel_3a",
    showBackground = true,
)
/**
 * The content lambda is empty, so the preview shows only the themed background and never calls
 * TopAppBar.
 */
@Composable
fun TopAppBarPreview() = CorporateTheme(
    corporate = Theme.Corporate.HUK,
    userInterfaceMode = Theme.UserInterfaceMode.LIGHT,
) {
}
