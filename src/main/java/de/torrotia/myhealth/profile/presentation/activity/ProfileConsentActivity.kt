/*
 * Shows one consent, chosen by the identifier passed to the activity, and lets the user switch
 * their agreement and save it through the profile view model. The companion's start puts the
 * identifier into the intent, and onCreate first checks prerequisites and then builds Compose
 * content that asks the view model to load consents and renders whatever UiState consentStream
 * holds. Local Compose state compares the switch with the value first shown. That comparison
 * drives the update button's style, a confirm-discard dialog on back, and the loading and error
 * state of updateConsent. A save without error closes the activity, while an error that
 * handleAuthenticationError does not take shows UpdateErrorDialog.
 */
package de.torrotia.myhealth.profile.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import de.torrotia.myhealth.authkit.presentation.compose.CommonErrorHandling
import de.torrotia.myhealth.authkit.presentation.compose.ErrorHandlingMode
import de.torrotia.myhealth.authkit.presentation.extensions.checkActivityStartPrerequisites
import de.torrotia.myhealth.authkit.presentation.extensions.handleAuthenticationError
import de.torrotia.myhealth.consent.common.ConsentContext
import de.torrotia.myhealth.consent.presentation.model.ConsentEntity
import de.torrotia.myhealth.consent.presentation.ui.composable.UpdateErrorDialog
import de.torrotia.myhealth.profile.R
import de.torrotia.myhealth.profile.presentation.screen.AlertDialogConsentsCancel
import de.torrotia.myhealth.profile.presentation.viewmodel.ProfileViewModel
import de.torrotia.myhealth.uikit.presentation.compose.components.DefaultLoadingIndicator
import de.torrotia.myhealth.uikit.presentation.compose.components.MarkdownConsentExpandableList
import de.torrotia.myhealth.uikit.presentation.model.UiState
import de.torrotia.myhealth.uikit.presentation.ui.ThemedActivity
import de.torrotia.myhealth.uikit.presentation.ui.extensions.setThemedContent
import de.torrotia.uicomposables.buttons.FilledButton
import de.torrotia.uicomposables.buttons.Type
import de.torrotia.uicomposables.text.Body1
import de.torrotia.uicomposables.theme.corporateColorScheme
import de.torrotia.uicomposables.theme.support.CorporateColorScheme

@OptIn(ExperimentalMaterial3Api::class)
class ProfileConsentActivity : ThemedActivity() {

    companion object {
        /**
         * Intent extra key for the consent identifier; start writes it and consentIdentifier reads
         * it, so both must use this same key.
         */
        private const val CONSENT = "CONSENT"

        /**
         * Builds an explicit intent for this activity carrying the identifier as a string extra,
         * then starts it from the given context.
         */
        fun start(context: Context, consent: String) {
            val intent = Intent(context, ProfileConsentActivity::class.java)
            intent.putExtra(CONSENT, consent)
            context.startActivity(intent)
        }
    }

    /**
     * Read from the intent on each access; it is null when the extra is absent, and it is matched
     * against each entity's identifier in the success branch.
     */
    private val consentIdentifier: String?
        get() = intent.getStringExtra(CONSENT)

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the prerequisites check returns false, no content is set at all.
        if (!checkActivityStartPrerequisites()) return

        setThemedContent(backgroundColor = CorporateColorScheme::surface) {
            val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
            val profileViewModel: ProfileViewModel = viewModel()

            // Keyed on a constant, so the load is requested once when this content first enters
            // composition, not on every recomposition.
            LaunchedEffect(null) {
                profileViewModel.loadConsents()
            }

            // Reading the collected value here makes the when below recompose for every new
            // UiState the stream emits.
            val consentsUiState = profileViewModel.consentStream.collectAsState().value
            // True only while the switch differs from the value at first display; it decides
            // whether back navigation asks for confirmation.
            var confirmedChanged by remember { mutableStateOf(false) }
            var showAlertDialog by remember { mutableStateOf(false) }
            // Set just before updateConsent is called and cleared in its onComplete, so the button
            // shows loading while the request runs.
            var consentUpdateLoadingState by remember { mutableStateOf(false) }
            // Held with rememberSaveable so a pending error is kept across configuration changes.
            var consentUpdateError: Throwable? by rememberSaveable { mutableStateOf(null) }

            // A pending error is first offered to handleAuthenticationError; only when that
            // returns false is the dialog shown, and dismissing it clears the error.
            consentUpdateError?.let { throwable ->
                if (!handleAuthenticationError(throwable)) {
                    UpdateErrorDialog {
                        consentUpdateError = null
                    }
                }
            }

            when (consentsUiState) {

                is UiState.Loading -> {
                    DefaultLoadingIndicator()
                }

                is UiState.Success<*> -> {
                    // The cast only checks for Iterable; elements of another type fail inside find
                    // when their identifier is read.
                    @Suppress("UNCHECKED_CAST")
                    val consents = consentsUiState.value as Iterable<ConsentEntity>
                    // First entity whose identifier equals the extra, or null when none match,
                    // which leaves the scaffold with an empty title and no body.
                    val consent = consents.find { consent -> consent.identifier == consentIdentifier }

                    Scaffold(modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
                        topBar = {
                            de.torrotia.myhealth.uikit.presentation.compose.topbar.TopAppBar(
                                onNavigateBack = {
                                    if (confirmedChanged) {
                                        // With an unsaved change, back opens the cancel dialog
                                        // instead of leaving.
                                        showAlertDialog = true
                                    } else {
                                        finish()
                                    }
                                },
                                title = consent?.title ?: "",
                                scrollBehavior = scrollBehavior
                            )
                        }
                    ) { innerPadding ->

                        // region Success Logic
                        if (showAlertDialog) {
                            // Cancel only hides the dialog; the trailing lambda is the confirm
                            // path, which hides it and closes the activity without saving.
                            AlertDialogConsentsCancel(onCancel = {
                                showAlertDialog = false
                            }) {
                                showAlertDialog = false
                                finish()
                            }
                        }

                        consent?.let {
                            // Captured once when this consent is first composed; later emissions
                            // with a different confirmed value do not reset it, so all comparisons
                            // use the value first shown.
                            val originallyConfirmed by remember { mutableStateOf(it.confirmed) }
                            // Starts equal to the original and changes only through the switch
                            // callback.
                            var confirmed by remember { mutableStateOf(originallyConfirmed) }

                            Column(modifier = Modifier.padding(innerPadding)) {
                                LazyColumn(
                                    modifier = Modifier
                                        .background(corporateColorScheme.background)
                                        .weight(1f)
                                ) {

                                    item {
                                        // Recomputes confirmedChanged on each toggle. Example:
                                        // original false, switch on gives true; switch off again
                                        // gives false, so back leaves without the dialog.
                                        ConsentItemSwitch(it.title, confirmed) { isChecked ->
                                            confirmed = isChecked
                                            confirmedChanged = originallyConfirmed != confirmed
                                        }
                                    }

                                    item {
                                        val content = it.content
                                        val abstract = it.abstract

                                        // The expandable text appears only when both content and
                                        // abstract are present; otherwise this item is empty.
                                        if (content != null && abstract != null) {

                                            // Screen width in dp minus 56; for example a 360 dp
                                            // wide screen gives a 304 dp text width.
                                            val deviceWidth =
                                                LocalConfiguration.current.screenWidthDp - 40 - 16

                                            MarkdownConsentExpandableList(content = content,
                                                abstract = abstract,
                                                textWidth = deviceWidth.dp,
                                                modifier = Modifier.padding(start = 16.dp)
                                            )

                                        }
                                    }
                                }

                                HorizontalDivider(color = corporateColorScheme.neutral)

                                // The min height of 72 dp (56 + 16) sets the lowest height of the
                                // button area.
                                Box(
                                    modifier = Modifier
                                        .padding(16.dp)
                                        .fillMaxWidth()
                                        .defaultMinSize(minHeight = 56.dp + 16.dp)
                                ) {

                                    // The consent's own button text is used when present; the
                                    // string resource only when it is null.
                                    val updateButtonText =
                                        it.changeButtonText ?: stringResource(R.string.label_consents_accept)

                                    // The style is DISABLED while the switch matches the original,
                                    // and onClick repeats the same check, so a press in that state
                                    // sends nothing.
                                    FilledButton(text = updateButtonText,
                                        isLoading = consentUpdateLoadingState,
                                        type = if (originallyConfirmed != confirmed) Type.SECONDARY else Type.DISABLED,
                                        modifier = Modifier.align(Alignment.Center),
                                        textAlign = TextAlign.Center,
                                        onClick = {
                                            if (originallyConfirmed != confirmed) {
                                                val identifier = it.identifier
                                                val version = it.version

                                                // The update is sent only when identifier and
                                                // version are both non-null; otherwise the click
                                                // does nothing and loading stays off.
                                                if (identifier != null && version != null) {
                                                    consentUpdateLoadingState = true
                                                    // Inside onComplete, it is the callback's error, not
                                                    // the consent: a non-null error is stored for the
                                                    // dialog, null closes the activity, and loading is
                                                    // cleared in both cases.
                                                    profileViewModel.updateConsent(consentContext = ConsentContext.APP_SETTINGS_PROFILE,
                                                        consentIdentifier = identifier,
                                                        consentVersion = version,
                                                        isComply = confirmed,
                                                        onComplete = {
                                                            if (it != null) {
                                                                consentUpdateError = it
                                                            } else {
                                                                finish()
                                                            }
                                                            consentUpdateLoadingState = false
                                                        })
                                                }
                                            }
                                        })

                                }
                            }
                        }
                        // endregion
                    }
                }

                is UiState.Failure -> {
                    // Failure is handled as a full screen; retry requests the consents again, and
                    // the when follows the stream's next state.
                    CommonErrorHandling(cause = consentsUiState.cause,
                        handlingMode = ErrorHandlingMode.Screen(),
                        onRetry = { profileViewModel.loadConsents() }
                    )
                }

                else -> {}

            }

        }
    }
}

/**
 * Stateless row with the title taking the remaining width and a switch at the end; the caller owns
 * checked and must update it in onCheckChange for the switch to move.
 */
@Composable
fun ConsentItemSwitch(
    title: String, checked: Boolean, onCheckChange: (Boolean) -> Unit
) {

    Row(
        Modifier
            .background(corporateColorScheme.background)
            .fillMaxWidth()
            .padding(16.dp), Arrangement.Start, Alignment.CenterVertically
    ) {

        Body1(
            text = title,
            color = corporateColorScheme.onBackground,
            modifier = Modifier.weight(1f)
        )

        // Forwards the new value only; the switch shows it once the caller passes it back as
        // checked.
        Switch(checked = checked, onCheckedChange = { onCheckChange(it) })

    }
}
