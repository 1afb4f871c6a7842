/*
 * Links each of the four edges of the constrained element to the matching parent edge with zero
 * margin, bounding it by the parent on both axes.
 */
package io.gallero.sdk.ui_v2.document.screen.camera

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private class PagePreviewParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top, 0f.dp)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, 0f.dp)
        constrainAs.start.linkTo(constrainAs.parent.start, 0f.dp)
        constrainAs.end.linkTo(constrainAs.parent.end, 0f.dp)
    }
}
