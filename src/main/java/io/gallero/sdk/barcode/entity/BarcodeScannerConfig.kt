package io.gallero.sdk.barcode.entity

/**
 * Provides the barcode scanner configuration
 * @property barcodeFormats Supported barcode types / formats to recognize.
 * Default value is [BarcodeFormat.allFormats].
 *
 * @property acceptedDocumentFormats Valid document types / formats to scan.
 * Default is an empty list.
 *
 * @property engineMode Specifies which barcode detection engine should be used.
 * Default is [EngineMode.NextGen].
 *
 * @property saveCameraPreviewFrame Specifies whether a frame of camera preview image that provided result should be saved or not.
 * Default is false.
 *
 * @property additionalConfig Additional barcode scanner configuration to fine tune detection of barcodes in images.
 */
data class BarcodeScannerConfig(
    val barcodeFormats: List<BarcodeFormat> = BarcodeFormat.allFormats(),
    val acceptedDocumentFormats: List<BarcodeDocumentFormat> = emptyList(),
    val engineMode: EngineMode = EngineMode.NextGen,
    val saveCameraPreviewFrame: Boolean = false,
    val additionalConfig: BarcodeScannerAdditionalConfig = BarcodeScannerAdditionalConfig(),
)
