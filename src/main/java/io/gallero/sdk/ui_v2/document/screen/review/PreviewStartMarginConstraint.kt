/*
 * Constraint block placing an element with its bottom 16 dp above the anchor's top and its end 16
 * dp before the other reference's start, leaving its start unlinked.
 */
package io.gallero.sdk.ui_v2.document.screen.review

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class PreviewStartMarginConstraint(
    private val anchor: ConstrainedLayoutReference,
    private val other: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(anchor.top, 16.dp)
        scope.end.linkTo(other.start, 16.dp)
    }
}
