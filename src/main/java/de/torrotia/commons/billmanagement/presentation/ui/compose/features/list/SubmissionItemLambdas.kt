/*
 * Holds composable lambdas stored as vals: one draws a row with a delete icon at its trailing end,
 * and three render a draft SubmissionItem with fixed sample data. The three SubmissionItem lambdas
 * differ only in loading, progress and errorConfiguration. All their callbacks are empty, so
 * clicks, checkbox toggles, delete requests and retries have no effect. Modifier.weight(1f) on the
 * Row makes it take a share of the enclosing column's free height.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.torrotia.commons.billmanagement.presentation.ui.support.ChipConfiguration
import de.torrotia.commons.billmanagement.presentation.ui.support.ErrorConfiguration
import de.torrotia.uicomposables.theme.corporateColorScheme

/**
 * Each val is built once when the object is first used, so every caller shares the same lambda
 * instance. The ColumnScope receiver on deleteIconRow is what makes Modifier.weight available to its
 * Row.
 */
object SubmissionItemLambdas {
    // Row with a delete icon pushed to the end
    internal val deleteIconRow: @Composable ColumnScope.() -> Unit =  {
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // This weighted Spacer takes all the width left in the Row, which pushes the
                    // icon to the trailing edge even though the arrangement is Start. Without it,
                    // the icon would sit at the leading edge.
                    Spacer(modifier = Modifier.weight(1f))

                    // The content description comes from a string resource, so screen readers
                    // announce the delete label. The icon is tinted white and inset 42.dp from the
                    // row's end.
                    Icon(
                        imageVector = Icons.Default.Delete,
                        contentDescription = stringResource(id = de.torrotia.commons.billmanagement.R.string.common_label_delete),
                        modifier = Modifier.padding(end = 42.dp),
                        tint = corporateColorScheme.white
                    )
                }
            }

    /**
     * Sets loading to false and passes no progress or error, so SubmissionItem's defaults decide
     * those states. Height IntrinsicSize.Min sizes the item to its content's minimum intrinsic
     * height.
     */
    internal val draftItemPreview: @Composable () -> Unit =  {
            SubmissionItem(
                modifier = Modifier.height(IntrinsicSize.Min),
                chipConfiguration = ChipConfiguration.Draft,
                timestamp = 10000000000L,
                title = "Einreichung 01",
                subTitle = "Auslandsreisekrankenversicherung",
                loading = false,
                onCheckboxClick = {},
                onItemRequestDeleteDialogVisibilityChange = {},
                onItemClick = {},
                onItemDeleteRequestHandled = {},
                onRetryClick = {},
            )
        }

    /**
     * Passes progress 0.6f and leaves out loading, so the loading state falls back to
     * SubmissionItem's default.
     */
    internal val draftItemProgressPreview: @Composable () -> Unit =  {
            SubmissionItem(
                modifier = Modifier.height(IntrinsicSize.Min),
                chipConfiguration = ChipConfiguration.Draft,
                timestamp = 10000000000L,
                title = "Einreichung 01",
                subTitle = "Auslandsreisekrankenversicherung",
                progress = 0.6f,
                onCheckboxClick = {},
                onItemRequestDeleteDialogVisibilityChange = {},
                onItemClick = {},
                onItemDeleteRequestHandled = {},
                onRetryClick = {},
            )
        }

    /**
     * Sets SEND_ERROR and loading = true together, so this one shows how the item renders when an
     * error and loading are both active.
     */
    internal val draftItemSendErrorPreview: @Composable () -> Unit =  {
            SubmissionItem(
                modifier = Modifier.height(IntrinsicSize.Min),
                chipConfiguration = ChipConfiguration.Draft,
                timestamp = 10000000000L,
                title = "Einreichung 01",
                subTitle = "Auslandsreisekrankenversicherung",
                errorConfiguration = ErrorConfiguration.SEND_ERROR,
                loading = true,
                onCheckboxClick = {},
                onItemRequestDeleteDialogVisibilityChange = {},
                onItemClick = {},
                onItemDeleteRequestHandled = {},
                onRetryClick = {},
            )
        }
}
