/*
 * Callback and threshold for sudden device movement.
 */
package io.gallero.sdk.camera.autosnapping

interface SignificantMoveListener {
    fun onSignificantMove()

    val threshold: Float

    companion object
}
