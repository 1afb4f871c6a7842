/*
 * Renders a modal picker for how to add a bill submission: a titled, scrollable card with buttons
 * for camera, camera roll, PDF document and cancel. Each button only calls the callback passed in,
 * so the caller decides what happens next. The caller must also stop composing this dialog to
 * close it, because nothing here tracks whether it is shown.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import de.torrotia.commons.billmanagement.R
import de.torrotia.uicomposables.text.Headline4
import de.torrotia.uicomposables.theme.corporateColorScheme

/**
 * All four callbacks are required and none is called on its own; onCancel also serves as the
 * dialog's dismiss request.
 */
@Composable
fun BillSubmissionCreationSelectionDialog(
    onCancel: () -> Unit,
    onCamera: () -> Unit,
    onCameraRoll: () -> Unit,
    onPdfDocument: () -> Unit
) {
    // With back press and outside taps turned off, onCancel in practice fires only from the cancel
    // button. usePlatformDefaultWidth = false lets the 350 dp cap below set the card width, and
    // the outer 24 dp padding comes before the background, so that margin stays outside the
    // rounded card.
    Dialog(
        onDismissRequest = onCancel,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
        content = {
            Box(
                modifier = Modifier
                    .padding(24.dp)
                    .widthIn(max = 350.dp)
                    .background(corporateColorScheme.background, RoundedCornerShape(28.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                // The padding is applied before verticalScroll, so it stays fixed while the title
                // and buttons scroll when the card is taller than the window.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .padding(top = 24.dp)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally

                ) {
                    // The title comes from a string resource, while the button labels below are
                    // literal text.
                    Headline4(
                        text = stringResource(R.string.title_bill_submission_creation_dialog),
                        color = corporateColorScheme.onSurface,
                        modifier = Modifier.padding(bottom = 16.dp)
                    )

                    TextButton(
                        onClick = onCamera,
                        modifier = Modifier.padding(bottom = 28.dp)
                    ) {
                        Text("Camera")
                    }

                    TextButton(
                        onClick = onCameraRoll,
                        modifier = Modifier.padding(bottom = 28.dp)
                    ) {
                        Text("Camera Roll")
                    }

                    TextButton(
                        onClick = onPdfDocument,
                        modifier = Modifier.padding(bottom = 28.dp)
                    ) {
                        Text("Pdf Document")
                    }

                    // The Column has only top padding, so this 34 dp bottom padding on the last
                    // button is what spaces the card's lower edge.
                    TextButton(
                        onClick = onCancel,
                        modifier = Modifier.padding(bottom = 34.dp)
                    ) {
                        Text("Abbrechen")
                    }
                }
            }
        }
    )
}
