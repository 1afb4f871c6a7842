/*
 * Shows the user's personal data as grouped, rounded lists, driven by a view model state that is
 * either null or a Result of groups. PersonalDataScreen reads that state, and on entering
 * composition it injects into the view model, tracks the page, reloads the user and listens to a
 * shared event flow for further reload requests. A null state shows a spinner, a success renders
 * Groups, and a failure shows an error dialog whose cancel goes back and whose retry reloads.
 * Groups flattens each group into a header row, item rows and divider rows inside one lazy column.
 */
package de.torrotia.myhealth.profile.presentation.screen

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import de.torrotia.commons.android.content.isLandscape
import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.myhealth.authkit.presentation.compose.CommonErrorHandling
import de.torrotia.myhealth.authkit.presentation.compose.ErrorHandlingMode
import de.torrotia.myhealth.profile.R
import de.torrotia.myhealth.profile.common.configuration.ConfigurationCenter
import de.torrotia.myhealth.profile.domain.model.PersonalDataGroup
import de.torrotia.myhealth.profile.presentation.activity.AccountActivity
import de.torrotia.myhealth.profile.presentation.screen.support.ProfileScreenEventManager
import de.torrotia.myhealth.profile.presentation.viewmodel.PersonalDataViewModel
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackScreen
import de.torrotia.myhealth.uikit.presentation.compose.components.GroupCorner
import de.torrotia.myhealth.uikit.presentation.compose.components.GroupItemDivider
import de.torrotia.myhealth.uikit.presentation.compose.components.GroupLabelItem
import de.torrotia.myhealth.uikit.presentation.compose.components.GroupLinkSection
import de.torrotia.myhealth.uikit.presentation.extensions.isTablet
import de.torrotia.uicomposables.theme.CorporateTheme
import de.torrotia.uicomposables.theme.corporateColorScheme
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun PersonalDataScreen() {
    val viewModel: PersonalDataViewModel = viewModel()
    val result by viewModel.groups.collectAsState()

    // The key is a constant, so the block runs once per entry into composition and is cancelled
    // when the screen leaves. If ConfigurationCenter.component is null, injection is skipped and
    // the other calls still run.
    LaunchedEffect("PersonalDataScreen") {
        viewModel.apply {
            ConfigurationCenter.component?.inject(this)
            trackScreen(
                TrackingIdentifier.Section.Settings,
                TrackingIdentifier.Page.Profile.PersonalData,
            )
            reloadUser()

            // The collector runs in the effect's scope, so it stops with the screen. Only
            // ReloadUser triggers work; every other event is ignored.
            ProfileScreenEventManager.sharedFlow.onEach { event ->
                when (event) {
                    ProfileScreenEventManager.ProfileScreenEvent.ReloadUser -> reloadUser()
                    else -> Unit
                }
            }.launchIn(this@LaunchedEffect)
        }
    }

	// This is read here during composition because the dialog's onCancel lambda runs later,
	// outside composition, where CompositionLocals cannot be read.
	val backPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    Box(
        Modifier
            .fillMaxSize()
            .background(color = corporateColorScheme.background),
        contentAlignment = Alignment.TopStart,
    ) {
        // The delegated state property cannot be smart-cast, so it is copied into a local val that
        // shadows it, which lets the isSuccess and getOrThrow checks compile.
        when (val result = result) {
            // fillMaxSize followed by wrapContentSize centres the indicator at its natural size in
            // the whole box.
            null -> CircularProgressIndicator(
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentSize(),
                color = corporateColorScheme.secondary,
            )

            else -> {
                // A Result is either a success or a failure, so exactly one of these two branches
                // renders.
                if (result.isSuccess) Groups(result.getOrThrow())
                result.exceptionOrNull()?.let {
					CommonErrorHandling(
						cause = it,
						handlingMode = ErrorHandlingMode.Dialog(
							onCancel = { backPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed() }
						),
						onRetry = viewModel::reloadUser
					)
				}
            }
        }
    }
}

@Composable
private fun Groups(groups: List<PersonalDataGroup>) {
    val localContext = LocalContext.current
    // This is recomputed only when the context instance changes. A landscape tablet gets 64dp side
    // padding; every other device gets 16dp.
    val padding = remember(localContext) {
        mutableStateOf(
            if (localContext.isTablet() && localContext.isLandscape()) {
                64.dp
            } else {
                16.dp
            }
        )
    }
    // For example, a landscape tablet gets start, top, end and bottom padding of 64, 48, 64 and
    // 64dp; every other device gets 16, 0, 16 and 16dp.
    val margins = PaddingValues(
        start = padding.value,
        top = if (localContext.isTablet() && localContext.isLandscape()) {
            48.dp
        } else {
            0.dp
        },
        end = padding.value,
        bottom = if (localContext.isTablet() && localContext.isLandscape()) {
            64.dp
        } else {
            16.dp
        }
    )
    LazyColumn(
        modifier = Modifier.fillMaxHeight(),
        contentPadding = margins
    ) {
        // A group with no items is skipped completely, including its header.
        groups.forEach { group ->
            if (group.items.isEmpty()) return@forEach

            item {
                // The edit link label appears only for partner groups, but tapping always opens
                // AccountActivity with the group's selfService.
                GroupLinkSection(
                    label = stringResource(group.labelId),
                    linkLabel = if (group.isPartner) stringResource(R.string.common_label_edit) else null,
                    onTap = { AccountActivity.start(localContext, group.selfService) }
                )
            }

            // Simulate stacked group items via lazy list items
            for ((index, item) in group.items.withIndex()) {
                item {
                    // For three items, index 0 matches the first-item case and gets Top, index 1
                    // falls to None, and index 2 gets Bottom. A single item is caught by the
                    // 0-to-1 case before the first-item case, which would also match it.
                    GroupLabelItem(
                        label = stringResource(item.labelId),
                        value = item.value,
                        corner = when (index to group.items.size) {
                            // Single item case like group with 1 item
                            0 to 1 -> GroupCorner.All(12.dp)
                            // First item within group items
                            group.items.indices.first to group.items.size -> GroupCorner.Top(12.dp)
                            // Last item within group items
                            group.items.indices.last to group.items.size -> GroupCorner.Bottom(12.dp)
                            // Inner item
                            else -> GroupCorner.None
                        }
                    )
                }
                // A divider item is emitted after every row, but for the last row it renders
                // nothing.
                item {
                    if (index != group.items.indices.last) {
                        GroupItemDivider()
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PersonalDataScreenPreview() {
    // The content lambda is empty, so this preview shows only the themed background and none of
    // the screen.
    CorporateTheme(
        corporate = Theme.Corporate.HUK,
        userInterfaceMode = Theme.UserInterfaceMode.LIGHT
    ) {}
}
