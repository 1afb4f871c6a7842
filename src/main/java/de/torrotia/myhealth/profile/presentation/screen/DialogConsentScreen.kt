/*
 * Shows one consent in a fixed-size dialog whose switch edits a local copy of the consent's
 * confirmed flag, and saves that value through ProfileViewModel.updateConsent only when it differs
 * from the value the dialog opened with. The caller gets dismissDialog(true) when the user closes
 * with unsaved changes and dismissDialog(false) otherwise, and it gets updateError or
 * onRefreshConsents once the save finishes. A separate alert composable builds a confirm/cancel
 * dialog from string resources.
 */
package de.torrotia.myhealth.profile.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import de.torrotia.myhealth.consent.common.ConsentContext
import de.torrotia.myhealth.consent.presentation.model.ConsentEntity
import de.torrotia.myhealth.profile.R
import de.torrotia.myhealth.profile.presentation.activity.ConsentItemSwitch
import de.torrotia.myhealth.profile.presentation.viewmodel.ProfileViewModel
import de.torrotia.myhealth.uikit.presentation.compose.components.HorizontalDivider
import de.torrotia.myhealth.uikit.presentation.compose.components.MarkdownConsentExpandableList
import de.torrotia.myhealth.uikit.presentation.compose.dialog.AlertDialog
import de.torrotia.uicomposables.buttons.FilledButton
import de.torrotia.uicomposables.buttons.Type
import de.torrotia.uicomposables.text.Headline5
import de.torrotia.uicomposables.theme.getCorporateColorScheme

/**
 * Both dismissing the alert and pressing cancel invoke the same onCancel callback, so the caller
 * cannot tell them apart.
 */
@Composable
fun AlertDialogConsentsCancel(
    onCancel: () -> Unit,
    onOk: () -> Unit
) {
    // The four texts are resolved here so that the alert receives plain strings.
    val dialogTitle = stringResource(R.string.dialog_title_consents)
    val dialogText = stringResource(R.string.dialog_label_consents)
    val dialogAccept = stringResource(R.string.dialog_button_consents_submit)
    val dialogCancel = stringResource(R.string.dialog_button_consents_cancel)
    // Confirm maps to onOk and dismiss to onCancel.
    AlertDialog(
        title = dialogTitle,
        message = dialogText,
        onOk = onOk,
        submitLabel = dialogAccept,
        onDismiss = onCancel,
        onCancel = onCancel,
        cancelLabel = dialogCancel
    )
}

/**
 * The editable state lives inside the Dialog content, and the loading flag lives outside it. The
 * button's type and the close handler both derive from comparing the original and edited values.
 */
@Composable
fun DialogConsentScreen(
    consentEntity: ConsentEntity,
    profileViewModel: ProfileViewModel,
    dismissDialog: (Boolean) -> Unit,
    updateError: () -> Unit,
    onRefreshConsents: () -> Unit
) {
    // The scroll state is remembered at the top of the composable and shared by the scrolling
    // column inside the dialog.
    val scrollState = rememberScrollState()
    // Replaced by the dialog content with a handler that reports unsaved changes
    var onDismissRequest = remember(dismissDialog) {
        { dismissDialog(false) }
    }
    // This is true while a save request is running and drives the button's loading indicator. It
    // is reset in the update callback whether the save fails or succeeds.
    var consentUpdateLoadingState by remember {
        mutableStateOf(false)
    }
    // Back press and outside clicks are disabled, so the dialog closes only through the header's
    // close icon or a successful save.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false, usePlatformDefaultWidth = false)
    ) {
        // This holds the value from when the dialog opened and is never reassigned, so it is the
        // baseline for detecting edits.
        var consentComply by remember {
            mutableStateOf(consentEntity.confirmed)
        }
        // This starts equal to consentComply and changes only through the switch below.
        var consentValue by remember {
            mutableStateOf(consentComply)
        }
        // Because both values are delegated state, the lambda reads them when it is invoked. For
        // example, if the dialog opened with true and the switch is now false, closing reports
        // true (unsaved changes).
        val dismissDialogBehavior = remember(dismissDialog) {
            { dismissDialog(consentComply != consentValue) }
        }
        onDismissRequest = dismissDialogBehavior
        Box(
            modifier = Modifier
                .size(708.dp, 538.dp)
                .padding(horizontal = 32.dp)
                .background(
                    getCorporateColorScheme().background,
                    shape = RoundedCornerShape(13.dp)
                )
        ) {
            Column {
                // The header's close icon uses the same handler, so closing there reports whether
                // edits are pending.
                DialogHeader(
                    dismissDialogBehavior,
                    title = consentEntity.title
                )
                // The content area is 370dp of the 538dp dialog and scrolls when the markdown is
                // taller than that.
                Box(modifier = Modifier.size(708.dp, 370.dp)) {
                    Column(modifier = Modifier.verticalScroll(scrollState)) {
                        // Toggling only updates the local copy; nothing is sent until the button
                        // is pressed.
                        ConsentItemSwitch(
                            title = consentEntity.title,
                            checked = consentValue
                        ) {
                            consentValue = it
                        }
                        val content = consentEntity.content
                        val abstract = consentEntity.abstract
                        // The expandable text appears only when both the abstract and the content
                        // are present; otherwise only the switch is shown.
                        if (content != null && abstract != null) {
                            MarkdownConsentExpandableList(
                                modifier = Modifier.padding(start = 24.dp),
                                abstract = abstract,
                                content = content,
                                textWidth = 636.dp
                            )
                        }
                    }
                }
                HorizontalDivider()
                // This box fills the height left below the 64dp header, the 370dp content area and
                // the divider.
                Box(modifier = Modifier.fillMaxSize()) {
                    // The button is drawn as disabled while the values match, and its onClick
                    // repeats the same check, so an unchanged consent is never sent.
                    FilledButton(
                        modifier = Modifier.align(Alignment.Center),
                        isLoading = consentUpdateLoadingState,
                        text = consentEntity.changeButtonText
                            ?: stringResource(R.string.label_consents_accept),
                        onClick = {
                            if (consentComply != consentValue) {
                                // Without an identifier or a version, the click does nothing: no
                                // loading state and no request.
                                val identifier = consentEntity.identifier
                                val version = consentEntity.version
                                if (identifier != null && version != null) {
                                    consentUpdateLoadingState = true
                                    // The callback receives null on success and the failure
                                    // otherwise.
                                    profileViewModel.updateConsent(
                                        consentContext = ConsentContext.APP_SETTINGS_PROFILE,
                                        consentIdentifier = identifier,
                                        consentVersion = version,
                                        isComply = consentValue
                                    ) { exception: Throwable? ->
                                        if (exception != null) {
                                            // On failure the dialog stays open with the user's
                                            // edited value, so the save can be retried.
                                            updateError()
                                        } else {
                                            // Consents are refreshed before the dialog closes.
                                            // Closing reports false because the change has been
                                            // saved.
                                            onRefreshConsents()
                                            dismissDialog(false)
                                        }
                                        consentUpdateLoadingState = false
                                    }
                                }
                            }
                        },
                        type = if (consentComply != consentValue) Type.SECONDARY else Type.DISABLED,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

    }
}

/**
 * This draws a 64dp surface-coloured bar with a close icon followed by the title.
 */
@Composable
private fun DialogHeader(
    onClickCancel: () -> Unit,
    title: String
) {
    Box(
        modifier = Modifier
            .size(708.dp, 64.dp)
            .sizeIn(minHeight = 64.dp)
            .background(
                color = getCorporateColorScheme().surface,
                shape = RoundedCornerShape(13.dp)
            )
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the icon is clickable, and its padding enlarges the touch area around the
            // drawable.
            Image(
                painter = painterResource(R.drawable.ic_close),
                modifier = Modifier
                    .padding(horizontal = 21.dp, vertical = 25.dp)
                    .clickable(onClick = onClickCancel),
                contentDescription = stringResource(R.string.common_label_close),
                colorFilter = ColorFilter.tint(getCorporateColorScheme().secondary)
            )
            // The title is placed directly after the icon in the row, with no extra spacing.
            Headline5(title, color = getCorporateColorScheme().onSurface)

        }
    }
}
