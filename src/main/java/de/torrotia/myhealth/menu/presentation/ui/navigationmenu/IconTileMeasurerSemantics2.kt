/*
 * A function object for a semantics block that stores the constructor's measurer as the receiver's
 * designInfoProvider.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package de.torrotia.myhealth.menu.presentation.ui.navigationmenu

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

@PublishedApi
internal class IconTileMeasurerSemantics2(private val measurer: Measurer) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Every call assigns the same measurer, so invoking it more than once changes nothing
        // further.
        receiver.designInfoProvider = measurer
    }
}
