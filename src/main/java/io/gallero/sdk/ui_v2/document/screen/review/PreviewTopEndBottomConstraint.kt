/*
 * Constraint block that keeps an element vertically between the parent's top and the anchor's top,
 * aligned to the parent's end with its start left free.
 */
package io.gallero.sdk.ui_v2.document.screen.review

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class PreviewTopEndBottomConstraint(private val anchor: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(anchor.top)
    }
}
