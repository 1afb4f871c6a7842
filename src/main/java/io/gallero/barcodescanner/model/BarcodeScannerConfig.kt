package io.gallero.barcodescanner.model

/**
 * The core scanner's settings (enums as the values the native side takes).
 */
class BarcodeScannerConfig(
    val barcodeTypes: List<BarcodeType>,
    val engineMode: Int,
    val minimumTextLength: Int,
    val maximumTextLength: Int,
    val minimum1DQuietZoneSize: Int,
    val gs1Handling: Int,
    val msiPlesseyChecksumAlgorithms: Int,
    val stripCheckDigits: Boolean,
    val lowPowerMode: Boolean,
    val useIata2Of5Checksum: Boolean,
    val useCode11Checksum: Boolean,
    val australiaPostCustomerFormat: Int,
    val addAdditionalQuietZone: Boolean
)
