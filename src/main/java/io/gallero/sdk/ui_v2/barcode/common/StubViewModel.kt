/*
 * Supplies a BaseBarcodeViewModel that needs only a scanner configuration. It takes the camera
 * settings from that configuration and fills every other base argument with fixed values: a
 * default native configuration, the Default dispatcher, flash reported as available, and a stub
 * sound controller as beeper.
 */
package io.gallero.sdk.ui_v2.barcode.common

import io.gallero.sdk.barcode.BarcodeDetectorFrameHandler
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeNativeConfiguration
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeScannerConfiguration
import io.gallero.sdk.util.snap.StubSoundController
import kotlinx.coroutines.Dispatchers

internal class StubViewModel(
    override val configuration: BarcodeScannerConfiguration,
) : BaseBarcodeViewModel(
    cameraConfiguration = configuration.cameraConfiguration,
    nativeConfiguration = BarcodeNativeConfiguration(),
    dispatcher = Dispatchers.Default,
    flashAvailable = true,
    beeper = StubSoundController(),
) {
    override val frameHandler: BarcodeDetectorFrameHandler
        get() = TODO()

    /**
     * Clicks on AR barcode items are ignored here.
     */
    override fun onArBarcodeItemClick(barcodeItem: BarcodeItem) {}
}
