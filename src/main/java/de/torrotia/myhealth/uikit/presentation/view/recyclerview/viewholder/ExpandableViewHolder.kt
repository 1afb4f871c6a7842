/*
 * Binds an ExpandableRecyclerItem into item_expandable. The title is set as both text and content
 * description, the content is rendered as Markdown in a Compose view, and isExpanded drives the
 * content's visibility and the arrow's rotation. A click flips the item's isExpanded and passes
 * the row view and the new value to the Delegate. The click handler itself changes no views, so
 * visibility and the arrow only follow the new state when bind runs again.
 */
package de.torrotia.myhealth.uikit.presentation.view.recyclerview.viewholder

import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.sp

import de.torrotia.myhealth.uikit.R
import de.torrotia.myhealth.uikit.databinding.ItemExpandableBinding
import de.torrotia.myhealth.uikit.presentation.compose.components.MarkdownText
import de.torrotia.myhealth.uikit.presentation.extensions.rotate
import de.torrotia.myhealth.uikit.presentation.extensions.setDelayedClickListener
import de.torrotia.myhealth.uikit.presentation.extensions.visibleIf

class ExpandableViewHolder(
    parent: ViewGroup,
    private val delegate: Delegate
) : TypedViewHolder<ExpandableRecyclerItem>(R.layout.item_expandable, parent) {

    /**
     * Bound from itemView on first use and then reused for every later bind.
     */
    private val viewBinding by lazy { ItemExpandableBinding.bind(itemView) }

    override fun bind(dataItem: ExpandableRecyclerItem) = with(viewBinding) {
        uiTextExpandableTitle.text = dataItem.title
        root.contentDescription = dataItem.title

        uiTextExpandableContent.apply {
            // Runs on every bind, replacing the earlier composition with this item's content.
            setContent {
                MarkdownText(
                    content = dataItem.content,
                    modifier = Modifier,
                    bodyTextStyle = TextStyle(
                        color = colorResource(id = R.color.black),
                        fontSize = 14.sp,
                        fontStyle = FontStyle.Normal
                    ),
                )
            }
        }
        uiTextExpandableContent.visibleIf(dataItem.isExpanded)
        // Expanded rows rotate from 360 to 180 and collapsed rows from 180 to 360, each over 200
        // ms, so every bind animates the arrow into its state's end angle.
        uiImageExpandableArrow.rotate(
            fromDegrees = if (dataItem.isExpanded) 360F else 180F,
            toDegrees = if (dataItem.isExpanded) 180F else 360F,
            durationMs = 200
        )
        root.setDelayedClickListener {
            // Mutates the same item object, so a later bind reads the toggled state.
            dataItem.isExpanded = !dataItem.isExpanded
            delegate.onTouchExpandableItem(itemView, dataItem.isExpanded)
        }
    }

    override fun recycleView() {
        // nothing todo
    }

    /**
     * Receives the clicked row view and the expanded state after toggling.
     */
    interface Delegate {
        fun onTouchExpandableItem(itemView: View, isExpanded: Boolean)
    }
}
