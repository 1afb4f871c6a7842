/*
 * A callback that does nothing when invoked; it returns immediately.
 */
package io.gallero.sdk.ui_v2.document.screen.camera

private class CameraBottomBarAction3 : () -> Unit {
    override fun invoke() {
    }
}
