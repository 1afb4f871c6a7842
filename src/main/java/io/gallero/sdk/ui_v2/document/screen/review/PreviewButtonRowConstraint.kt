/*
 * Constraint block placing an element with its bottom 30 dp above the top reference, and
 * horizontally between the left reference's end and the right reference's start, centred in that
 * gap.
 */
package io.gallero.sdk.ui_v2.document.screen.review

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class PreviewButtonRowConstraint(
    private val top: ConstrainedLayoutReference,
    private val left: ConstrainedLayoutReference,
    private val right: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(top.top, 30.dp)
        scope.start.linkTo(left.end)
        scope.end.linkTo(right.start)
    }
}
