package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import de.torrotia.commons.billmanagement.presentation.ui.support.CancelDialogConfiguration
import de.torrotia.uicomposables.text.Body1
import de.torrotia.uicomposables.text.Headline4
import de.torrotia.uicomposables.theme.corporateColorScheme

/**
 * A confirmation dialog that is shown to a user before he actually cancels their current [BillSubmission]. The dialog can either ask for confirmation
 * to discard a newly created [BillSubmission] or confirmation to previously persisted [BillSubmission].
 *
 * @param onCancel Callback that is invoked if the user confirms that he wants to cancel the [BillSubmission].
 * @param onChangeDismiss Callback that is invoke if the user confirms that he wants go back to the creation of the [BillSubmission].
 * @param onChangeSave Callback that is invoked if the user confirms that he wants to update the previously persisted [BillSubmission] and
 * go back to the submission creation.
 * @param isSaveable Indicates whether the dialog is shown for a [BillSubmission] that can be saved/updated in addition to being simply discarded.
 * @param isBillSubmissionPersisted Indicates whether the dialog is shown for a persisted [BillSubmission] that has to be discarded completely.
 */
@Composable
fun BillSubmissionCancelDialog(onCancel: () -> Unit,
                               onChangeDismiss: () -> Unit,
                               onChangeSave: () -> Unit,
                               isSaveable: Boolean,
                               isBillSubmissionPersisted: Boolean) {

    // Back presses and outside taps are disabled, so the dialog closes only when one of its
    // buttons is pressed. Platform default width is turned off, so the Box below sets the size.
    Dialog(onDismissRequest = onCancel,
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false, usePlatformDefaultWidth = false)) {

        // The texts depend only on whether the submission was persisted. Whether it can be saved
        // is decided separately through isSaveable.
        val configuration = CancelDialogConfiguration.obtain(isBillSubmissionPersisted = isBillSubmissionPersisted)

        // The padding comes before the background, so the 24 dp is a transparent margin outside
        // the rounded card. The card itself stays between 312 and 350 dp wide.
        Box(modifier = Modifier
                .padding(24.dp)
                .widthIn(min = 312.dp, max = 350.dp)
                .background(corporateColorScheme.background, RoundedCornerShape(28.dp)),
                contentAlignment = Alignment.TopStart) {

            Column(modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 24.dp)
                    .fillMaxWidth()
                    .wrapContentWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally) {

                Headline4(text = stringResource(id = configuration.title),
                        color = corporateColorScheme.onSurface,
                        modifier = Modifier.padding(bottom = 16.dp))

                // The description is optional. When it is null, neither the text nor its 34 dp gap
                // is shown, and the title sits directly above the buttons.
                configuration.description?.let {
                    Body1(text = stringResource(id = it),
                            color = corporateColorScheme.onSurface,
                            modifier = Modifier.padding(bottom = 34.dp))
                }

                TextButton(onClick = onChangeDismiss, modifier = Modifier.padding(bottom = 28.dp)) {
                    Body1(text = stringResource(id = configuration.dismissButton), color = corporateColorScheme.error)
                }
                // The save option appears only for saveable submissions. Otherwise just two
                // buttons remain.
                if (isSaveable) {
                    TextButton(onClick = onChangeSave, modifier = Modifier.padding(bottom = 28.dp)) {
                        Body1(text = stringResource(id = configuration.saveButton), color = corporateColorScheme.secondary)
                    }
                }
                // The last button gets 34 dp of bottom padding instead of 28, which leaves a
                // larger margin to the card's bottom edge.
                TextButton(onClick = onCancel, modifier = Modifier.padding(bottom = 34.dp)) {
                    Body1(text = stringResource(id = configuration.cancelButton), color = corporateColorScheme.primary)
                }
            }
        }
    }
}
