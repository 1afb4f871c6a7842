package io.gallero.sdk.blob

/**
 * The model and data files the SDK's engines read: where each ships in the assets, its file name in
 * the SDK's binaries folder, whether it is a folder, and whether it belongs in tessdata.
 */
enum class BlobType(val assetPath: String, val fileName: String, val isDirectory: Boolean = false, val isTessData: Boolean = false) {
    OCR_BLOBS("gallero/ocr", "ocr", isDirectory = true, isTessData = true),
    MRZ_TRAINEDDATA("gallero/mrz.traineddata", "mrz.traineddata", isTessData = true),
    MRZ_CASCADE("gallero/mrz_cascade.xml", "mrz_cascade.xml"),
    IMAGE_PROCESSOR_MODELS("gallero/image_processor", "image_processor", isDirectory = true),
    GENERIC_TEXT_RECOGNIZER_MODELS("gallero/generic_text", "generic_text", isDirectory = true),
    BARCODE_DETECTION_MODEL("gallero/barcode_detection.bin", "barcode_detection.bin"),
    BARCODE_BINARIZATION_MODEL("gallero/barcode_binarization.bin", "barcode_binarization.bin"),
    IDCARD_SCANNER_MODELS("gallero/idcard", "idcard", isDirectory = true),
    BANKS_DATA("gallero/banks.dat", "banks.dat"),
    DOC_DETECTOR_MODEL("gallero/doc_detector.bin", "doc_detector.bin"),
    CHECK_DIGIT_RECOGNITION_MODEL("gallero/check_digit.bin", "check_digit.bin"),
    FILTER_PREDICTION_MODEL("gallero/filter_prediction.bin", "filter_prediction.bin"),
    BLUR_ESTIMATOR_MODEL("gallero/blur_estimator.bin", "blur_estimator.bin"),
    DC_FORM_MODELS("gallero/dc_form", "dc_form", isDirectory = true)
}
