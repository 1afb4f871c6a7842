/*
 * Anchors an element to another layout reference by linking both vertical edges to the reference's
 * top and both horizontal edges to its start, all with zero margin.
 */
package io.gallero.sdk.ui_v2.document.screen.camera

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class PagePreviewReferenceConstraints(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    // Centers the element on the reference's top-start corner.
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(reference.top, 0f.dp)
        // With both vertical edges on one line, a 40dp-tall element extends 20dp above and 20dp
        // below it.
        constrainAs.bottom.linkTo(reference.top, 0f.dp)
        constrainAs.start.linkTo(reference.start, 0f.dp)
        constrainAs.end.linkTo(reference.start, 0f.dp)
    }
}
