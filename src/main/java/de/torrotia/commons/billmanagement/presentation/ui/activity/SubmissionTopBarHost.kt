/*
 * Shows the top bar actions only while the state is a Success of any kind, checked by type, or
 * equals the Empty object. Any other state hides them.
 */
package de.torrotia.commons.billmanagement.presentation.ui.activity

import androidx.compose.runtime.Composable
import de.torrotia.commons.billmanagement.presentation.ui.support.SubmissionUiState

@Composable
internal fun SubmissionTopBarHost(activity: SubmissionListActivity) {
    activity.SubmissionTopBar(
        showActions = (
                activity.viewModel.uiState is SubmissionUiState.Success ||
                activity.viewModel.uiState == SubmissionUiState.Empty
        )
    )
}
