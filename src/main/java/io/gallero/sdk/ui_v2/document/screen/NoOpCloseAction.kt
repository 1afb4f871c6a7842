/*
 * A close callback that ignores every reason and does nothing.
 */
package io.gallero.sdk.ui_v2.document.screen

import io.gallero.sdk.ui_v2.common.activity.CloseReason

internal object NoOpCloseAction : (CloseReason) -> Unit {
    override fun invoke(reason: CloseReason) = Unit
}
