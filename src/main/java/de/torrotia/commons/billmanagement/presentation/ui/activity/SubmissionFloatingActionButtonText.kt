/*
 * Renders the floating action button's label as Body1 text in the corporate colour scheme's
 * onSecondary colour.
 */
package de.torrotia.commons.billmanagement.presentation.ui.activity

import androidx.compose.runtime.Composable
import de.torrotia.uicomposables.text.Body1
import de.torrotia.uicomposables.theme.corporateColorScheme

@Composable
internal fun SubmissionFloatingActionButtonText(text: String) {
    Body1(
        text = text,
        color = corporateColorScheme.onSecondary
    )
}
