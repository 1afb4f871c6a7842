/*
 * Renders the submission list screen by reading the view model's state and drawing one of four
 * layouts: an error screen with retry, a loading indicator, the list itself, or an empty-state
 * screen offering to create a submission. Every branch applies the scaffold's padding values. In
 * the success branch, list actions go to the view model (expanding sections, selection,
 * select-all, delete request changes, transmission confirmation) or back to the activity (opening
 * a submission, finishing a deletion, the review dialog, retry).
 */
package de.torrotia.commons.billmanagement.presentation.ui.activity

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import de.torrotia.commons.billmanagement.presentation.ui.compose.features.list.SubmissionList
import de.torrotia.commons.billmanagement.presentation.ui.support.SubmissionUiState
import de.torrotia.myhealth.authkit.presentation.compose.AuthenticationErrorConfig
import de.torrotia.myhealth.authkit.presentation.compose.CommonErrorHandling
import de.torrotia.myhealth.authkit.presentation.compose.ErrorHandlingMode
import de.torrotia.myhealth.uikit.presentation.compose.components.DefaultLoadingIndicator
import de.torrotia.myhealth.uikit.presentation.compose.components.list.support.ListConfiguration
import de.torrotia.myhealth.uikit.presentation.compose.screen.ConfirmationScreen

/**
 * Holds the activity rather than only its view model, so callbacks can reach both the activity's
 * own handlers and its view model; listConfiguration is passed to the list unchanged.
 */
internal class SubmissionListContent(
    private val activity: SubmissionListActivity,
    private val listConfiguration: ListConfiguration,
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Binding uiState in the when subject lets each branch smart-cast to its subtype; any
        // state type not listed falls to the empty else branch and draws nothing.
        val uiState = activity.viewModel.uiState
        when (val state = uiState) {
            is SubmissionUiState.Failure -> {
                CommonErrorHandling(
                    cause = state.cause,
                    handlingMode = ErrorHandlingMode.Screen(modifier = Modifier.padding(paddingValues)),
                    authenticationErrorConfig = AuthenticationErrorConfig(de.torrotia.commons.billmanagement.R.string.label_submission_list_overview),
                    onRetry = LoadSubmissionsAction(activity.viewModel),
                )
            }

            is SubmissionUiState.Loading -> {
                DefaultLoadingIndicator(modifier = Modifier.padding(paddingValues))
            }

            is SubmissionUiState.Success -> {
                // Keyed on the flag, the effect restarts only when reviewDialogConditionsMet
                // changes, so a true value that persists over recompositions shows the review
                // dialog once, and a change back to false does nothing.
                LaunchedEffect(state.reviewDialogConditionsMet) {
                    if (state.reviewDialogConditionsMet) {
                        activity.showReviewDialog()
                    }
                }

                // Copied to a local so the null check smart-casts it and the confirm callback
                // reports the same request that was shown, together with whether the user granted
                // permission.
                val pendingTransmissionRequest = state.pendingTransmissionRequest
                if (pendingTransmissionRequest != null) {
                    activity.TransmissionConfirmDialog(
                        pendingTransmissionRequest.totalSize
                    ) { permissionGranted ->
                        activity.viewModel.onTransmissionRequestHandled(
                            context = activity,
                            request = pendingTransmissionRequest,
                            confirmed = permissionGranted,
                        )
                    }
                }

                // Drawn in the same composition as any confirm dialog above; deletion uses the
                // view model to change the pending request but the activity to handle its outcome.
                SubmissionList(
                    modifier = Modifier.padding(paddingValues),
                    sections = state.sections,
                    configuration = listConfiguration,
                    uiProperties = state.submissionUiProperties,
                    request = state.pendingDeleteRequest,
                    onSubmissionClick = activity::openSubmission,
                    onSubmissionSectionClick = activity.viewModel::toggleSectionExpandedState,
                    onSubmissionCheckboxClick = activity.viewModel::toggleSelectionState,
                    onSubmissionMultiSelectClick = activity.viewModel::toggleSelectAllState,
                    onRequestSubmissionDeleteRequestChange = activity.viewModel::changeSubmissionDeleteRequest,
                    onSubmissionDeleteRequestHandled = activity::onSubmissionDeleteRequestHandled,
                    onSubmissionRetryClick = RetryOnErrorAction(activity),
                )
            }

            is SubmissionUiState.Empty -> {
                // Shown when the view model reports no submissions; the button starts creation
                // through CreateSubmissionRetryAction bound to the activity.
                ConfirmationScreen(
                    modifier = Modifier.padding(paddingValues),
                    title = stringResource(de.torrotia.commons.billmanagement.R.string.label_sumission_empty_title),
                    summary = stringResource(de.torrotia.commons.billmanagement.R.string.label_sumission_empty_summary),
                    icon = painterResource(de.torrotia.commons.billmanagement.R.drawable.submission_empty),
                    buttonTitle = stringResource(de.torrotia.commons.billmanagement.R.string.label_submission_create),
                    buttonIcon = de.torrotia.commons.billmanagement.R.drawable.baseline_add_24,
                    onButtonClick = CreateSubmissionRetryAction(activity),
                )
            }

            else -> {}
        }
    }
}
