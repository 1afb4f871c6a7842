/*
 * Renders submissions grouped into sections through the shared SectionedList, turning each
 * LocalSubmission into a SubmissionItem and adding a select-all or unselect-all chip above draft
 * sections. SubmissionList keeps no state of its own. Selection, progress and the pending delete
 * request come in through SubmissionUiProperties and DeleteRequest. Every user action goes back
 * out through a callback that carries the submission it concerns, so the caller owns all changes.
 * A preview builds six sample submissions and runs them through SectionMapper in light and night
 * themes.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.list

import android.content.res.Configuration
import androidx.annotation.StringRes
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.torrotia.commons.billmanagement.R
import de.torrotia.commons.billmanagement.presentation.ui.support.ChipConfiguration
import de.torrotia.commons.billmanagement.presentation.ui.support.DeleteRequest
import de.torrotia.commons.billmanagement.presentation.ui.support.ErrorConfiguration
import de.torrotia.commons.billmanagement.presentation.ui.support.SectionMapper
import de.torrotia.commons.billmanagement.presentation.ui.support.SubmissionUiProperties
import de.torrotia.commons.billmanagement.presentation.ui.support.isDraftSection
import de.torrotia.myhealth.submission.datastore.data.model.LocalSubmission
import de.torrotia.myhealth.submission.datastore.data.model.LocalSubmissionContract
import de.torrotia.myhealth.submission.datastore.data.model.LocalSubmissionStatus
import de.torrotia.myhealth.submission.datastore.presentation.support.SubmissionPreviewHelper
import de.torrotia.myhealth.uikit.presentation.compose.components.SpacingMedium
import de.torrotia.myhealth.uikit.presentation.compose.components.SpacingSmall
import de.torrotia.myhealth.uikit.presentation.compose.components.list.SectionedList
import de.torrotia.myhealth.uikit.presentation.compose.components.list.support.ListConfiguration
import de.torrotia.myhealth.uikit.presentation.compose.components.list.support.ListSection
import de.torrotia.myhealth.uikit.presentation.compose.components.list.support.getListConfiguration
import de.torrotia.myhealth.uikit.presentation.compose.support.PreviewTheme
import de.torrotia.uicomposables.text.LabelSmall
import de.torrotia.uicomposables.theme.corporateColorScheme

import java.util.UUID

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentMapOf

/**
 * Pill-shaped clickable label in the secondary colour. Clip comes before clickable, so the press
 * ripple stays inside the rounded corners. The border uses the same 32dp shape so the outline
 * matches the clipped area. Padding comes last, so the text is inset inside the border rather than
 * the border being pushed inward.
 */
@Composable
private fun MultiSelectChip(
    @StringRes textRes: Int,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(32.dp))
            .clickable(onClick = onClick)
            .border(
                width = 1.dp,
                color = corporateColorScheme.secondary,
                shape = RoundedCornerShape(32.dp)
            )
            .padding(
                horizontal = 8.dp,
                vertical = 6.dp
            )
    ) {
        LabelSmall(
            text = stringResource(id = textRes),
            color = corporateColorScheme.secondary
        )
    }
}

/**
 * Stateless list of submission sections. Each item derives its expanded delete-dialog state,
 * checkbox state and progress from request and uiProperties on every recomposition. A change in
 * those inputs redraws the affected rows without the items holding copies of the state. The item
 * callbacks wrap the submission so the caller knows which submission acted.
 */
@Composable
fun SubmissionList(
    modifier: Modifier = Modifier,
    sections: ImmutableList<ListSection<LocalSubmission>>,
    configuration: ListConfiguration,
    uiProperties: SubmissionUiProperties,
    request: DeleteRequest?,
    onSubmissionClick: (LocalSubmission) -> Unit,
    onSubmissionSectionClick: (ListSection<LocalSubmission>) -> Unit,
    onSubmissionCheckboxClick: (LocalSubmission) -> Unit,
    onSubmissionMultiSelectClick: () -> Unit,
    onRequestSubmissionDeleteRequestChange: (LocalSubmission, Boolean) -> Unit,
    onSubmissionDeleteRequestHandled: (LocalSubmission, Boolean) -> Unit,
    onSubmissionRetryClick: (LocalSubmission, ErrorConfiguration) -> Unit,
) {
    // The row property is true when any submission in the group handed to the provider is
    // erroneous, and it reaches itemContent as hasError. Every item in that group then reserves
    // error-message space, which keeps neighbouring rows aligned even if only one of them shows an
    // error. Inside itemContent, a missing contract gives an empty subtitle. Only the item whose
    // identifier equals request?.submissionId shows its delete confirmation, so a null request
    // opens no dialog for items with an identifier.
    SectionedList(
        modifier = modifier,
        sections = sections,
        configuration = configuration,
        rowPropertyProvider = { data -> data.any { it.isErroneous } },
        onSectionClick = onSubmissionSectionClick,
        trailingContent = {
            item(contentType = "BottomSpacer") { SpacingSmall() }
        },
        precedingSectionContent = { section ->
            if (section.isDraftSection()) {
                // The chip is added only ahead of draft sections, so other statuses never offer
                // multi-select. The contentType lets the lazy list reuse this slot only for other
                // chips of the same kind.
                item(
                    contentType = "MultiSelectButton",
                    content = {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.End
                        ) {
                            // The 6dp gap separates the chip from the section header above it.
                            Spacer(modifier = Modifier.size(6.dp))
                            // The label follows the current selection count. A count of 0 offers
                            // "select all", and a count of 1 or more offers "unselect all". Either
                            // way the same onSubmissionMultiSelectClick is fired, and the caller
                            // decides what the click does.
                            MultiSelectChip(
                                textRes = if (uiProperties.selectionCount > 0) {
                                    R.string.label_submission_unselect_all
                                } else {
                                    R.string.label_submission_select_all
                                },
                                onClick = onSubmissionMultiSelectClick
                            )
                            // The medium gap keeps the chip clear of the first submission row
                            // below it.
                            SpacingMedium()
                        }
                    }
                )
            }
        },
        itemContent = { itemModifier, item: LocalSubmission, hasError: Boolean ->
            val chipConfiguration = ChipConfiguration.fromSubmission(item)
            val creationDate = item.createdAt
            val submissionName = item.name
            val contractTitle = item.contract?.title.orEmpty()
            val isExpanded = item.identifier == request?.submissionId

            SubmissionItem(
                modifier = itemModifier,
                chipConfiguration = chipConfiguration,
                timestamp = creationDate,
                title = submissionName,
                subTitle = contractTitle,
                isDeleteConfirmDialogVisible = isExpanded,
                errorConfiguration = ErrorConfiguration.fromSubmission(item),
                allocateErrorMessageSpace = hasError,
                progress = uiProperties.getProgress(item),
                checked = uiProperties.getSelectionState(item),
                onCheckboxClick = { onSubmissionCheckboxClick(item) },
                onItemClick = { onSubmissionClick(item) },
                onItemRequestDeleteDialogVisibilityChange = { onRequestSubmissionDeleteRequestChange(item, it) },
                onItemDeleteRequestHandled = { onSubmissionDeleteRequestHandled(item, it) },
                onRetryClick = { errorConfiguration ->
                    onSubmissionRetryClick(
                        item,
                        errorConfiguration
                    )
                }
            )
        }
    )
}

/**
 * The two Preview annotations render the same list once in day mode and once in night mode.
 */
@Composable
@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun SubmissionListPreview() {
    // remember keeps the random UUIDs and current-time timestamps stable across recompositions of
    // the preview. Without it, each recomposition would create new identifiers and times.
    val submissions = remember {
        // Each pair sets a status and a contract title, and the status ERROR appears twice. The
        // name is padded from the index, so index 0 gives "Rechnung 01". Index 4 instead gets a
        // long text, which shows how an overflowing title lays out. sentAt is filled only for SENT
        // entries and stays null for the other statuses.
        with(SubmissionPreviewHelper) {
            (
                    listOf(
                        LocalSubmissionStatus.DRAFT to "Auslandreisekrankenversicherung",
                        LocalSubmissionStatus.PENDING to "Pflegeversicherung",
                        LocalSubmissionStatus.ERROR to "Krankenversicherung",
                        LocalSubmissionStatus.ERROR to "Krankenversicherung",
                        LocalSubmissionStatus.SENT to "Pflegeversicherung",
                        LocalSubmissionStatus.SENT to "Auslandreisekrankenversicherung",
                    )
                            ).mapIndexed { index, (status, title) ->
                    LocalSubmission(
                        identifier = UUID.randomUUID().toString(),
                        name = if (index == 4) {
                            "Rechnung 05 Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat. Duis aute irure dolor in reprehenderit in voluptate velit esse cillum dolore eu fugiat nulla pariatur."
                        } else {
                            "Rechnung ${(index + 1).toString().padStart(2, '0')}"
                        },
                        defaultName = "",
                        contract = LocalSubmissionContract(
                            insuranceNumber = "",
                            insuranceBranchIdentifier = "",
                            title = title,
                        ),
                        status = status,
                        sentAt = if (status == LocalSubmissionStatus.SENT) System.currentTimeMillis() else null,
                        createdAt = System.currentTimeMillis(),
                        lastModifiedAt = System.currentTimeMillis(),
                        partnerId = null,
                    )
                }
        }
    }

    // request is null, so no delete dialog opens. Every callback is a no-op, so interaction in the
    // preview changes nothing.
    PreviewTheme {
        // SectionMapper groups the sample submissions using the current context.
        // getListConfiguration is read from the same context.
        SubmissionList(
            sections = SectionMapper.map(LocalContext.current, submissions),
            configuration = LocalContext.current.getListConfiguration(),
            uiProperties = SubmissionUiProperties(
                progress = persistentMapOf(
                    "progressId" to 0.6f
                )
            ),
            request = null,
            onSubmissionClick = { },
            onSubmissionSectionClick = { },
            onSubmissionCheckboxClick = { },
            onSubmissionMultiSelectClick = { },
            onRequestSubmissionDeleteRequestChange = { _, _ -> },
            onSubmissionDeleteRequestHandled = { _, _ -> },
            onSubmissionRetryClick = { _, _ -> },
        )
    }
}
