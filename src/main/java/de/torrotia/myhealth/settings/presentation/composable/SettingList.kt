/*
 * Renders the settings screen as a scrolling list of grouped entries and sends each tap to
 * navigation, a view-model call or another screen. Setting groups come from SettingListViewModel's
 * state flow, which loadSettingGroups fills on first composition; while that list is empty, a
 * loading indicator is shown instead. On tablets, the consent, license, legal and interface-mode
 * rows update SettingViewModel's content screen, and the observed value of that screen decides
 * which row is highlighted; on phones the same rows start an activity or navigate. Switch rows
 * feed back into SettingListViewModel, with screenshot enabling gated by a confirmation dialog and
 * tracking enabling gated by an overlay permission request.
 */
package de.torrotia.myhealth.settings.presentation.composable

import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import de.torrotia.myhealth.cloudmessaging.presentation.ui.CloudMessagingSettingActivity
import de.torrotia.myhealth.consent.presentation.ui.ConsentActivity
import de.torrotia.myhealth.foundation.common.navigation.Navigator
import de.torrotia.myhealth.foundation.common.navigation.Screen
import de.torrotia.myhealth.settings.R
import de.torrotia.myhealth.settings.presentation.model.Setting
import de.torrotia.myhealth.settings.presentation.ui.ImprintActivity
import de.torrotia.myhealth.settings.presentation.ui.LicenseActivity
import de.torrotia.myhealth.settings.presentation.viewmodel.SettingListViewModel
import de.torrotia.myhealth.settings.presentation.viewmodel.SettingViewModel
import de.torrotia.myhealth.settings.presentation.viewmodel.support.ContentScreen
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.TrackingWrapper
import de.torrotia.myhealth.tracking.presentation.trackAction
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.uikit.presentation.compose.components.DefaultLoadingIndicator
import de.torrotia.myhealth.uikit.presentation.compose.components.GroupCorner
import de.torrotia.myhealth.uikit.presentation.compose.components.GroupItem
import de.torrotia.myhealth.uikit.presentation.compose.components.GroupItemDivider
import de.torrotia.myhealth.uikit.presentation.compose.components.GroupItemSwitch
import de.torrotia.myhealth.uikit.presentation.compose.components.GroupSection
import de.torrotia.myhealth.uikit.presentation.extensions.isTablet
import de.torrotia.myhealth.uikit.presentation.extensions.startApplicationSystemSettings
import de.torrotia.uicomposables.text.Body1
import de.torrotia.uicomposables.theme.corporateColorScheme

/**
 * Application settings list.
 */
@Composable
fun SettingList(settingListViewModel: SettingListViewModel, settingViewModel: SettingViewModel) {
    // The context serves both the tablet checks in the click handlers and as the target for
    // starting activities and the application's system settings.
    val context = LocalContext.current

    // Collected as Compose state, so each new list of groups emitted by the view model recomposes
    // the list.
    val settingGroups by settingListViewModel.getSettingGroup().collectAsState()
    // The content screen shown beside the list on tablets; here it is read only to decide which
    // row is highlighted.
    val contentScreenState by settingViewModel.getContentScreenStream().observeAsState()

    // Saveable so an open confirmation dialog survives configuration changes such as rotation.
    var displayScreenshotDialog by rememberSaveable { mutableStateOf(false) }

    // The result callback re-reads the overlay permission rather than using the contract's result,
    // so tracking is enabled only if the app may draw overlays at the moment the user returns.
    val overlayPermissionLauncher =
        rememberLauncherForActivityResult(RequestOverlayPermission()) {
            settingListViewModel.setTracking(Settings.canDrawOverlays(context))
        }

    // The key is constant, so loading starts once when the list enters composition and is not
    // repeated on recomposition.
    LaunchedEffect("SettingList") {
        settingListViewModel.loadSettingGroups()
    }

    // Screenshots are toggled only after the user confirms; cancelling just closes the dialog, and
    // the switch keeps showing setting.isActive.
    if (displayScreenshotDialog) {
        ScreenshotDialog(onOk = {
            displayScreenshotDialog = false
            settingListViewModel.toggleScreenshots(context)
        }, onCancel = {
            displayScreenshotDialog = false
        })
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(corporateColorScheme.background),
        contentAlignment = Alignment.Center
    ) {
        // An empty group list is treated as still loading, so the indicator stays until the view
        // model emits at least one group.
        if (settingGroups.isEmpty()) {
            DefaultLoadingIndicator()
        } else {
            LazyColumn(modifier = Modifier.fillMaxHeight(), contentPadding = PaddingValues(16.dp)) {
                // Each group adds a header item followed by one item per setting to the same lazy
                // list, in the order the groups arrive.
                settingGroups.forEach { group ->
                    if (context.isTablet()) {
                        // On tablets the content pane is initialised with the group's first consent
                        group.items.firstOrNull { it is Setting.Consent }?.let {
                            // The firstOrNull predicate guarantees that this cast succeeds.
                            with(it as Setting.Consent) {
                                // Runs while the lazy list content is being built, once for every
                                // group that holds a consent, so with several such groups it is
                                // called several times in group order.
                                settingViewModel.initialiseContentScreen(
                                    ContentScreen.ConsentScreen(consent)
                                )
                            }
                        }
                    }

                    item {
                        GroupSection(stringResource(group.title))
                    }

                    // For an empty group the range is 0..-1, so first is 0, last is -1 and
                    // itemsIndexed emits no rows.
                    val firstIndex = group.items.indices.first
                    val lastIndex = group.items.indices.last

                    // Example: a group of three settings gives index 0 a top corner, index 1 none
                    // and index 2 a bottom corner. In a single-setting group, index 0 matches
                    // firstIndex first, so that row gets only the top corner.
                    itemsIndexed(group.items) { index, setting ->
                        val corner = when (index) {
                            firstIndex -> GroupCorner.Top(12.dp)
                            lastIndex -> GroupCorner.Bottom(12.dp)
                            else -> GroupCorner.None
                        }

                        when (setting) {
                            is Setting.ApplicationInformation -> {
                                GroupItem(
                                    label = setting.name,
                                    subLabel = stringResource(
                                        R.string.label_setting_operating_system,
                                        setting.operatingSystem,
                                        setting.operatingSystemVersion
                                    ),
                                    corner = corner,
                                    isSelected = false
                                )
                            }

                            is Setting.Consent -> {
                                with(setting.consent) {
                                    // A row is highlighted only on tablets, and only when the
                                    // content pane shows a consent with the same identifier; a
                                    // pane showing consent X highlights the row for X and no
                                    // other.
                                    val isSelected =
                                        context.isTablet() && (contentScreenState as? ContentScreen.ConsentScreen)?.consentEntity?.identifier == identifier

                                    GroupItem(
                                        label = title,
                                        corner = corner,
                                        isSelected = isSelected,
                                        onClick = {
                                            trackConsentAction(identifier)

                                            if (context.isTablet()) {
                                                // this is the consent entity from the enclosing with
                                                // block, so the pane receives the same object the
                                                // row was built from.
                                                settingViewModel.updateContentScreen(
                                                    ContentScreen.ConsentScreen(
                                                        this
                                                    )
                                                )
                                            } else {
                                                ConsentActivity.start(context, this)
                                            }
                                        }
                                    )
                                }
                            }

                            is Setting.License -> {
                                GroupItem(
                                    label = stringResource(R.string.label_setting_link_title_license),
                                    corner = corner,
                                    isSelected = context.isTablet() && contentScreenState is ContentScreen.LicenseScreen,
                                    onClick = {
                                        TrackingIdentifier.Action.Settings.UsedLicenses.track()

                                        if (context.isTablet()) {
                                            settingViewModel.updateContentScreen(
                                                ContentScreen.LicenseScreen
                                            )
                                        } else {
                                            LicenseActivity.start(context)
                                        }
                                    }
                                )
                            }

                            is Setting.Legal -> {
                                GroupItem(
                                    label = stringResource(setting.title),
                                    corner = corner,
                                    isSelected = context.isTablet() && contentScreenState is ContentScreen.LegalScreen,
                                    onClick = {
                                        TrackingIdentifier.Action.Settings.Imprint.track()

                                        if (context.isTablet()) {
                                            settingViewModel.updateContentScreen(ContentScreen.LegalScreen)
                                        } else {
                                            ImprintActivity.start(context)
                                        }
                                    }
                                )
                            }

                            is Setting.Notification -> {
                                GroupItem(
                                    label = stringResource(setting.title),
                                    subLabel = stringResource(setting.description),
                                    corner = corner,
                                    isSelected = false,
                                    onClick = {
                                        trackAction(TrackingIdentifier.Action.Settings.Notifications)
                                        CloudMessagingSettingActivity.start(context)
                                    }
                                )
                            }

                            is Setting.OperatingSystemSettings -> {
                                GroupItem(
                                    label = stringResource(setting.title),
                                    subLabel = stringResource(setting.description),
                                    corner = corner,
                                    isSelected = false,
                                    onClick = {
                                        trackAction(TrackingIdentifier.Action.Settings.SystemSettings)
                                        context.startApplicationSystemSettings()
                                    }
                                )
                            }

                            is Setting.ScreenshotStatus -> {
                                // Turning the switch on opens the confirmation dialog instead of
                                // toggling; turning it off toggles immediately without asking.
                                GroupItemSwitch(
                                    label = stringResource(setting.title),
                                    subLabel = stringResource(setting.description),
                                    corner = corner,
                                    isSelected = setting.isActive,
                                    onClick = { checked ->
                                        if (checked) {
                                            displayScreenshotDialog = true
                                        } else {
                                            settingListViewModel.toggleScreenshots(context)
                                        }
                                    }
                                )
                            }

                            is Setting.CertificatePinningStatus -> {
                                // The checked value goes straight to the view model, while the
                                // switch displays setting.isActive, so its shown state comes from
                                // the view model's data rather than from the click.
                                GroupItemSwitch(
                                    label = stringResource(setting.title),
                                    subLabel = stringResource(setting.description),
                                    corner = corner,
                                    isSelected = setting.isActive,
                                    onClick = { checked ->
                                        settingListViewModel.setCertificatePinning(checked)
                                    }
                                )
                            }

                            is Setting.TrackCrash -> {
                                GroupItem(
                                    label = stringResource(setting.title),
                                    subLabel = stringResource(setting.description),
                                    corner = corner,
                                    isSelected = false,
                                    onClick = {
                                        IllegalStateException("Test exception - Never throw an exception on an item touch").run {
                                            // The error is reported before the throw, because the
                                            // throw leaves the lambda; the exception then
                                            // propagates out of the click handler.
                                            trackError(this)
                                            throw this
                                        }
                                    }
                                )
                            }

                            is Setting.TrackingLog -> {
                                GroupItem(
                                    label = stringResource(setting.title),
                                    subLabel = stringResource(setting.description),
                                    corner = corner,
                                    isSelected = false,
                                    onClick = { TrackingWrapper.showTrackingLogList(context) }
                                )
                            }

                            is Setting.TrackingLogStatus -> {
                                GroupItemSwitch(
                                    label = stringResource(setting.title),
                                    subLabel = stringResource(setting.description),
                                    corner = corner,
                                    isSelected = setting.isActive,
                                    onClick = { checked ->
                                        if (checked) {
                                            // Enabling first requests overlay permission for this
                                            // package; the tracking flag is set in the launcher's
                                            // result callback, not here.
                                            overlayPermissionLauncher.launch(context.packageName)
                                        } else {
                                            // Disabling needs no permission, so the flag is
                                            // applied directly.
                                            settingListViewModel.setTracking(false)
                                        }
                                    }
                                )
                            }

                            is Setting.UserInterfaceMode -> {
                                // No corner or selection state is passed, so GroupItem's defaults
                                // apply to this row.
                                GroupItem(
                                    label = stringResource(setting.title),
                                    onClick = {
                                        if (context.isTablet()) {
                                            settingViewModel.updateContentScreen(ContentScreen.InterfaceModeListScreen)
                                        } else {
                                            Navigator.navigateTo(Screen.UserInterfaceMode)
                                        }
                                    }
                                )
                            }
                        }

                        // Dividers go only between rows, so the last row of a group is followed
                        // directly by the next group header or by the version text.
                        if (index != lastIndex) {
                            GroupItemDivider()
                        }
                    }
                }

                item {
                    // The first value is used as a string resource id, and the second is an array
                    // spread as that string's format arguments.
                    with(settingListViewModel.getApplicationVersion()) {
                        Body1(
                            text = stringResource(
                                first,
                                *second
                            ),
                            color = corporateColorScheme.onBackground,
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * The preview obtains both view models through viewModel() with its default creation.
 */
@Composable
@Preview(showBackground = true)
fun SettingListPreview() {
    SettingList(settingViewModel = viewModel(), settingListViewModel = viewModel())
}

/**
 * Consent identifiers that get a dedicated tracking action when their row is clicked.
 */
private const val CONSENT_IDENTIFIER_TERMS_OF_USE = "NUTZUNGSBEDING_APPGESUND-Alle"
private const val CONSENT_IDENTIFIER_DATA_PROTECTION = "DATENNUTZ_APPGESUND-Alle"

/**
 * Maps a consent identifier to its tracking action; any other identifier yields null, and the safe
 * call then tracks nothing.
 */
private fun trackConsentAction(identifier: String) =
    when (identifier) {
        CONSENT_IDENTIFIER_TERMS_OF_USE -> TrackingIdentifier.Action.Settings.TermsOfUse
        CONSENT_IDENTIFIER_DATA_PROTECTION -> TrackingIdentifier.Action.Settings.DataProtection
        else -> null
    }?.let { trackAction(it) }
