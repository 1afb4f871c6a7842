/*
 * Renders one entry of a submission list as a swipeable card, with an optional error icon, hint
 * text and retry dialog. SubmissionItem picks a plain layout or an error layout depending on
 * whether an ErrorConfiguration is given, and in both cases passes the same data and callbacks on
 * to SubmissionCard. SubmissionCard stacks an error-colored BackgroundCard under a ForegroundCard
 * that the user drags to the left. Releasing the drag past a share of the measured width asks the
 * caller to show the delete confirmation; the caller holds that dialog's visibility and passes it
 * back in, and learns the outcome through onDeleteRequestHandled. While loading is true or a
 * progress value is set, dragging, card clicks and the retry icon are disabled.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.list

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import de.torrotia.commons.billmanagement.R
import de.torrotia.commons.billmanagement.presentation.ui.support.ChipConfiguration
import de.torrotia.commons.billmanagement.presentation.ui.support.ErrorConfiguration
import de.torrotia.myhealth.uikit.presentation.compose.components.list.ListItemChip
import de.torrotia.myhealth.uikit.presentation.compose.dialog.AlertDialog
import de.torrotia.myhealth.uikit.presentation.compose.support.PreviewTheme
import de.torrotia.uicomposables.text.Body2
import de.torrotia.uicomposables.text.Caption
import de.torrotia.uicomposables.theme.corporateColorScheme

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

import kotlin.math.abs
import kotlin.math.roundToInt

@Composable
fun SubmissionItem(
    modifier: Modifier = Modifier,
    chipConfiguration: ChipConfiguration,
    timestamp: Long,
    title: String,
    subTitle: String,
    isDeleteConfirmDialogVisible: Boolean = false,
    errorConfiguration: ErrorConfiguration? = null,
    allocateErrorMessageSpace: Boolean = false,
    loading: Boolean = false,
    progress: Float? = null,
    checked: Boolean? = null,
    onCheckboxClick: () -> Unit,
    onItemClick: () -> Unit,
    onItemRequestDeleteDialogVisibilityChange: (Boolean) -> Unit,
    onItemDeleteRequestHandled: (Boolean) -> Unit,
    onRetryClick: (ErrorConfiguration) -> Unit
) {
    // The two branches differ only in what surrounds SubmissionCard: a null errorConfiguration
    // means no icon, no hint text and no retry dialog.
    if (errorConfiguration == null) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier
        ) {
            SubmissionCard(
                configuration = chipConfiguration,
                timestamp = timestamp,
                title = title,
                subTitle = subTitle,
                isDeleteConfirmDialogVisible = isDeleteConfirmDialogVisible,
                loading = loading,
                progress = progress,
                checked = checked,
                onCheckboxClick = onCheckboxClick,
                onClick = onItemClick,
                onRequestDeleteDialogVisibilityChange = onItemRequestDeleteDialogVisibilityChange,
                onDeleteRequestHandled = onItemDeleteRequestHandled,
                modifier = Modifier
                    .weight(1f)
            )
            // Adds the same 8dp spacer and a fully transparent Body2 that the error branch places
            // under its card. This lets items with and without an error keep comparable heights
            // when the caller asks for it.
            if (allocateErrorMessageSpace) {
                Spacer(modifier = Modifier.size(8.dp))
                Body2(
                    "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(0f),
                    color = Color.Transparent
                )
            }
        }
    } else {
        // Retry dialog visibility is kept here instead of with the caller, and rememberSaveable
        // keeps the dialog open across configuration changes. The state only exists inside the
        // error branch, so it is dropped once errorConfiguration becomes null.
        var isRetryDialogVisible by rememberSaveable { mutableStateOf(false) }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier
        ) {
            // The weighted inner column gives the card all the width left over after the 8dp
            // spacer and the 40dp error icon.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.weight(1f)
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier.weight(1f)
                ) {
                    SubmissionCard(
                        configuration = chipConfiguration,
                        timestamp = timestamp,
                        title = title,
                        subTitle = subTitle,
                        isDeleteConfirmDialogVisible = isDeleteConfirmDialogVisible,
                        loading = loading,
                        progress = progress,
                        checked = checked,
                        onCheckboxClick = onCheckboxClick,
                        onClick = onItemClick,
                        onRequestDeleteDialogVisibilityChange = onItemRequestDeleteDialogVisibilityChange,
                        onDeleteRequestHandled = onItemDeleteRequestHandled,
                        modifier = Modifier.weight(1f)
                    )
                }
                Spacer(modifier = Modifier.size(8.dp))
                // The icon is clickable under the same condition that enables the card and its
                // drag, so the retry dialog cannot be opened while loading or progress is shown.
                Icon(
                    modifier = Modifier
                        .size(40.dp)
                        .clickable(
                            enabled = !loading && progress == null,
                            onClick = { isRetryDialogVisible = true }
                        ),
                    imageVector = errorConfiguration.icon,
                    contentDescription = stringResource(id = R.string.common_label_error),
                    tint = corporateColorScheme.error
                )
            }
            Spacer(modifier = Modifier.size(8.dp))
            // The hint comes from the error configuration's string resource and sits right-aligned
            // below the card row.
            Body2(
                modifier = Modifier
                    .fillMaxWidth(),
                text = stringResource(errorConfiguration.hintRes),
                color = corporateColorScheme.error,
                textAlign = TextAlign.End
            )
        }

        if (isRetryDialogVisible) {
            // OK closes the dialog first and then hands the same ErrorConfiguration to
            // onRetryClick. Cancel only closes the dialog.
            AlertDialog(
                title = errorConfiguration.dialogTitleRes,
                submitLabel = errorConfiguration.retryButtonLabelRes,
                cancelLabel = R.string.common_label_cancel,
                onCancel = { isRetryDialogVisible = false },
                onOk = {
                    isRetryDialogVisible = false
                    onRetryClick(errorConfiguration)
                }
            )
        }
    }
}

@Composable
private fun SubmissionCard(
    modifier: Modifier = Modifier,
    configuration: ChipConfiguration,
    timestamp: Long,
    title: String,
    subTitle: String,
    isDeleteConfirmDialogVisible: Boolean,
    loading: Boolean = false,
    progress: Float? = null,
    checked: Boolean? = null,
    onCheckboxClick: () -> Unit,
    onClick: () -> Unit,
    onRequestDeleteDialogVisibilityChange: (Boolean) -> Unit,
    onDeleteRequestHandled: (Boolean) -> Unit,
) {
    // This scope belongs to the composition, so any offset animation launched from the drag or the
    // dialog buttons is cancelled when the card leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Horizontal offset of the foreground card while it is swiped
    val cardOffset = remember { Animatable(0f) }

    // Measured card width in pixels, 0 until the first layout. Because it is read during
    // composition, a size change recomposes the card and recomputes both limits below.
    var itemWidthPx by remember { mutableIntStateOf(0) }

    // Worked example: with a width of 1000 px the offset is bounded at -900 px and the threshold
    // is about 300 px. A drag released at -250 px springs back; one released at -400 px requests
    // the delete dialog.
    val cardRemoveDetectFactor = 0.3
    val cardOffsetXAxisMax = itemWidthPx * -0.9f
    val cardOffsetXAxisRemoveThreshold = (itemWidthPx * cardRemoveDetectFactor).toInt()

    Box(
        modifier = if (cardOffset.value != 0f) {
            modifier.clipToBounds()
        } else {
            modifier
        },
        contentAlignment = Alignment.TopStart
    ) {

        val shape = RoundedCornerShape(12.dp)

        // Sliding cards "behind" the foreground item which will only become visible, while the foreground item is swiped to the left
        BackgroundCard(
            modifier = Modifier.fillMaxSize(),
            shape = shape
        )

        // onSizeChanged comes before offset, so it reports the card's own size and not a shifted
        // one. The lambda form of offset reads the animated value when the card is placed.
        ForegroundCard(
            modifier = Modifier
                .fillMaxSize()
                .onSizeChanged { itemWidthPx = it.width }
                .offset { IntOffset(cardOffset.value.roundToInt(), 0) }
                .draggable(
                    enabled = progress == null && !loading,
                    orientation = Orientation.Horizontal, state = rememberDraggableState { delta ->
                        // only react on swipe to left
                        if (delta < 0 || cardOffset.value < 0) {
                            // Animatable updates are suspending, so each drag delta is handed to
                            // snapCardOffsetWithDelta in a coroutine together with the current
                            // offset and the left bound. The surrounding check drops rightward
                            // deltas while the card is at rest, but passes them once the card is
                            // already left of zero so it can be pulled back.
                            coroutineScope.launch {
                                snapCardOffsetWithDelta(cardOffset, delta, cardOffsetXAxisMax)
                            }
                        }
                    }, onDragStopped = {
                        if (abs(cardOffset.value) < cardOffsetXAxisRemoveThreshold) {
                            // Below the threshold the card animates back to rest. Otherwise the
                            // card stays where it was released while the confirmation dialog is
                            // shown.
                            coroutineScope.launch { animateCardOffsetToZero(cardOffset) }
                        } else {
                            // On swipe threshold reached, show confirm dialog
                            onRequestDeleteDialogVisibilityChange(true)
                        }
                    }
                ),
            configuration = configuration,
            timestamp = timestamp,
            title = title,
            subTitle = subTitle,
            shape = shape,
            isSwiping = cardOffset.value != 0f,
            loading = loading,
            progress = progress,
            checked = checked,
            onCheckboxClick = onCheckboxClick,
            onClick = onClick
        )

        // The caller controls this dialog through the parameter. Each button asks the caller to
        // hide it and reports the decision, and each launches its own offset reset so the card no
        // longer sits displaced.
        if (isDeleteConfirmDialogVisible) {
            AlertDialog(
                title = R.string.submission_list_delete_title,
                message = R.string.submission_list_delete_summary,
                submitLabel = R.string.common_label_delete,
                cancelLabel = R.string.common_label_cancel,
                onCancel = {
                    coroutineScope.launch { animateCardOffsetToZeroAgain(cardOffset) }
                    onRequestDeleteDialogVisibilityChange(false)
                    onDeleteRequestHandled(false)
                },
                onOk = {
                    coroutineScope.launch { snapCardOffsetToZero(cardOffset) }
                    onRequestDeleteDialogVisibilityChange(false)
                    onDeleteRequestHandled(true)
                }
            )
        }
    }
}

/**
 * Draws an error-colored card with no content in the same shape as the foreground, so its corners
 * line up. It is seen only through the gap a left swipe opens.
 */
@Composable
private fun BackgroundCard(
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape
) {
    Card(
        modifier = modifier,
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = corporateColorScheme.error
        )
    ) {
    }
}

@Composable
private fun ForegroundCard(
    modifier: Modifier = Modifier,
    configuration: ChipConfiguration,
    timestamp: Long,
    title: String,
    subTitle: String,
    shape: RoundedCornerShape,
    isSwiping: Boolean = false,
    loading: Boolean = false,
    progress: Float? = null,
    checked: Boolean? = null,
    onCheckboxClick: () -> Unit,
    onClick: () -> Unit,
) {
    // The shadow is 10dp at rest and drops to 0dp whenever the card is offset, using the same
    // rounded shape as the card.
    Card(
        modifier = modifier.shadow(
            elevation = if (isSwiping) {
                0.dp
            } else {
                10.dp
            },
            shape = shape
        ),
        enabled = progress == null && !loading,
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = corporateColorScheme.surface,
            contentColor = corporateColorScheme.onSurface,
            disabledContainerColor = corporateColorScheme.surface,
            disabledContentColor = corporateColorScheme.onSurface
        ),
        onClick = onClick,
    ) {
        Box(
            contentAlignment = Alignment.Center,
        ) {
            // The spinner is centered in the Box over the content column.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier,
                    color = corporateColorScheme.secondary
                )
            }
            // With alpha 0 the content is invisible during loading but still measured, so the card
            // keeps its height around the spinner.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .alpha(if (loading) {
                        0f
                    } else {
                        1f
                    })
                    .padding(12.dp)
            ) {
                // The progress bar appears only when progress is non-null, and the value is passed
                // to the indicator as given.
                if (progress != null) {
                    LinearProgressIndicator(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 8.dp),
                        progress = progress,
                        color = corporateColorScheme.secondary,
                        trackColor = corporateColorScheme.neutral.copy(alpha = 0.5f)
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The chip color is derived from the current color scheme by the
                    // configuration's colorProvider, and its icon and label come from the same
                    // configuration.
                    ListItemChip(
                        color = configuration.colorProvider(corporateColorScheme),
                        icon = configuration.icon,
                        text = stringResource(configuration.labelRes)
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    SubmissionTimeLabel(timestamp)
                }
                // The weighted row takes the card's remaining height below the chip row, so the
                // checkbox aligned to Bottom sits at the card's lower edge.
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier.weight(1f)
                    ) {
                        Body2(
                            text = title,
                            color = corporateColorScheme.onSurface,
                            maxLine = 3,
                            overflow = TextOverflow.Ellipsis
                        )
                        Body2(
                            text = subTitle,
                            color = corporateColorScheme.neutral,
                            maxLine = 3,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                    // A null checked hides the checkbox entirely. onCheckedChange ignores the
                    // proposed value and only calls onCheckboxClick, so the displayed state
                    // changes only when the caller passes a new checked value.
                    if (checked != null) {
                        Checkbox(
                            checked = checked,
                            onCheckedChange = { onCheckboxClick() },
                            modifier = Modifier
                                .size(32.dp)
                                .align(Alignment.Bottom),
                            colors = CheckboxDefaults.colors(
                                checkmarkColor = corporateColorScheme.onSecondary,
                                checkedColor = corporateColorScheme.secondary,
                                uncheckedColor = corporateColorScheme.secondary,
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * A single formatter at file level renders day and month as two digits each, then hour and minute
 * on a 24-hour clock, in the default time zone.
 */
private val submissionTimeFormat = SimpleDateFormat("dd.MM., HH:mm", Locale.GERMAN)

@Composable
private fun SubmissionTimeLabel(timestamp: Long) {
    val label = stringResource(R.string.label_submission_time)
    // The string resource is used as a format pattern with the formatted time as its single
    // argument. The result is recomputed only when timestamp changes.
    val text = remember(timestamp) { String.format(label, submissionTimeFormat.format(Date(timestamp))) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        Caption(
            text = text,
            color = corporateColorScheme.neutral,
            maxLine = 1
        )
        Icon(
            imageVector = Icons.Default.ChevronRight,
            contentDescription = stringResource(R.string.common_label_open),
            tint = corporateColorScheme.neutral
        )
    }
}

// Previews

@Preview
@Composable
private fun SubmissionCardErrorPreview() {
    PreviewTheme {

    }
}

@Preview
@Composable
private fun SubmissionCardPreview() {
    PreviewTheme {

    }
}

@Preview
@Composable
private fun SubmissionCardProgressPreview() {
    PreviewTheme {

    }
}
