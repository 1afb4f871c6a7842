/*
 * Shows a legal consent text and records whether the user agrees or declines before returning to
 * the bill submission overview. BillConsentViewModel is asked once to load the text, and its
 * legalStream state decides whether a spinner, the consent content or an error screen with retry
 * is drawn. The content writes the user's choice onto the caller's SubmissionEntity, hands that
 * same object to the shared BillSubmissionOverviewViewModel, and then navigates to the
 * "BillSubmissionOverview" route.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import de.torrotia.commons.billmanagement.R
import de.torrotia.commons.billmanagement.presentation.model.SubmissionEntity
import de.torrotia.commons.billmanagement.presentation.ui.compose.components.BillCircularProgressIndicator
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillConsentViewModel
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillSubmissionOverviewViewModel
import de.torrotia.commons.billmanagement.presentation.viewmodel.UiStateLegal
import de.torrotia.myhealth.authkit.presentation.compose.CommonErrorHandling
import de.torrotia.myhealth.authkit.presentation.compose.ErrorHandlingMode
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.TrackScreenEffect
import de.torrotia.myhealth.tracking.presentation.trackAction
import de.torrotia.myhealth.uikit.presentation.compose.components.HorizontalDivider
import de.torrotia.myhealth.uikit.presentation.compose.components.MarkdownText
import de.torrotia.myhealth.uikit.presentation.compose.topbar.TopAppBar
import de.torrotia.uicomposables.buttons.FilledButton
import de.torrotia.uicomposables.buttons.Type
import de.torrotia.uicomposables.text.Headline5
import de.torrotia.uicomposables.theme.corporateColorScheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BillSubmissionCorporationPartnerConsent(
    navHostController: NavHostController,
    billSubmissionOverviewViewModel: BillSubmissionOverviewViewModel,
    billSubmissionEntity: SubmissionEntity
) {
    // The scroll behaviour is wired into the Scaffold through nestedScroll, so scrolling the
    // consent text hides and reveals the top bar.
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the
    // LaunchedEffect keyed on it runs loadLegal when the screen first enters composition and not
    // again on each recomposition.
    val viewModel: BillConsentViewModel = viewModel()

    LaunchedEffect(viewModel) {
        viewModel.loadLegal()
    }

    // The top bar's back action navigates to the same overview route the two buttons use. It does
    // not pop the back stack.
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                onNavigateBack = { navHostController.navigate("BillSubmissionOverview") },
                scrollBehavior = scrollBehavior
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier.padding(paddingValues),
                contentAlignment = Alignment.TopStart
            ) {
                // Collecting here recomposes the Box on every emission of legalStream, which
                // switches the branch shown below.
                val uiState = viewModel.legalStream.collectAsState()

                // Each state draws one thing: a spinner while loading, the consent text on
                // success, or an error screen. A state matched by none of these branches draws
                // nothing.
                when (val state = uiState.value) {
                    is UiStateLegal.InProgress -> {
                        BillCircularProgressIndicator()
                    }

                    is UiStateLegal.Success -> {
                        CorporationPartnerContent(
                            legal = state.legal,
                            navHostController = navHostController,
                            billSubmissionOverviewViewModel = billSubmissionOverviewViewModel,
                            billSubmissionEntity = billSubmissionEntity
                        )
                    }

                    is UiStateLegal.Error -> {
                        // The error screen gets null as its third positional argument. Its
                        // trailing lambda is the retry action, which calls loadLegal again.
                        CommonErrorHandling(
                            cause = state.error,
                            handlingMode = ErrorHandlingMode.Screen(),
                            null
                        ) {
                            viewModel.loadLegal()
                        }
                    }

                    else -> {}
                }
            }
        }
    )
}

/**
 * Draws the consent text above two fixed buttons. It runs only once the legal text has loaded.
 */
@Composable
fun CorporationPartnerContent(
    legal: String,
    navHostController: NavHostController,
    billSubmissionOverviewViewModel: BillSubmissionOverviewViewModel,
    billSubmissionEntity: SubmissionEntity
) {
    // The screen view is tracked only when this content is shown, so loading and error states
    // produce no screen event.
    TrackScreenEffect(
        section = TrackingIdentifier.Section.Services,
        page = TrackingIdentifier.Page.Submission.Barmer
    )

    Column {
        // weight(1f) gives the scrolling column all height left after the divider and buttons, so
        // long legal text scrolls while the buttons stay at the bottom.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState())
                .weight(1f)
        ) {
            Headline5(
                text = stringResource(R.string.label_bill_barmer_consent),
                color = corporateColorScheme.onBackground,
                modifier = Modifier.padding(top = 24.dp, bottom = 16.dp)
            )

            // The loaded legal string is rendered as Markdown.
            MarkdownText(content = legal)
        }

        HorizontalDivider(thickness = 0.5.dp)

        // Agreeing tracks the action first. It then sets the consent flag to true on the caller's
        // entity itself, passes that entity to updateBillSubmission and navigates to the overview.
        // The horizontal padding comes after fillMaxWidth, so it insets the button inside the full
        // width.
        FilledButton(
            text = stringResource(R.string.label_bill_submission_button_corporation_partner_agreed),
            onClick = {
                trackAction(action = TrackingIdentifier.Action.Submission.BarmerConsentAgree)
                billSubmissionEntity.hasBarmerConsent = true
                billSubmissionOverviewViewModel.updateBillSubmission(billSubmissionEntity = billSubmissionEntity)
                navHostController.navigate("BillSubmissionOverview")
            },
            modifier = Modifier
                .padding(vertical = 16.dp)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            type = Type.SECONDARY_VARIANT,
            textAlign = TextAlign.Center
        )

        // Declining follows the same order as agreeing but writes false. The entity therefore
        // carries an explicit refusal rather than keeping whatever value it had before.
        FilledButton(
            text = stringResource(R.string.label_bill_submission_button_corporation_partner_declined),
            onClick = {
                trackAction(action = TrackingIdentifier.Action.Submission.BarmerConsentDecline)
                billSubmissionEntity.hasBarmerConsent = false
                billSubmissionOverviewViewModel.updateBillSubmission(billSubmissionEntity = billSubmissionEntity)
                navHostController.navigate("BillSubmissionOverview")
            },
            modifier = Modifier
                .padding(bottom = 32.dp)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            type = Type.SECONDARY,
            textAlign = TextAlign.Center
        )
    }
}
