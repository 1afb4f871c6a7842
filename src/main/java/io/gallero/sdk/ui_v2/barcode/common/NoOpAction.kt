/*
 * Shared callable that does nothing when invoked, usable wherever an action is required.
 */
package io.gallero.sdk.ui_v2.barcode.common

internal object NoOpAction : () -> Unit {

    override fun invoke() {}
}
