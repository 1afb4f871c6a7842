/*
 * Chooses which floating action button the submission list shows, based on the view model's
 * current UI state. Only a Success state shows a button, and every other state emits nothing. With
 * one or more selected submissions, it shows a send button whose label is pluralised by the
 * selection count. Otherwise it shows the default button, which starts a new submission.
 */
package de.torrotia.commons.billmanagement.presentation.ui.activity

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.torrotia.commons.billmanagement.R
import de.torrotia.commons.billmanagement.presentation.ui.support.SubmissionUiState

@Composable
internal fun SubmissionFloatingActionButtonHost(activity: SubmissionListActivity) {
    when (val uiState = activity.viewModel.uiState) {
        is SubmissionUiState.Success -> {
            val selectionCount = uiState.submissionUiProperties.selectionCount

            // A count of zero or less falls through to the create button. For example, with
            // selectionCount 3 the plural form for three is chosen, and 3 is also passed as the
            // format argument so the label can show the number.
            if (selectionCount > 0) {
                activity.SubmissionFloatingActionButton(
                    text = activity.resources.getQuantityString(
                        R.plurals.label_submission_send,
                        selectionCount,
                        selectionCount
                    ),
                    icon = Icons.AutoMirrored.Filled.Send,
                    iconDescription = stringResource(id = R.string.common_label_send),
                    onClick = TransmitSelectedAction(activity)
                )
            } else {
                // No text or icon is given here, so SubmissionFloatingActionButton uses whatever
                // it provides when they are omitted.
                activity.SubmissionFloatingActionButton(
                    onClick = CreateSubmissionAction(activity)
                )
            }
        }

        else -> Unit
    }
}
