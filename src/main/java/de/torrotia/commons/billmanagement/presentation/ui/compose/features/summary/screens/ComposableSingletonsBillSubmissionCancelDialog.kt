/*
 * Holds one shared composable lambda that renders an alert dialog's cancel button label as Body1
 * text, using the localized cancel string and the secondary corporate color.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import de.torrotia.commons.billmanagement.R
import de.torrotia.uicomposables.text.Body1
import de.torrotia.uicomposables.theme.corporateColorScheme

/**
 * The lambda is a val in an object, so it is created once when the object is first used and the
 * same instance is handed to each button that shows it.
 */
object `ComposableSingletons$BillSubmissionCancelDialogKt` {
    /**
     * This composable defines the text to display on a alert dialog button
     */
    internal val cancelButtonLabel: @Composable RowScope.() -> Unit = {
        Body1(text = stringResource(id = R.string.common_label_cancel), color = corporateColorScheme.secondary)
    }
}
