/*
 * Route whose string form is the fixed path reorder, with an empty companion that can carry
 * extension functions.
 */
package io.gallero.sdk.ui_v2.document.screen

internal class ReorderPages : ScannerSessionRoute {
    override fun toString(): String = "reorder"

    companion object
}
