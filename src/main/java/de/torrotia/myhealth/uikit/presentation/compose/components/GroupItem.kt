/*
 * Builds grouped list rows: plain items with an optional chevron, radio and switch rows, a
 * read-only label/value row, and an inset divider. The three interactive rows go through the
 * private GroupItemRow, which fills the width, picks the background color from the selection
 * state, shapes the corners from a GroupCorner and then runs the caller's content in its RowScope.
 * GroupItemRowBody draws the label, with a smaller sub-label beneath it when one is given.
 * GroupLabelItem does its own corner mapping and has no click handling.
 */
package de.torrotia.myhealth.uikit.presentation.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.presentation.extensions.isTablet
import de.torrotia.uicomposables.text.Body1
import de.torrotia.uicomposables.text.Caption
import de.torrotia.uicomposables.text.LabelSmall
import de.torrotia.uicomposables.theme.corporateColorScheme

/**
 * Selection reaches both the row, which switches to the secondary background, and the body, which
 * switches the label to onSecondary when there is no sub-label.
 */
@Composable
fun GroupItem(
    label: String,
    modifier: Modifier = Modifier,
    subLabel: String? = null,
    corner: GroupCorner = GroupCorner.None,
    isSelected: Boolean = false,
    showIcon: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    GroupItemRow(
        modifier = modifier,
        onClick = onClick,
        corner = corner,
        isSelected = isSelected
    ) {
        // Weight 1f lets the text take all space the chevron leaves, which pushes the chevron to
        // the end edge.
        GroupItemRowBody(
            modifier = Modifier.weight(1f),
            subLabel = subLabel,
            label = label,
            isSelected = isSelected
        )
        // The chevron appears only when isTablet() is false and showIcon is true, so on a tablet
        // it stays hidden even when showIcon is true.
        if (!LocalContext.current.isTablet() && showIcon) {
            Icon(
                painter = painterResource(R.drawable.ic_ui_kit_common_chevron),
                contentDescription = null,
                tint = corporateColorScheme.neutral,
            )
        }
    }
}

@Composable
fun GroupItemDivider() {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The 16 dp start inset matches the 16 dp padding of the rows, so the line starts where
        // their text starts.
        HorizontalDivider(
            modifier = Modifier.padding(start = 16.dp),
        )
    }
}

@Composable
fun GroupItemRadioButton(
    label: String,
    modifier: Modifier = Modifier,
    subLabel: String? = null,
    corner: GroupCorner = GroupCorner.None,
    isSelected: Boolean = false,
    onClick: () -> Unit,
    enabled: Boolean = true
) {
    // Neither onClick nor isSelected goes to the row, so the background stays surface and only the
    // radio button calls onClick.
    GroupItemRow(
        modifier = modifier,
        corner = corner
    ) {
        GroupItemRowBody(
            modifier = Modifier.weight(1f),
            subLabel = subLabel,
            label = label
        )
        // Selection is shown only by the radio button's own state, and enabled affects the button
        // alone.
        RadioButton(
            selected = isSelected,
            onClick = onClick,
            enabled = enabled
        )
    }
}

@Composable
fun GroupItemSwitch(
    label: String,
    modifier: Modifier = Modifier,
    subLabel: String? = null,
    corner: GroupCorner = GroupCorner.None,
    isSelected: Boolean = false,
    onClick: (Boolean) -> Unit
) {
    GroupItemRow(
        modifier = modifier,
        corner = corner
    ) {
        // The extra 16 dp end padding keeps long text from running into the switch.
        GroupItemRowBody(
            modifier = Modifier
                .weight(1f)
                .padding(end = 16.dp),
            subLabel = subLabel,
            label = label
        )
        // The switch passes the requested new checked value to onClick, and the caller must feed
        // it back as isSelected for the switch to change.
        Switch(
            checked = isSelected,
            onCheckedChange = onClick
        )
    }
}


@Composable
fun GroupLabelItem(
    label: String,
    value: String,
    modifier: Modifier = Modifier,
    corner: GroupCorner = GroupCorner.None
) {
    val color = corporateColorScheme.surface
    // Top rounds only the two top corners, Bottom only the two bottom ones, All and None put their
    // value on all four.
    val shape = when (corner) {
        is GroupCorner.All -> RoundedCornerShape(corner.value)
        is GroupCorner.Top -> RoundedCornerShape(corner.value, corner.value)
        is GroupCorner.Bottom -> RoundedCornerShape(bottomStart = corner.value, bottomEnd = corner.value)
        GroupCorner.None -> RoundedCornerShape(corner.value)
    }

    // Top and bottom padding differ, 12 dp against 13 dp, unlike the uniform 16 dp of
    // GroupItemRow.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = color, shape = shape)
            .padding(horizontal = 16.dp)
            .padding(top = 12.dp, bottom = 13.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Caption(
                text = label,
                color = corporateColorScheme.neutral
            )
            Body1(
                text = value,
                color = corporateColorScheme.onSurface,
                modifier = Modifier.padding(top = 8.dp)
            )
        }
    }
}

@Composable
private fun GroupItemRow(
    modifier: Modifier = Modifier,
    corner: GroupCorner,
    onClick: (() -> Unit)? = null,
    isSelected: Boolean = false,
    content: @Composable RowScope.() -> Unit
) {
    // The background switches to secondary while selected and is surface otherwise.
    val color = if (isSelected) corporateColorScheme.secondary else corporateColorScheme.surface
    val shape = when (corner) {
        is GroupCorner.All -> RoundedCornerShape(corner.value)
        is GroupCorner.Top -> RoundedCornerShape(corner.value, corner.value)
        is GroupCorner.Bottom -> RoundedCornerShape(bottomStart = corner.value, bottomEnd = corner.value)
        GroupCorner.None -> RoundedCornerShape(corner.value)
    }

    // clickable comes before padding, so the click area covers the padded edges as well as the
    // content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick?.invoke() }
            .background(color = color, shape = shape)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        content()
    }
}

@Composable
private fun GroupItemRowBody(
    modifier: Modifier = Modifier,
    subLabel: String? = null,
    label: String,
    isSelected: Boolean = false,
) {
    // Any non-null sub-label, the empty string included, takes the two-line branch, and only null
    // falls through to run.
    subLabel?.let {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // In this branch the label always uses onSurface, so isSelected does not change its
            // color here.
            Body1(
                text = label,
                color = corporateColorScheme.onSurface
            )
            Spacer(Modifier.height(8.dp))
            LabelSmall(
                text = it,
                color = corporateColorScheme.neutral
            )
        }
    } ?: run {
        // The caller's modifier goes on the text itself here, so the weight from the row applies
        // to it directly.
        Body1(
            text = label,
            color = if (isSelected) corporateColorScheme.onSecondary else corporateColorScheme.onSurface,
            modifier = modifier
        )
    }
}
