/*
 * A semantics block as a function object that stores a MotionMeasurer, not a plain Measurer, as
 * the receiver's designInfoProvider.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package de.torrotia.myhealth.menu.presentation.ui.navigationmenu

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.MotionMeasurer
import androidx.constraintlayout.compose.designInfoProvider

@PublishedApi
internal class IconTileMotionSemantics(private val measurer: MotionMeasurer) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Repeated calls store the same measurer, leaving the receiver unchanged.
        receiver.designInfoProvider = measurer
    }
}
