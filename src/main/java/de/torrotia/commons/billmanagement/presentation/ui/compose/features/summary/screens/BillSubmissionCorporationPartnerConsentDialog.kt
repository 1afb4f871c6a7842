/*
 * Shows a modal dialog that loads legal content for a corporation partner and shows it above a
 * bill submission. The dialog's own view model starts the load once, and the screen follows its
 * legal stream: a spinner while loading, a shared error screen with retry on failure, and on
 * success a close header above the partner content. The close icon and the dialog's dismiss
 * request both call the same cancel callback.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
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
import de.torrotia.uicomposables.theme.corporateColorScheme

/**
 * The caller owns the overview view model, navigation controller and submission entity, and this
 * dialog passes them unchanged to the success content.
 */
@Composable
fun CorporationPartnerConsentDialog(
    onCancel: () -> Unit,
    navHostController: NavHostController,
    billSubmissionOverviewViewModel: BillSubmissionOverviewViewModel,
    billSubmissionEntity: SubmissionEntity,
) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so reopening the
    // dialog under the same owner reuses its state.
    val billConsentViewModel: BillConsentViewModel = viewModel()
    // Keyed on the view model instance, so the load runs when the dialog enters composition, not
    // on every recomposition.
    LaunchedEffect(billConsentViewModel) {
        billConsentViewModel.loadLegal()
    }

    // Back press and outside taps are turned off, so the close icon is the visible way out; the
    // platform default width is off so the fixed 708 dp size applies.
    Dialog(
        onDismissRequest = onCancel,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        // Size comes before padding and background, so the visible card is inset: 708 dp minus 2 ×
        // 32 dp gives a 644 dp wide background.
        Box(
            modifier = Modifier
                .size(width = 708.dp, height = 538.dp)
                .padding(horizontal = 32.dp)
                .background(
                    color = corporateColorScheme.background,
                    shape = RoundedCornerShape(13.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Each new value on the stream recomposes this block, and it swaps the whole card
            // content; a state that matches no branch draws nothing.
            when (val uiState = billConsentViewModel.legalStream.collectAsState().value) {
                is UiStateLegal.InProgress -> BillCircularProgressIndicator()

                is UiStateLegal.Error -> {
                    // Retry calls the same loadLegal as the launch effect, so a failed load can be
                    // started again without reopening the dialog.
                    CommonErrorHandling(
                        cause = uiState.error,
                        handlingMode = ErrorHandlingMode.Screen(),
                        null,
                        onRetry = billConsentViewModel::loadLegal
                    )
                }

                is UiStateLegal.Success -> {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The header comes first in the column, so the close icon stays above the
                        // legal content.
                        DialogHeader(onCancel)
                        CorporationPartnerContent(
                            legal = uiState.legal,
                            navHostController = navHostController,
                            billSubmissionOverviewViewModel = billSubmissionOverviewViewModel,
                            billSubmissionEntity = billSubmissionEntity
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun DialogHeader(onClickCancel: () -> Unit) {
    Box(
        modifier = Modifier
            .size(width = 708.dp, 64.dp)
            .sizeIn(minHeight = 64.dp)
            .background(
                color = corporateColorScheme.surface,
                shape = RoundedCornerShape(13.dp)
            ),
        contentAlignment = Alignment.CenterEnd
    ) {
        // Padding comes before clickable, so only the icon itself reacts to taps, not the 21 dp
        // and 25 dp margin around it.
        Image(
            painter = painterResource(R.drawable.ic_bill_close),
            contentDescription = stringResource(R.string.common_label_close),
            modifier = Modifier
                .padding(horizontal = 21.dp, vertical = 25.dp)
                .clickable(onClick = onClickCancel),
            colorFilter = ColorFilter.tint(corporateColorScheme.secondary)
        )
    }
}
