/*
 * Shows one navigation menu, choosing its content from the state of a view model created per menu
 * type. Nothing is drawn while an authentication action or re-authentication is under way.
 * Otherwise it shows a spinner while loading, a shared error screen with retry on failure, or a
 * scrollable tile menu on success. On the menu, tile and button clicks go to the caller's action
 * handler with the current context. Advertisement impressions and taps are sent to tracking, and a
 * tracking failure is reported as an error instead of being thrown.
 */
package de.torrotia.myhealth.menu.presentation.ui.navigationmenu

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import de.torrotia.myhealth.authkit.AuthenticationWrapper
import de.torrotia.myhealth.authkit.presentation.compose.CommonErrorHandling
import de.torrotia.myhealth.authkit.presentation.compose.ErrorHandlingMode
import de.torrotia.myhealth.menu.common.NavigationMenuType
import de.torrotia.myhealth.menu.common.track
import de.torrotia.myhealth.menu.data.model.navigationmenu.AdvertisementElement
import de.torrotia.myhealth.menu.data.model.navigationmenu.IconTile
import de.torrotia.myhealth.menu.data.model.navigationmenu.InfoTile
import de.torrotia.myhealth.menu.data.model.navigationmenu.NavigationMenu
import de.torrotia.myhealth.menu.presentation.support.MenuActionHandler
import de.torrotia.myhealth.menu.presentation.support.OnResumeEffect
import de.torrotia.myhealth.menu.presentation.viewmodel.NavigationMenuViewModel
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackAction
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.uikit.presentation.model.UiState
import de.torrotia.uicomposables.theme.corporateColorScheme

@Composable
fun NavigationMenu(menuType: NavigationMenuType, actionHandler: MenuActionHandler) {
    // Keying by menuType.name gives each menu type its own view model instance within the same
    // owner, so two menu types never share loaded state.
    val viewModel: NavigationMenuViewModel = viewModel(key = menuType.name)
    val context = LocalContext.current

    // In this method the menu is loaded only from this resume effect and from the retry action
    // below.
    OnResumeEffect {
        viewModel.loadNavigationMenu(menuType)
    }

    when {
        // The authentication flags are checked before the UI state, so during either flow nothing
        // is drawn even if a loaded menu is already available.
        AuthenticationWrapper.isCiamActionStarted.get() -> Unit
        AuthenticationWrapper.isReAuthenticating.get() -> Unit
        viewModel.navigationMenu is UiState.Success -> MenuScreen(
            menu = (viewModel.navigationMenu as UiState.Success<NavigationMenu>).value,
            handler = actionHandler,
            context = context
        )

        // Retry first records the menu type's reload action in tracking and then starts a new
        // load.
        viewModel.navigationMenu is UiState.Failure -> CommonErrorHandling(
            (viewModel.navigationMenu as UiState.Failure).cause,
            ErrorHandlingMode.Screen(),
            null,
            onRetry = {
                menuType.reloadUserAction.track()
                viewModel.loadNavigationMenu(menuType)
            }
        )

        // A when without a subject and without else renders nothing if no branch matches.
        viewModel.navigationMenu is UiState.Loading -> LoadingScreen()
    }
}

@Composable
private fun LoadingScreen() {
    Box(
        modifier = Modifier.fillMaxSize().background(color = corporateColorScheme.background),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.wrapContentSize(),
            color = corporateColorScheme.secondary
        )
    }
}

@Composable
private fun MenuScreen(
    menu: NavigationMenu,
    handler: MenuActionHandler,
    context: Context
) {
    val scrollState = rememberScrollState()
    // A value of -1 means no advertisement impression has been tracked yet. Otherwise it holds the
    // zero-based position tracked last. It survives recomposition but starts again at -1 when
    // MenuScreen leaves composition.
    val lastTrackedAdImpressionPosition = remember { mutableStateOf(-1) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = corporateColorScheme.background),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TileMenu(
                tiles = menu.tiles,
                onIconTileClicked = { handler.handleAction(context, it.action) },
                onInfoTileButtonClicked = { handler.handleAction(context, it.buttonAction) },
                onInfoIconClicked = { _ -> },
                onAdvertisementShown = { ad, posi, size ->
                    // First impression counts as display, a later position change as slide
                    val trackingAction = when {
                        // For example, a first callback at position 0 tracks Display and stores 0.
                        // A repeated callback at 0 matches neither branch and tracks nothing.
                        lastTrackedAdImpressionPosition.value == -1 -> TrackingIdentifier.Action.Advertisement.Display
                        // A later callback at position 2 tracks Slide and stores 2.
                        lastTrackedAdImpressionPosition.value != posi -> TrackingIdentifier.Action.Advertisement.Slide
                        else -> null
                    }
                    trackingAction?.apply {
                        runCatching {
                            // The position text is one-based, so posi 0 of size 3 becomes "1 /
                            // 3". A missing button or content gives Uri.EMPTY, and missing ids
                            // become empty strings.
                            track(
                                identifier = ad.identifier,
                                position = "${posi + 1} /  $size",
                                targetUrl = ad.buttonAction?.content?.let { Uri.parse(it) } ?: Uri.EMPTY,
                                useCaseId = ad.useCaseId.orEmpty(),
                                offerId = ad.offerId.orEmpty(),
                            )
                        }.onFailure { error -> error.trackError() }
                        // The position is stored even when tracking failed, so a failed impression
                        // at the same position is not sent again.
                        lastTrackedAdImpressionPosition.value = posi
                    }
                },
                onAdvertisementButtonClicked = { ad, posi, size ->
                    runCatching {
                        // The tap is tracked before the action is handled. A tracking failure is
                        // only reported and never stops the button's action.
                        TrackingIdentifier.Action.Advertisement.Tap.track(
                            identifier = ad.identifier,
                            position = "${posi + 1} /  $size",
                            targetUrl = ad.buttonAction?.content?.let { Uri.parse(it) } ?: Uri.EMPTY,
                            useCaseId = ad.useCaseId.orEmpty(),
                            offerId = ad.offerId.orEmpty(),
                        )
                    }.onFailure { error -> error.trackError() }

                    handler.handleAction(
                        context = context,
                        button = ad.buttonAction
                    )
                },
                modifier = Modifier.wrapContentSize()
            )
        }
    }
}
