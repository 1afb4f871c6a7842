/*
 * Renders an alert dialog in Compose from a GalleroAlertDialog configuration. GalleroAlert hands
 * the config's three buttons and two section lambdas to DialogSkeleton. DialogSkeleton clips a
 * column to rounded corners, always draws the top section, and adds a divider and the buttons
 * section only when at least one button is visible. ButtonsSection picks a vertical stack of ok,
 * action and cancel when the action button is visible, and otherwise a row of cancel and ok.
 * Increasing traversalIndex values order screen-reader traversal: title, then subtitle, then
 * buttons.
 */
@file:JvmName("GalleroAlertDialogKt")

package io.gallero.sdk.ui_v2.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.focused
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import io.gallero.sdk.ui_v2.common.ButtonConfiguration
import io.gallero.sdk.ui_v2.common.Constants
import io.gallero.sdk.ui_v2.common.GalleroAlertDialog
import io.gallero.sdk.ui_v2.common.GalleroColor
import io.gallero.sdk.ui_v2.common.theme.LocalGalleroTheme
import io.gallero.sdk.ui_v2.common.theme.withStyledText
import io.gallero.sdk.ui_v2.common.utils.styledTextValue

// Section padding and minimum button area height
private val outerPadding = 16.dp
/**
 * Applied before the section padding, so this 72dp floor includes the 16dp top and bottom padding;
 * with 48dp buttons the two-button row already reaches 48 + 32 = 80dp.
 */
private val buttonAreaMinHeight = 72.dp

// Divider
private val dividerHeight = 1.dp

// Top section spacing
private val titleSpacing = 6.dp

// Buttons
private val buttonSpacing = 8.dp
/**
 * Fixed height for every button in both layouts; the three-button stack is 3 * 48 + 2 * 8 = 160dp
 * before padding.
 */
private val buttonHeight = 48.dp

// Dialog shape
private val dialogShape = RoundedCornerShape(Constants.Ui.spacingSmall)

/**
 * Preview-only sample; each access builds a fresh instance, so one preview's changes do not reach
 * the other.
 */
private val sampleDialog get() = GalleroAlertDialog.createDefault().apply {
    title.text = "Alert title?"
    okButton.text = "Yes, alert title"
    // Making the action button visible sends this sample down the three-button branch of
    // ButtonsSection.
    actionButton.apply {
        visible = true
        text = "Alert and rofl, lol"
        foreground.color = GalleroColor(Color.Black)
    }
    cancelButton.apply {
        text = "Cancel"
        visible = true
        foreground.color = GalleroColor(Color.Black)
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewThreeButtonAlert() {
    // actionClick is left at its no-op default here.
    GalleroAlert(
        config = sampleDialog,
        okClick = {},
        cancelClick = {}
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewTwoButtonAlert() {
    // Hides the action button on this preview's own sample so ButtonsSection picks the two-button
    // row layout.
    val dialog = sampleDialog
    dialog.actionButton.visible = false
    GalleroAlert(
        config = dialog,
        okClick = {},
        cancelClick = {}
    )
}

/**
 * Displays a customizable alert dialog with optional title, subtitle, and buttons.
 * The layout is divided into:
 *  - **Top section** (title, subtitle)
 *  - **Divider**
 *  - **Buttons section** (cancel, ok, action)
 *
 * @param modifier The modifier to apply to the dialog.
 * @param config The [GalleroAlertDialog] containing text configurations and colors.
 * @param okClick Called when the "Ok" button is clicked.
 * @param actionClick Called when the "Action" button is clicked; does nothing by default.
 * @param cancelClick Called when the "Cancel" button is clicked.
 */
@Composable
fun GalleroAlert(
    modifier: Modifier = Modifier.fillMaxWidth(),
    config: GalleroAlertDialog,
    okClick: () -> Unit,
    actionClick: () -> Unit = {},
    cancelClick: () -> Unit
) {
    // fillMaxWidth is applied again on top of the caller's modifier, so the dialog fills the
    // available width even when a custom modifier is passed.
    DialogSkeleton(
        modifier = modifier.fillMaxWidth(),
        cancelButton = config.cancelButton,
        okButton = config.okButton,
        actionButton = config.actionButton,
        topSection = { topModifier -> TopSection(topModifier, config) },
        buttonsSection = { buttonsModifier ->
            ButtonsSection(
                buttonsModifier, config,
                okClick = okClick,
                actionClick = actionClick,
                cancelClick = cancelClick
            )
        },
        dividerColor = config.dividerColor
    )
}

/**
 * Owns the frame and section placement, and leaves section content to the two lambdas, each of
 * which receives the modifier it must apply.
 */
@Composable
private fun DialogSkeleton(
    modifier: Modifier = Modifier,
    cancelButton: ButtonConfiguration,
    okButton: ButtonConfiguration,
    actionButton: ButtonConfiguration,
    topSection: @Composable (Modifier) -> Unit,
    buttonsSection: @Composable (Modifier) -> Unit,
    dividerColor: GalleroColor
) {
    // Clipping the column keeps the divider and button drawing inside the rounded corners of
    // dialogShape.
    Column(modifier = modifier.clip(dialogShape)) {
        // The top section is composed unconditionally with 16dp padding on every side, even when
        // the title and subtitle are both hidden.
        topSection(Modifier.fillMaxWidth().padding(outerPadding))
        // Show divider and buttons only if any button is visible
        if (cancelButton.visible || okButton.visible || actionButton.visible) {
            // A 1dp full-width Spacer with a background acts as the divider line.
            Spacer(
                Modifier.fillMaxWidth().height(dividerHeight).background(dividerColor.colorOrPalette())
            )
            // Because heightIn precedes padding, the minimum covers the whole button area, padding
            // included, rather than just the buttons.
            buttonsSection(Modifier.heightIn(min = buttonAreaMinHeight).fillMaxWidth().padding(outerPadding))
        }
    }
}

@Composable
private fun ButtonsSection(
    modifier: Modifier,
    dialog: GalleroAlertDialog,
    okClick: () -> Unit,
    actionClick: () -> Unit,
    cancelClick: () -> Unit
) {
    // Only the action button's visibility picks the layout; ok and cancel configs are passed to
    // GalleroButton whatever their visible flags say.
    if (dialog.actionButton.visible) {
        ThreeButtonsSection(
            modifier = modifier,
            dialog = dialog,
            okClick = okClick,
            actionClick = actionClick,
            cancelClick = cancelClick
        )
    } else {
        TwoButtonsSection(
            modifier = modifier,
            dialog = dialog,
            okClick = okClick,
            cancelClick = cancelClick
        )
    }
}

@Composable
private fun ThreeButtonsSection(
    modifier: Modifier,
    dialog: GalleroAlertDialog,
    okClick: () -> Unit,
    actionClick: () -> Unit,
    cancelClick: () -> Unit
) {
    // Buttons stack top to bottom as ok, action, cancel, each filling the padded width.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        GalleroButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(buttonHeight)
                .semantics(mergeDescendants = false) {
                    // Traversal indices 0.3, 0.4 and 0.5 follow the visual order and come after
                    // the title (0) and subtitle (0.1); mergeDescendants = false keeps each button
                    // a separate semantics node.
                    traversalIndex = 0.3f
                },
            config = dialog.okButton,
            onClick = okClick
        )
        // 8dp gaps between stacked buttons; Spacers do not collapse, so both gaps stay.
        Spacer(Modifier.height(buttonSpacing))
        GalleroButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(buttonHeight)
                .semantics(mergeDescendants = false) {
                    traversalIndex = 0.4f
                },
            config = dialog.actionButton,
            onClick = actionClick
        )
        Spacer(Modifier.height(buttonSpacing))
        GalleroButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(buttonHeight)
                .semantics(mergeDescendants = false) {
                    traversalIndex = 0.5f
                },
            config = dialog.cancelButton,
            onClick = cancelClick
        )
    }
}

@Composable
private fun TopSection(modifier: Modifier, dialog: GalleroAlertDialog) {
    // Title and subtitle are centred horizontally and the column centres them vertically within
    // the padded area.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        if (dialog.title.visible) {
            // The styled string is computed once and used both as the displayed text and as the
            // contentDescription, so screen readers read the same text.
            val str = dialog.title.styledTextValue()
            Text(
                modifier = Modifier
                    .semantics {
                        traversalIndex = 0f
                        // The title is marked focused in its semantics, alongside traversalIndex
                        // 0, which places it first in traversal.
                        this.focused = true
                        contentDescription = str
                    },
                text = str,
                color = dialog.title.color.colorOrPalette(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LocalGalleroTheme.current.typography.title.withStyledText(dialog.title)
            )
        }

        // This 6dp gap is always drawn, so with both texts hidden the top section is still 6 + 32
        // = 38dp tall.
        Spacer(Modifier.height(titleSpacing))

        // Subtitle uses traversalIndex 0.1, after the title, and allows up to 5 lines before
        // ellipsis against the title's 2.
        if (dialog.subtitle.visible) {
            val str = dialog.subtitle.styledTextValue()
            Text(
                modifier = Modifier
                    .semantics {
                        traversalIndex = 0.1f
                        contentDescription = str
                    },
                text = str,
                color = dialog.subtitle.color.colorOrPalette(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 5,
                style = LocalGalleroTheme.current.typography.subtitle.withStyledText(dialog.subtitle)
            )
        }
    }
}

@Composable
private fun TwoButtonsSection(
    modifier: Modifier,
    dialog: GalleroAlertDialog,
    okClick: () -> Unit,
    cancelClick: () -> Unit
) {
    // Cancel sits on the left and ok on the right, each with weight 1f. For 300dp of content
    // width, each gets (300 - 8) / 2 = 146dp.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        GalleroButton(
            modifier = Modifier
                .weight(1f)
                .height(buttonHeight)
                .semantics(mergeDescendants = false) {
                    // Here cancel gets 0.3 and ok gets 0.4, so cancel is read first in this
                    // layout, while ok is read first in the three-button stack.
                    traversalIndex = 0.3f
                },
            config = dialog.cancelButton,
            onClick = cancelClick
        )
        Spacer(Modifier.width(buttonSpacing))
        GalleroButton(
            modifier = Modifier
                .weight(1f)
                .height(buttonHeight)
                .semantics(mergeDescendants = false) {
                    traversalIndex = 0.4f
                },
            config = dialog.okButton,
            onClick = okClick
        )
    }
}
