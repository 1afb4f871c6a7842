/*
 * Renders the trailing top-bar content inside a row: an optional delete button followed by a
 * weighted spacer. Tapping the button runs ShowDeleteAlertAction, which sets the shared
 * delete-alert flag to true. Dialogs that read that flag can then show the alert.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import de.torrotia.commons.billmanagement.R
import de.torrotia.myhealth.uikit.presentation.compose.topbar.TopAppBarButton

internal class TopAppBarActions(
    private val shouldShowDeleteButton: Boolean,
    private val showBillSubmissionDeleteAlert: MutableState<Boolean>
) {
    /**
     * Declared as a RowScope extension so Modifier.weight is available to the spacer; callers must
     * invoke it within a row scope.
     */
    @Composable
    operator fun RowScope.invoke() {
        // When this is false, only the spacer is emitted.
        if (shouldShowDeleteButton) {
            // The click action is remembered with the state object as key, so the same instance is
            // reused across recompositions until a different flag object is passed.
            TopAppBarButton(
                imageVector = Icons.Default.Delete,
                contentDescription = stringResource(R.string.common_label_delete),
                onClick = remember(showBillSubmissionDeleteAlert) {
                    ShowDeleteAlertAction(
                        showBillSubmissionDeleteAlert
                    )
                }
            )
        }

        // Weight 1f gives the spacer the row's remaining width after the button.
        Spacer(Modifier.weight(1f))
    }
}
