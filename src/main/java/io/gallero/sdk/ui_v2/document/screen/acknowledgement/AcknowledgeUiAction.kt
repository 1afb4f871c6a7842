/*
 * Defines the two button actions the acknowledgement screen sends to its view model, each with a
 * fixed toString name.
 */
package io.gallero.sdk.ui_v2.document.screen.acknowledgement

import io.gallero.sdk.ui_v2.common.viewmodel.UiAction

sealed interface AcknowledgeUiAction : UiAction {
    data object RetakeClick : AcknowledgeUiAction {
        override fun toString(): String = "RetakeClick"
    }

    data object AcceptClick : AcknowledgeUiAction {
        override fun toString(): String = "AcceptClick"
    }
}
