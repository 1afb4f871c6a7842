/*
 * Emits the settings and help buttons into the top app bar's row, each wired to an action that
 * forwards to the activity. Both buttons appear together or not at all, depending on the
 * showActions flag.
 */
package de.torrotia.commons.billmanagement.presentation.ui.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Help
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.torrotia.commons.billmanagement.R
import de.torrotia.myhealth.uikit.presentation.compose.topbar.TopAppBarButton

@Composable
internal fun RowScope.SubmissionTopBarActions(
    showActions: Boolean,
    activity: SubmissionListActivity
) {
    // When false, nothing is emitted and the row gets no buttons from here.
    if (showActions)
    {
        // Settings is emitted before help, so it is placed first in the row.
        TopAppBarButton(
            imageVector = Icons.Default.Settings,
            contentDescription = stringResource(id = R.string.common_label_settings),
            onClick = OpenSettingsAction(activity)
        )

        TopAppBarButton(
            imageVector = Icons.AutoMirrored.Filled.Help,
            contentDescription = stringResource(id = R.string.common_label_help),
            onClick = OpenFaqAction(activity)
        )
    }
}
