/*
 * Builds the profile screen from ProfileViewModel streams: a user header, entries for personal
 * data, payment and account, a grouped list of consents, and a sign-out button. The consent state
 * from a state flow decides what shows: a loading indicator, the full list, or an error dialog.
 * Sign-out state and the user come from LiveData. Tapping a consent records a tracking action. On
 * a tablet the consent opens as an in-place dialog, and on a phone it starts
 * ProfileConsentActivity. Sign-out dialogs follow signOutState: Requested asks for confirmation,
 * Error offers a retry, and Success starts the returned target.
 */
package de.torrotia.myhealth.profile.presentation.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.myhealth.authkit.presentation.compose.CommonErrorHandling
import de.torrotia.myhealth.authkit.presentation.compose.ErrorHandlingMode
import de.torrotia.myhealth.consent.presentation.model.ConsentEntity
import de.torrotia.myhealth.consent.presentation.ui.composable.UpdateErrorDialog
import de.torrotia.myhealth.foundation.common.navigation.Navigator
import de.torrotia.myhealth.foundation.common.navigation.Screen
import de.torrotia.myhealth.profile.R
import de.torrotia.myhealth.profile.common.ProfileSelfService
import de.torrotia.myhealth.profile.presentation.activity.AccountActivity
import de.torrotia.myhealth.profile.presentation.activity.ProfileConsentActivity
import de.torrotia.myhealth.profile.presentation.screen.AlertDialogConsentsCancel
import de.torrotia.myhealth.profile.presentation.screen.DialogConsentScreen
import de.torrotia.myhealth.profile.presentation.viewmodel.ProfileViewModel
import de.torrotia.myhealth.profile.presentation.viewmodel.support.ContentScreen
import de.torrotia.myhealth.profile.presentation.viewmodel.support.SignOutState
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackAction
import de.torrotia.myhealth.uikit.presentation.compose.components.DefaultLoadingIndicator
import de.torrotia.myhealth.uikit.presentation.compose.components.GroupCorner
import de.torrotia.myhealth.uikit.presentation.compose.components.GroupItem
import de.torrotia.myhealth.uikit.presentation.compose.components.GroupItemDivider
import de.torrotia.myhealth.uikit.presentation.compose.components.GroupSection
import de.torrotia.myhealth.uikit.presentation.compose.dialog.AlertDialog
import de.torrotia.myhealth.uikit.presentation.extensions.isTablet
import de.torrotia.myhealth.uikit.presentation.model.UiState
import de.torrotia.myhealth.user.data.model.User
import de.torrotia.uicomposables.buttons.FilledButton
import de.torrotia.uicomposables.buttons.Type
import de.torrotia.uicomposables.text.Headline6
import de.torrotia.uicomposables.theme.CorporateTheme
import de.torrotia.uicomposables.theme.corporateColorScheme

/**
 * Wraps an empty content block in the corporate theme, so the preview shows only the theme
 * background and no profile content.
 */
@Composable
@Preview(showBackground = true)
fun ProfileListPreview() {
    CorporateTheme(Theme.Corporate.HUK, Theme.UserInterfaceMode.LIGHT) {
    }
}

@Composable
fun ProfileList(viewModel: ProfileViewModel) {
    // Captured once per composition so the click lambdas below can start activities and check
    // isTablet.
    val context = LocalContext.current
    // Saved across configuration changes, so an open tablet consent dialog reappears after the
    // activity is recreated.
    var isShowConsentDialog by rememberSaveable {
        mutableStateOf(false)
    }
    // Holds the consent last tapped on a tablet. Closing the dialog only clears
    // isShowConsentDialog and leaves this value set, so DisplayConsentBehaviorTablet stays in
    // composition with the dialog hidden.
    var clickConsent by rememberSaveable {
        mutableStateOf<ConsentEntity?>(null)
    }
    val consentUiState by viewModel.consentStream.collectAsState()
    val signOutState by viewModel.signOutStateStream.observeAsState()
    val user by viewModel.userStream.observeAsState()

    // Becomes true when the user dismisses the network error dialog. Nothing shown here sets it
    // back to false.
    var hideNetworkError by rememberSaveable { mutableStateOf(false) }
    // The tablet check runs at tap time, so the same list either opens a dialog or starts an
    // activity depending on the device.
    val showConsent = { consent: ConsentEntity ->
        trackAction(TrackingIdentifier.Action.Profile.Consent(consent.title))
        if (context.isTablet()) {
            clickConsent = consent
            isShowConsentDialog = true
        } else {
            ProfileConsentActivity.start(context, consent.identifier)
        }
    }

    // Placed outside the state switch so the tablet dialog keeps showing while consents reload or
    // fail.
    clickConsent?.let {
        DisplayConsentBehaviorTablet(
            it,
            { isShowConsentDialog = false},
            viewModel, isShowConsentDialog
        )
    }

    // Bound to a local val so the branches can smart-cast it and read state.value and state.cause.
    when (val state = consentUiState) {
        is UiState.Loading -> DefaultLoadingIndicator()
        is UiState.Success<List<ConsentEntity>> -> {
            LazyColumn(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(MaterialTheme.colorScheme.background),
                contentPadding = PaddingValues(16.dp)
            ) {


                item {
                    User(user)
                }
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
                item {
                    ProfileData(viewModel)
                }
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
                // Row style depends on position. For three consents, index 0 gets a top corner and
                // a divider, index 1 gets a divider, and index 2 gets a bottom corner with bottom
                // padding. A single consent matches index 0 first, so it gets a top corner and a
                // divider but no bottom corner. An empty list adds no rows.
                itemsIndexed(state.value) { index, consent ->
                    when (index) {
                        0 -> {
                            GroupItem(
                                label = consent.title,
                                corner = GroupCorner.Top(12.dp),
                                onClick = { showConsent(consent) }
                            )
                            GroupItemDivider()
                        }
                        state.value.lastIndex -> {
                            GroupItem(
                                label = consent.title,
                                modifier = Modifier.padding(bottom = 16.dp),
                                corner = GroupCorner.Bottom(12.dp),
                                onClick = { showConsent(consent) }
                            )
                        }
                        else -> {
                            GroupItem(
                                label = consent.title,
                                onClick = { showConsent(consent) }
                            )
                            GroupItemDivider()
                        }
                    }
                }
                // The section header appears only after the user has loaded. Its name falls back
                // from fullName to username to an empty string.
                if (user!=null) {
                    item {
                        GroupSection(
                            stringResource(
                                R.string.label_profile_sign_out_section,
                                user?.fullName ?: user?.username ?: ""
                            )
                        )
                    }
                }
                item {
                    // The fourth positional argument is whether sign-out is Processing, passed to
                    // the button's parameter in that position.
                    FilledButton(
                        text = stringResource(id = R.string.common_label_logout),
                        onClick = { viewModel.requestSignOut() },
                        modifier = Modifier.fillMaxWidth(),
                        signOutState == SignOutState.Processing,
                        type = Type.SECONDARY,
                        textAlign = TextAlign.Center
                    )
                }
            }
            // These dialogs only appear while the consent list is in Success, because they sit
            // inside that branch.
            when (signOutState) {
                SignOutState.Requested -> AlertDialog(
                    submitLabel = R.string.common_label_logout,
                    cancelLabel = R.string.common_label_cancel,
                    message = R.string.label_profile_sign_out_confirmation,
                    onOk = { viewModel.signOut(context) },
                    onCancel = { viewModel.resetSignOut() },
                )

                is SignOutState.Error -> AlertDialog(
                    submitLabel = R.string.common_label_retry,
                    cancelLabel = R.string.common_label_cancel,
                    title = R.string.label_profile_sign_out_error_title,
                    message = (signOutState as SignOutState.Error).reason.errorMessage,
                    onOk = { viewModel.signOut(context) },
                    onCancel = { viewModel.resetSignOut() },
                )

                is SignOutState.Success -> {
                    // This is the same cast as above, and it reads the intent that sign-out
                    // produced.
                    val target = (signOutState as SignOutState.Success).target
                    // Keyed on signOutState, so the activity starts once for each Success value
                    // instead of on every recomposition.
                    LaunchedEffect(signOutState) { context.startActivity(target) }
                }
                else -> {}
            }
        }

        is UiState.Failure -> {
            // The dialog's dismiss action sets hideNetworkError, which removes it. Retry asks the
            // view model to load the consents again.
            if (!hideNetworkError) {
                CommonErrorHandling(
                    cause = state.cause,
                    handlingMode = ErrorHandlingMode.Dialog { hideNetworkError = true },
                    onRetry = { viewModel.loadConsents() }
                )
            }
        }

        else -> {
        }
    }
}

/**
 * Shows the tablet consent dialog and its two follow-up dialogs. dismissDialog(true) first asks
 * for confirmation through AlertDialogConsentsCancel, and only OK there calls onCloseDialog.
 * dismissDialog(false) closes at once.
 */
@Composable
private fun DisplayConsentBehaviorTablet(
    item: ConsentEntity,
    onCloseDialog: () -> Unit,
    profileViewModel: ProfileViewModel,
    isShowConsentDialog: Boolean
) {
    // Uses plain remember, so a pending cancel confirmation is lost on recreation, while
    // updateError survives.
    var alertDialog by remember { mutableStateOf(false) }
    var updateError by rememberSaveable { mutableStateOf(false) }

    if (alertDialog) {
        // Whether the user confirms or cancels, the cancel prompt closes first. Only confirming
        // also closes the consent dialog.
        AlertDialogConsentsCancel(
            onCancel = { alertDialog = false }, onOk = {
                alertDialog = false
                onCloseDialog()
            })
    }
    if (isShowConsentDialog) {
        // The consent dialog reports update failures through updateError and reloads the list
        // through onRefreshConsents.
        DialogConsentScreen(
            consentEntity = item,
            profileViewModel = profileViewModel,
            dismissDialog = {
                if (it) alertDialog = true else onCloseDialog() // Call the callback
            },
            updateError = { updateError = true },
            onRefreshConsents = { profileViewModel.loadConsents() }
        )
    }
    // Not tied to isShowConsentDialog, so the error dialog stays open after the consent dialog has
    // closed.
    if (updateError)
        UpdateErrorDialog { updateError = false }
}

@Composable
private fun ProfileData(viewModel: ProfileViewModel) {
    // On tablets, contentScreen controls which detail pane is highlighted and shown.
    val contentScreen by viewModel.contentScreenStream.observeAsState()
    val context = LocalContext.current
    // On tablets this entry is highlighted when contentScreen is null or PersonalDataScreen, which
    // makes it the default selection before any choice. On phones it is never highlighted, and a
    // tap navigates to the PersonalData screen instead of switching the pane.
    GroupItem(
        label = stringResource(R.string.label_profile_personal_data),
        corner = GroupCorner.Top(12.dp),
        isSelected = context.isTablet() && contentScreen.let { it == null || it == ContentScreen.PersonalDataScreen }, // initial value select!
        onClick = {
            if (context.isTablet()) viewModel.updateContentScreen(ContentScreen.PersonalDataScreen) else Navigator.navigateTo(
                Screen.PersonalData
            )
        }
    )
    GroupItemDivider()
    // Payment and account both open AccountActivity and differ only in the ProfileSelfService
    // value. Neither entry can show as selected.
    GroupItem(
        label = stringResource(R.string.label_profile_payment),
        isSelected = false,
        onClick = { AccountActivity.start(context, ProfileSelfService.PAYMENTS) }
    )
    GroupItemDivider()
    GroupItem(
        label = stringResource(R.string.label_profile_account),
        corner = GroupCorner.Bottom(12.dp),
        onClick = { AccountActivity.start(context, ProfileSelfService.ACCOUNT) }
    )
}

@Composable
private fun User(user: User?) {
    // The header always shows the icon. The name line is added below it once a user is available.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_user_profile),
            contentDescription = "",
            modifier = Modifier.padding(bottom = 4.dp)
        )
        // If the user has neither fullName nor username, an empty headline is still composed.
        if (user != null){
            Headline6(
                text = user.fullName ?: user.username ?: "",
                color = corporateColorScheme.onBackground
            )
        }
    }
}
