/*
 * Stateless singleton () -> Unit whose invoke returns immediately, doing nothing.
 */
package io.gallero.sdk.ui_v2.common.components

internal object ButtonPreviewAction2 : () -> Unit {
    override fun invoke() {

    }
}
