/*
 * Constraint block that pins an element to its parent's bottom and both horizontal edges, which
 * centres it horizontally when it is narrower.
 */
package io.gallero.sdk.ui_v2.document.screen.review

import androidx.constraintlayout.compose.ConstrainScope

private object PreviewBottomStartEndConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
