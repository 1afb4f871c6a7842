/*
 * Maps the SDK's barcode scanner config onto the core scanner's config model. Enum settings are
 * passed as ordinals, and the MSI Plessey checksum list is folded into a single integer.
 */
package io.gallero.sdk.barcode

import io.gallero.sdk.barcode.entity.BarcodeScannerConfig
import io.gallero.sdk.barcode.entity.toBarcodeType

internal fun BarcodeScannerConfig.toBarcodeScannerConfig(): io.gallero.barcodescanner.model.BarcodeScannerConfig {
    // Arguments are positional, so their order must match the core constructor. Values passed via
    // ordinal change if the SDK enum constants are reordered. The reduce needs at least one MSI
    // Plessey algorithm, because reduce throws UnsupportedOperationException on an empty list. For
    // example, flags 0b01 and 0b10 combine to 0b11.
    return io.gallero.barcodescanner.model.BarcodeScannerConfig(
            barcodeFormats.map { it.toBarcodeType() },
            engineMode.coreMode,
            additionalConfig.minimumTextLength,
            additionalConfig.maximumTextLength,
            additionalConfig.minimum1DQuietZoneSize,
            additionalConfig.gs1Handling.ordinal,
            // all MSI Plessey checksum algorithms combined into one bit mask
            additionalConfig.msiPlesseyChecksumAlgorithms.map { it.flag }.reduce { acc, value -> acc or value },
            additionalConfig.stripCheckDigits,
            additionalConfig.lowPowerMode,
            additionalConfig.useIata2Of5Checksum,
            additionalConfig.useCode11Checksum,
            additionalConfig.australiaPostCustomerFormat.ordinal,
            additionalConfig.addAdditionalQuietZone,
    )
}
