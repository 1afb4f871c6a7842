/*
 * A semantics block as a function object that sets the receiver's designInfoProvider to the
 * measurer given to the constructor.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package de.torrotia.myhealth.menu.presentation.ui.navigationmenu

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

@PublishedApi
internal class IconTileMeasurerSemantics(private val measurer: Measurer) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Each call stores the same measurer, so repeating it leaves the receiver unchanged.
        receiver.designInfoProvider = measurer
    }
}
