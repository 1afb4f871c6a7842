/*
 * Route whose string form is the fixed path scanImport, with an empty companion that can carry
 * extension functions.
 */
package io.gallero.sdk.ui_v2.document.screen

internal class ScanImport : ScannerSessionRoute {
    override fun toString(): String = "scanImport"

    companion object
}
