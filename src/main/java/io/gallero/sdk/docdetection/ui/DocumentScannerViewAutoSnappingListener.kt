/*
 * Fans each auto-snapping state change out to the snapping progress view and then the finder view,
 * passing the same interval to both so they stay in step.
 */
package io.gallero.sdk.docdetection.ui

import io.gallero.sdk.camera.autosnapping.IAutoSnappingController
import io.gallero.sdk.docdetection.databinding.GalleroSdkDocumentScannerViewBinding

/**
 * Listener for the AutoSnapping controller
 */
internal class DocumentScannerViewAutoSnappingListener : IAutoSnappingController.AutoSnappingStateListener {
    /**
     * Assign before any state event arrives, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: GalleroSdkDocumentScannerViewBinding

    override fun onIntervalStarted(interval: Long) {
        binding.snappingProgressView.onIntervalStarted(interval)
        binding.finderView.startSnappingInterval(interval)
    }

    override fun onSnapReady() {
        binding.snappingProgressView.onSnapReady()
        binding.finderView.showSnapReady()
    }

    override fun onReset() {
        binding.snappingProgressView.onReset()
        binding.finderView.resetSnapping()
    }
}
