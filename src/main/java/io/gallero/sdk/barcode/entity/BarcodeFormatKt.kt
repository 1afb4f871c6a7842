/*
 * Maps between the SDK's BarcodeFormat and the scanner library's BarcodeType, one branch per
 * constant in each direction. Neither when has an else branch. Because each when is the function's
 * expression body, it must cover every constant of its subject type, so a constant added to either
 * type needs a new branch here. For every listed pair, the two functions undo each other.
 * Converting a format to a type and back returns the same format. All names match except
 * MAXI_CODE, which pairs with MAXICODE.
 */
package io.gallero.sdk.barcode.entity

import io.gallero.barcodescanner.model.BarcodeType

/**
 * Converts the Barcode Format to the Barcode Type
 */
internal fun BarcodeFormat.toBarcodeType() = when (this) {
    // Each branch pairs a constant with its same-named counterpart; for example,
    // BarcodeFormat.AZTEC becomes BarcodeType.AZTEC.
    BarcodeFormat.AZTEC -> BarcodeType.AZTEC
    BarcodeFormat.CODABAR -> BarcodeType.CODABAR
    BarcodeFormat.CODE_39 -> BarcodeType.CODE_39
    BarcodeFormat.CODE_93 -> BarcodeType.CODE_93
    BarcodeFormat.CODE_128 -> BarcodeType.CODE_128
    BarcodeFormat.DATA_MATRIX -> BarcodeType.DATA_MATRIX
    BarcodeFormat.EAN_8 -> BarcodeType.EAN_8
    BarcodeFormat.EAN_13 -> BarcodeType.EAN_13
    BarcodeFormat.ITF -> BarcodeType.ITF
    BarcodeFormat.PDF_417 -> BarcodeType.PDF_417
    BarcodeFormat.QR_CODE -> BarcodeType.QR_CODE
    BarcodeFormat.DATABAR -> BarcodeType.DATABAR
    BarcodeFormat.DATABAR_EXPANDED -> BarcodeType.DATABAR_EXPANDED
    BarcodeFormat.UPC_A -> BarcodeType.UPC_A
    BarcodeFormat.UPC_E -> BarcodeType.UPC_E
    BarcodeFormat.MSI_PLESSEY -> BarcodeType.MSI_PLESSEY
    BarcodeFormat.IATA_2_OF_5 -> BarcodeType.IATA_2_OF_5
    BarcodeFormat.INDUSTRIAL_2_OF_5 -> BarcodeType.INDUSTRIAL_2_OF_5
    BarcodeFormat.CODE_25 -> BarcodeType.CODE_25
    // MICRO_QR_CODE keeps its own target instead of folding into QR_CODE, so the two remain
    // distinguishable after conversion.
    BarcodeFormat.MICRO_QR_CODE -> BarcodeType.MICRO_QR_CODE
    BarcodeFormat.USPS_INTELLIGENT_MAIL -> BarcodeType.USPS_INTELLIGENT_MAIL
    BarcodeFormat.ROYAL_MAIL -> BarcodeType.ROYAL_MAIL
    BarcodeFormat.JAPAN_POST -> BarcodeType.JAPAN_POST
    BarcodeFormat.ROYAL_TNT_POST -> BarcodeType.ROYAL_TNT_POST
    BarcodeFormat.AUSTRALIA_POST -> BarcodeType.AUSTRALIA_POST
    // DATABAR, DATABAR_EXPANDED and DATABAR_LIMITED each map to a separate type, and none are
    // merged.
    BarcodeFormat.DATABAR_LIMITED -> BarcodeType.DATABAR_LIMITED
    BarcodeFormat.MICRO_PDF_417 -> BarcodeType.MICRO_PDF_417
    BarcodeFormat.GS1_COMPOSITE -> BarcodeType.GS1_COMPOSITE
    // This is the only pair whose spellings differ: the SDK writes MAXI_CODE with an underscore,
    // while the library writes MAXICODE.
    BarcodeFormat.MAXI_CODE -> BarcodeType.MAXICODE
    BarcodeFormat.RMQR_CODE -> BarcodeType.RMQR_CODE
    BarcodeFormat.CODE_11 -> BarcodeType.CODE_11
    // This is the last branch; a new BarcodeFormat constant needs its own branch, since there is
    // no else to catch it.
    BarcodeFormat.CODE_32 -> BarcodeType.CODE_32
}

/**
 * Converts the Barcode Type to the Barcode Format
 */
internal fun BarcodeType.toBarcodeFormat() = when (this) {
    // The reverse mapping mirrors each branch above, so converting a format to a type and back
    // returns the original format.
    BarcodeType.AZTEC -> BarcodeFormat.AZTEC
    BarcodeType.CODABAR -> BarcodeFormat.CODABAR
    BarcodeType.CODE_39 -> BarcodeFormat.CODE_39
    BarcodeType.CODE_93 -> BarcodeFormat.CODE_93
    BarcodeType.CODE_128 -> BarcodeFormat.CODE_128
    BarcodeType.DATA_MATRIX -> BarcodeFormat.DATA_MATRIX
    BarcodeType.EAN_8 -> BarcodeFormat.EAN_8
    BarcodeType.EAN_13 -> BarcodeFormat.EAN_13
    BarcodeType.ITF -> BarcodeFormat.ITF
    BarcodeType.PDF_417 -> BarcodeFormat.PDF_417
    BarcodeType.QR_CODE -> BarcodeFormat.QR_CODE
    BarcodeType.DATABAR -> BarcodeFormat.DATABAR
    BarcodeType.DATABAR_EXPANDED -> BarcodeFormat.DATABAR_EXPANDED
    BarcodeType.UPC_A -> BarcodeFormat.UPC_A
    BarcodeType.UPC_E -> BarcodeFormat.UPC_E
    BarcodeType.MSI_PLESSEY -> BarcodeFormat.MSI_PLESSEY
    BarcodeType.IATA_2_OF_5 -> BarcodeFormat.IATA_2_OF_5
    BarcodeType.INDUSTRIAL_2_OF_5 -> BarcodeFormat.INDUSTRIAL_2_OF_5
    BarcodeType.CODE_25 -> BarcodeFormat.CODE_25
    BarcodeType.MICRO_QR_CODE -> BarcodeFormat.MICRO_QR_CODE
    BarcodeType.USPS_INTELLIGENT_MAIL -> BarcodeFormat.USPS_INTELLIGENT_MAIL
    BarcodeType.ROYAL_MAIL -> BarcodeFormat.ROYAL_MAIL
    BarcodeType.JAPAN_POST -> BarcodeFormat.JAPAN_POST
    BarcodeType.ROYAL_TNT_POST -> BarcodeFormat.ROYAL_TNT_POST
    BarcodeType.AUSTRALIA_POST -> BarcodeFormat.AUSTRALIA_POST
    BarcodeType.DATABAR_LIMITED -> BarcodeFormat.DATABAR_LIMITED
    BarcodeType.MICRO_PDF_417 -> BarcodeFormat.MICRO_PDF_417
    BarcodeType.GS1_COMPOSITE -> BarcodeFormat.GS1_COMPOSITE
    // This mirrors the MAXI_CODE branch above; the names differ only by the underscore.
    BarcodeType.MAXICODE -> BarcodeFormat.MAXI_CODE
    BarcodeType.RMQR_CODE -> BarcodeFormat.RMQR_CODE
    BarcodeType.CODE_11 -> BarcodeFormat.CODE_11
    // A BarcodeType constant without a branch would stop this expression compiling, so keep both
    // lists in step.
    BarcodeType.CODE_32 -> BarcodeFormat.CODE_32
}
