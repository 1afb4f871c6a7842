/*
 * A function object for a semantics block that sets the receiver's designInfoProvider to the held
 * MotionMeasurer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package de.torrotia.myhealth.menu.presentation.ui.navigationmenu

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.MotionMeasurer
import androidx.constraintlayout.compose.designInfoProvider

@PublishedApi
internal class IconTileMotionSemantics2(private val measurer: MotionMeasurer) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Each call writes the same measurer reference, so invoking it again has no further
        // effect.
        receiver.designInfoProvider = measurer
    }
}
