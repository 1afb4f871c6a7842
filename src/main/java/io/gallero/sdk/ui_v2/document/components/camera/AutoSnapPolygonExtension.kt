/*
 * Declares an internal interface with one callback, onAutoSnap, that has no default.
 */
package io.gallero.sdk.ui_v2.document.components.camera

internal interface AutoSnapPolygonExtension {

    fun onAutoSnap()
}
