package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import de.torrotia.commons.billmanagement.R
import de.torrotia.uicomposables.text.Body1
import de.torrotia.uicomposables.theme.corporateColorScheme

/**
 * Holds the selection dialog's button labels as shared lambdas, one per choice: camera, camera
 * roll, PDF document and cancel. All use the secondary color so the buttons look alike. They
 * capture no state, so each is created once and reused.
 */
object ComposableSingletonsBillSubmissionCreationSelectionDialog {
    /**
     * This composable defines the text to display on a alert dialog button
     */
    internal val cameraButtonLabel: @Composable RowScope.() -> Unit = {
        Body1(
            text = stringResource(id = R.string.button_bill_submission_creation_dialog_camera),
            color = corporateColorScheme.secondary
        )
    }
    /**
     * This composable defines the text to display on a alert dialog button
     */
    internal val cameraRollButtonLabel: @Composable RowScope.() -> Unit = {
        Body1(
            text = stringResource(id = R.string.button_bill_submission_creation_dialog_camera_roll),
            color = corporateColorScheme.secondary
        )
    }
    /**
     * This composable defines the text to display on a alert dialog button
     */
    internal val pdfDocumentButtonLabel: @Composable RowScope.() -> Unit = {
        Body1(
            text = stringResource(id = R.string.button_bill_submission_creation_dialog_pdf_document),
            color = corporateColorScheme.secondary
        )
    }
    /**
     * This composable defines the text to display on a alert dialog button
     */
    internal val cancelButtonLabel: @Composable RowScope.() -> Unit = {
        Body1(text = stringResource(id = R.string.common_label_cancel), color = corporateColorScheme.secondary)
    }
}
