/*
 * Builds the constraints for an icon tile: an info icon pinned to the top-end corner, plus an icon
 * and a label whose arrangement depends on didOverflowHeight. The three UUIDs must equal the
 * layoutId values the tile content assigns to its children. The flag is a MutableState that the
 * tile content also receives, so both can read the same value.
 */
package de.torrotia.myhealth.menu.presentation.ui.navigationmenu

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import java.util.UUID

class IconTileConstraints(
    private val iconIdentifier: UUID,
    private val labelIdentifier: UUID,
    private val infoIconIdentifier: UUID,
    private val margin: Dp,
    private val didOverflowHeight: MutableState<Boolean>
) : (ConstraintSetScope) -> Unit {
    override fun invoke(constraintSet: ConstraintSetScope): Unit = with (constraintSet) {
        val iconReference = createRefFor(iconIdentifier)
        val labelReference = createRefFor(labelIdentifier)
        val infoIconReference = createRefFor(infoIconIdentifier)

        // Same in both branches, so the info icon stays in place when the flag flips.
        constrain(infoIconReference) {
            top.linkTo(parent.top, margin = margin)
            end.linkTo(parent.end, margin = margin)
        }

        // Overflow layout: the label wraps its text and sits on the bottom margin, and the icon is
        // stacked on top of it, so the pair is packed against the bottom edge.
        if (didOverflowHeight.value) {
            constrain(iconReference) {
                start.linkTo(parent.start, margin = margin)
                end.linkTo(parent.end, margin = margin)
                bottom.linkTo(labelReference.top, margin = margin)
            }

            constrain(labelReference) {
                start.linkTo(parent.start, margin)
                end.linkTo(parent.end, margin)
                bottom.linkTo(parent.bottom, margin = margin)
                height = Dimension.wrapContent
            }
        } else {
            // Normal layout: linking top and bottom to the parent centres the icon vertically
            // between the margins.
            constrain(iconReference) {
                top.linkTo(parent.top, margin = margin)
                start.linkTo(parent.start, margin)
                end.linkTo(parent.end, margin)
                bottom.linkTo(parent.bottom, margin = margin)
            }

            // fillToConstraints stretches the label over the space from the icon's bottom to the
            // parent's bottom, with no bottom margin in this branch.
            constrain(labelReference) {
                top.linkTo(iconReference.bottom, margin = margin)
                start.linkTo(parent.start, margin)
                end.linkTo(parent.end, margin)
                bottom.linkTo(parent.bottom)
                height = Dimension.fillToConstraints
            }
        }
    }
}
