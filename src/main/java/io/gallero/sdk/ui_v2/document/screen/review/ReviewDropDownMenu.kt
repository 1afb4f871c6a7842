/*
 * Shows the review screen's "more" dropdown with two entries, reorder pages and delete all, styled
 * from a ReviewMorePopupMenu config. ReviewDropDownMenu reads and writes its open state through a
 * MutableState that the caller passes in. It turns a pixel offset into dp and sends each tap to
 * onUiAction as a ReviewUiAction. ReviewMorePopupItem draws one entry, showing its icon and title
 * only when the config marks them visible.
 */
package io.gallero.sdk.ui_v2.document.screen.review

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import io.gallero.sdk.ui_v2.common.PopupMenuItem
import io.gallero.sdk.ui_v2.common.theme.LocalGalleroTheme
import io.gallero.sdk.ui_v2.common.theme.withStyledText
import io.gallero.sdk.ui_v2.common.utils.stringTextValue
import io.gallero.sdk.ui_v2.common.utils.styledTextValue
import io.gallero.sdk.ui_v2.document.R
import io.gallero.sdk.ui_v2.document.configuration.ReviewMorePopupMenu
import io.gallero.sdk.ui_v2.document.utils.ComposePreview

@Composable
internal fun ReviewDropDownMenu(
    modifier: Modifier = Modifier,
    config: ReviewMorePopupMenu,
    offset: Offset,
    expanded: MutableState<Boolean>,
    onUiAction: (action: ReviewUiAction) -> Unit,
) {
    // Density is needed because offset is in pixels while DropdownMenu takes dp. For example, at
    // density 2, x = 100 px becomes 50 dp.
    val localDensity = LocalDensity.current
    // Visibility follows the caller's state. A dismiss request, such as a tap outside the menu,
    // sets it to false, so the caller sees the menu close as well.
    DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
        modifier = modifier
            .wrapContentSize()
            .background(config.backgroundColor.colorOrPalette())
            .clip(RoundedCornerShape(8.dp))
            .padding(3.dp),
        offset = DpOffset(x = with(localDensity) { offset.x.toDp() }, y = with(localDensity) { offset.y.toDp() })
    ) {
        // Each entry first sets expanded to false and then sends its action, so the menu is
        // already closed when onUiAction runs.
        ReviewMorePopupItem(
            item = config.reorderPages,
            icon = R.drawable.ic_reorder_pages,
            onClick = {
                expanded.value = false
                onUiAction(ReviewUiAction.ToolbarMoreMenuReorder)
            }
        )
        ReviewMorePopupItem(
            item = config.deleteAll,
            icon = R.drawable.ic_delete_all,
            onClick = {
                expanded.value = false
                onUiAction(ReviewUiAction.ToolbarMoreMenuDeleteAll)
            }
        )
    }
}

@Preview
@Composable
private fun ReviewDropDownMenuPreview() {
    ComposePreview {
    }
}

@Composable
private fun ReviewMorePopupItem(
    modifier: Modifier = Modifier,
    item: PopupMenuItem,
    @DrawableRes icon: Int,
    onClick: () -> Unit
) {
    // The accessibility text is resolved once here and then captured by the semantics block below.
    val description = item.accessibilityDescription.stringTextValue()
    DropdownMenuItem(
        onClick = onClick,
        modifier = modifier.semantics {
            // The description and the button role sit on the whole row, and the icon is given a
            // null description, so the icon is not announced on its own.
            contentDescription = description
            role = Role.Button
        },
    ) {
        if (item.icon.visible) {
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                tint = item.icon.color.colorOrPalette()
            )
            // The 12 dp gap is added only with the icon, so an entry with only a title starts
            // right at the edge.
            Spacer(modifier = Modifier.width(12.dp))
        }

        if (item.title.visible) {
            // The theme's menuItem style is merged with the title's own styled text. The color is
            // passed on its own from the title config.
            Text(
                text = item.title.styledTextValue(),
                modifier = Modifier,
                color = item.title.color.colorOrPalette(),
                style = LocalGalleroTheme.current.typography.menuItem.withStyledText(item.title)
            )
        }
    }
}
