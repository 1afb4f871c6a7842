/*
 * Turns integer feature codes into SdkFeature constants through a table that the companion fills
 * once from every value. Apart from NoSdkFeature, which equals Int.MIN_VALUE, each code is a
 * distinct power of two, so a sum of codes such as 3 matches no entry.
 */
package io.gallero.sap

import android.util.SparseArray

enum class SdkFeature(val code: Int) {
    NoSdkFeature(-2147483648),
    PayformDetection(1),
    EdgeDetection(2),
    EdgeDetectionUI(4),
    ImageProcessing(8),
    OCR(16),
    DataIntelligence(32),
    PDFCreation(64),
    CloudUpload(128),
    CreditCardRecognition(256),
    Barcode(512),
    W2Detection(1024),
    Check(2048),
    InvoiceDetection(4096),
    MRZRecognition(8192),
    MedicalCertRecognition(16384),
    MultipleObjectsDetection(32768),
    TextOrientationDetection(65536),
    EHICRecognition(131072),
    IdCardScanning(262144),
    TextLineRecognition(1048576),
    FeatureLicensePlateScanning(2097152),
    FeatureDriverLicenseRecognition(4194304);

    companion object {
        /**
         * A missing key reads as null here, and fromCode turns that into an IllegalStateException.
         */
        private val featuresByCode = SparseArray<SdkFeature>()
        @JvmStatic
        fun fromCode(code: Int) =
                featuresByCode[code] ?: throw IllegalStateException("No SdkFeature for code: $code")

        init {
            for (value in values()) {
                featuresByCode.put(value.code, value)
            }
        }
    }
}
