/*
 * Lists the 32 symbologies the scanner reads, in the same order as the core scanner's BarcodeType.
 */
package io.gallero.sdk.barcode.entity

/**
 * The barcode symbologies the scanner reads.
 */
enum class BarcodeFormat {
    AZTEC,
    CODABAR,
    CODE_39,
    CODE_93,
    CODE_128,
    DATA_MATRIX,
    EAN_8,
    EAN_13,
    ITF,
    PDF_417,
    QR_CODE,
    DATABAR,
    DATABAR_EXPANDED,
    UPC_A,
    UPC_E,
    MSI_PLESSEY,
    IATA_2_OF_5,
    INDUSTRIAL_2_OF_5,
    CODE_25,
    MICRO_QR_CODE,
    USPS_INTELLIGENT_MAIL,
    ROYAL_MAIL,
    JAPAN_POST,
    ROYAL_TNT_POST,
    AUSTRALIA_POST,
    DATABAR_LIMITED,
    MICRO_PDF_417,
    GS1_COMPOSITE,
    /**
     * This constant is spelled MAXICODE in BarcodeType.
     */
    MAXI_CODE,
    RMQR_CODE,
    CODE_11,
    CODE_32;

    /**
     * allFormats builds a new list on each call, holding every constant in declaration order.
     */
    companion object {
        /** Every format. */
        @JvmStatic
        fun allFormats(): List<BarcodeFormat> = values().toList()
    }
}
