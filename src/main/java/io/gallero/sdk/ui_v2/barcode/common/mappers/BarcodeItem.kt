/*
 * Converts the UI-layer barcode configuration and enums into the scanner SDK's types, and converts
 * SDK scan results back into UI-layer items. Every enum mapper is an exhaustive `when` expression,
 * so adding a constant to either side's enum stops compilation until a matching branch is added
 * here. BarcodeRecognizerConfiguration.toSdk is the main entry point: it calls the format,
 * document format, GS1, MSI Plessey and Australia Post mappers and packs their results into one
 * SdkBarcodeScannerConfig. The reverse path runs through SdkBarcodeItem.toV2, which relies on
 * SdkBarcodeFormat.toV2. The format lists are built once, when the file is initialised, and are
 * shared by every caller.
 */
package io.gallero.sdk.ui_v2.barcode.common.mappers

import io.gallero.sdk.barcode.BarcodeFilter
import io.gallero.sdk.barcode.entity.AustraliaPostCustomerFormat as SdkAustraliaPostCustomerFormat
import io.gallero.sdk.barcode.entity.BarcodeDocumentFormat as SdkBarcodeDocumentFormat
import io.gallero.sdk.barcode.entity.BarcodeFormat as SdkBarcodeFormat
import io.gallero.sdk.barcode.entity.BarcodeItem as SdkBarcodeItem
import io.gallero.sdk.barcode.entity.BarcodeScannerAdditionalConfig as SdkBarcodeScannerAdditionalConfig
import io.gallero.sdk.barcode.entity.BarcodeScannerConfig as SdkBarcodeScannerConfig
import io.gallero.sdk.barcode.entity.EngineMode as SdkEngineMode
import io.gallero.sdk.barcode.entity.Gs1Handling as SdkGs1Handling
import io.gallero.sdk.barcode.entity.MSIPlesseyChecksumAlgorithm as SdkMSIPlesseyChecksumAlgorithm
import io.gallero.sdk.ui_v2.barcode.configuration.AustraliaPostCustomerFormat
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeFormat
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeItem
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeRecognizerConfiguration
import io.gallero.sdk.ui_v2.barcode.configuration.Gs1Handling
import io.gallero.sdk.ui_v2.barcode.configuration.MSIPlesseyChecksumAlgorithm
import java.util.EnumSet

/**
 * These are the formats left out of COMMON_CODES. Removing an entry here adds that format to
 * COMMON_CODES, and adding one takes it out.
 */
private val excludedFromCommonCodes = listOf(
    BarcodeFormat.MSI_PLESSEY,
    BarcodeFormat.IATA_2_OF_5,
    BarcodeFormat.INDUSTRIAL_2_OF_5,
    BarcodeFormat.CODE_25,
    BarcodeFormat.USPS_INTELLIGENT_MAIL,
    BarcodeFormat.ROYAL_MAIL,
    BarcodeFormat.JAPAN_POST,
    BarcodeFormat.ROYAL_TNT_POST,
    BarcodeFormat.AUSTRALIA_POST,
    BarcodeFormat.DATABAR_LIMITED,
    BarcodeFormat.MICRO_PDF_417,
    BarcodeFormat.GS1_COMPOSITE,
    BarcodeFormat.MAXI_CODE,
    BarcodeFormat.RMQR_CODE,
    BarcodeFormat.CODE_11,
    BarcodeFormat.CODE_32,
)
/**
 * The list follows enum declaration order and is built only once, so ALL_CODES returns this same
 * list instance on every call.
 */
private val barcodeFormatAllCodes = BarcodeFormat.values().toList()
/**
 * The filter keeps the enum's declaration order and drops the 16 excluded formats. For example,
 * AZTEC stays in the list and MSI_PLESSEY is removed.
 */
private val barcodeFormatCommonCodes = barcodeFormatAllCodes.filter { it !in excludedFromCommonCodes }

/**
 * These extension properties hang off the companion so callers can write BarcodeFormat.ALL_CODES.
 * Each getter returns the cached list rather than building a new one.
 */
val BarcodeFormat.Companion.ALL_CODES: List<BarcodeFormat> get() = barcodeFormatAllCodes
val BarcodeFormat.Companion.COMMON_CODES: List<BarcodeFormat> get() = barcodeFormatCommonCodes

/**
 * The two values map by name, one to one.
 */
fun AustraliaPostCustomerFormat.toSdk() = when (this) {
    AustraliaPostCustomerFormat.ALPHA_NUMERIC -> SdkAustraliaPostCustomerFormat.ALPHA_NUMERIC
    AustraliaPostCustomerFormat.NUMERIC -> SdkAustraliaPostCustomerFormat.NUMERIC
}

/**
 * The receiver is written fully qualified because only the SDK BarcodeDocumentFormat is imported,
 * and only under an alias. All nine values map to the SDK constant with the same name.
 */
fun io.gallero.sdk.ui_v2.barcode.configuration.BarcodeDocumentFormat.toSdk() =
    when (this) {
        io.gallero.sdk.ui_v2.barcode.configuration.BarcodeDocumentFormat.AAMVA -> SdkBarcodeDocumentFormat.AAMVA
        io.gallero.sdk.ui_v2.barcode.configuration.BarcodeDocumentFormat.BOARDING_PASS -> SdkBarcodeDocumentFormat.BOARDING_PASS
        io.gallero.sdk.ui_v2.barcode.configuration.BarcodeDocumentFormat.DE_MEDICAL_PLAN -> SdkBarcodeDocumentFormat.DE_MEDICAL_PLAN
        io.gallero.sdk.ui_v2.barcode.configuration.BarcodeDocumentFormat.MEDICAL_CERTIFICATE -> SdkBarcodeDocumentFormat.MEDICAL_CERTIFICATE
        io.gallero.sdk.ui_v2.barcode.configuration.BarcodeDocumentFormat.ID_CARD_PDF_417 -> SdkBarcodeDocumentFormat.ID_CARD_PDF_417
        io.gallero.sdk.ui_v2.barcode.configuration.BarcodeDocumentFormat.SEPA -> SdkBarcodeDocumentFormat.SEPA
        io.gallero.sdk.ui_v2.barcode.configuration.BarcodeDocumentFormat.SWISS_QR -> SdkBarcodeDocumentFormat.SWISS_QR
        io.gallero.sdk.ui_v2.barcode.configuration.BarcodeDocumentFormat.GS1 -> SdkBarcodeDocumentFormat.GS1
        io.gallero.sdk.ui_v2.barcode.configuration.BarcodeDocumentFormat.VCARD -> SdkBarcodeDocumentFormat.VCARD
    }


/**
 * Each format maps to the SDK constant of the same name. SdkBarcodeFormat.toV2 below is its
 * inverse, so a new format needs a branch in both mappers.
 */
fun BarcodeFormat.toSdk() = when (this) {
    BarcodeFormat.AZTEC -> SdkBarcodeFormat.AZTEC
    BarcodeFormat.CODABAR -> SdkBarcodeFormat.CODABAR
    BarcodeFormat.CODE_25 -> SdkBarcodeFormat.CODE_25
    BarcodeFormat.CODE_39 -> SdkBarcodeFormat.CODE_39
    BarcodeFormat.CODE_93 -> SdkBarcodeFormat.CODE_93
    BarcodeFormat.CODE_128 -> SdkBarcodeFormat.CODE_128
    BarcodeFormat.DATA_MATRIX -> SdkBarcodeFormat.DATA_MATRIX
    BarcodeFormat.EAN_8 -> SdkBarcodeFormat.EAN_8
    BarcodeFormat.EAN_13 -> SdkBarcodeFormat.EAN_13
    BarcodeFormat.ITF -> SdkBarcodeFormat.ITF
    BarcodeFormat.PDF_417 -> SdkBarcodeFormat.PDF_417
    BarcodeFormat.QR_CODE -> SdkBarcodeFormat.QR_CODE
    BarcodeFormat.MICRO_QR_CODE -> SdkBarcodeFormat.MICRO_QR_CODE
    BarcodeFormat.DATABAR -> SdkBarcodeFormat.DATABAR
    BarcodeFormat.DATABAR_EXPANDED -> SdkBarcodeFormat.DATABAR_EXPANDED
    BarcodeFormat.UPC_A -> SdkBarcodeFormat.UPC_A
    BarcodeFormat.UPC_E -> SdkBarcodeFormat.UPC_E
    BarcodeFormat.MSI_PLESSEY -> SdkBarcodeFormat.MSI_PLESSEY
    BarcodeFormat.IATA_2_OF_5 -> SdkBarcodeFormat.IATA_2_OF_5
    BarcodeFormat.INDUSTRIAL_2_OF_5 -> SdkBarcodeFormat.INDUSTRIAL_2_OF_5
    BarcodeFormat.USPS_INTELLIGENT_MAIL -> SdkBarcodeFormat.USPS_INTELLIGENT_MAIL
    BarcodeFormat.ROYAL_MAIL -> SdkBarcodeFormat.ROYAL_MAIL
    BarcodeFormat.JAPAN_POST -> SdkBarcodeFormat.JAPAN_POST
    BarcodeFormat.ROYAL_TNT_POST -> SdkBarcodeFormat.ROYAL_TNT_POST
    BarcodeFormat.AUSTRALIA_POST -> SdkBarcodeFormat.AUSTRALIA_POST
    BarcodeFormat.DATABAR_LIMITED -> SdkBarcodeFormat.DATABAR_LIMITED
    BarcodeFormat.MICRO_PDF_417 -> SdkBarcodeFormat.MICRO_PDF_417
    BarcodeFormat.GS1_COMPOSITE -> SdkBarcodeFormat.GS1_COMPOSITE
    BarcodeFormat.MAXI_CODE -> SdkBarcodeFormat.MAXI_CODE
    BarcodeFormat.RMQR_CODE -> SdkBarcodeFormat.RMQR_CODE
    BarcodeFormat.CODE_11 -> SdkBarcodeFormat.CODE_11
    BarcodeFormat.CODE_32 -> SdkBarcodeFormat.CODE_32
}

/**
 * An empty barcodeFormats list does not mean "scan nothing": it falls back to
 * SdkBarcodeFormat.allFormats(). The engine mode is always NextGen, whatever the configuration holds.
 */
fun BarcodeRecognizerConfiguration.toSdk(): SdkBarcodeScannerConfig {
    // When the list is non-empty, map keeps its order and any duplicates. For example, [QR_CODE,
    // QR_CODE] becomes [SdkBarcodeFormat.QR_CODE, SdkBarcodeFormat.QR_CODE].
    val formats = if (barcodeFormats.isEmpty()) {
        SdkBarcodeFormat.allFormats()
    } else {
        barcodeFormats.map { it.toSdk() }
    }
    val mode = SdkEngineMode.NextGen
    // Unlike the barcode formats, an empty acceptedDocumentFormats list has no fallback and is
    // passed on as an empty list.
    val documentFormats = acceptedDocumentFormats.map { it.toSdk() }
    // Reading through a bound property reference gives the same value as reading the property
    // directly.
    val oneDDefaultParams = this::minimum1DBarcodesQuietZone.get()

    val maximumTextLength = this::maximumTextLength.get()
    val minimumTextLength = this::minimumTextLength.get()
    // The set holds exactly one algorithm. MSIPlesseyChecksumAlgorithm.NONE therefore becomes a
    // set containing None, not an empty set.
    val algorithms = EnumSet.of(msiPlesseyChecksumAlgorithm.toSdk())
    val stripCheckDigits = this::stripCheckDigits.get()
    val lowPowerMode = this::lowPowerMode.get()
    // From this point on the local name holds the SDK value and shadows the receiver property of
    // the same name.
    val gs1Handling = gs1Handling.toSdk()
    val useIATA2OF5Checksum = this::useIATA2OF5Checksum.get()
    val useCode11Checksum = this::useCode11Checksum.get()
    val australiaPostCustomerFormat = australiaPostCustomerFormat.toSdk()

    // The arguments are passed by position, so reordering them, such as swapping the minimum and
    // maximum text length, changes which setting each value ends up in.
    val config = SdkBarcodeScannerAdditionalConfig(
        minimumTextLength,
        maximumTextLength,
        oneDDefaultParams,
        gs1Handling,
        algorithms,
        stripCheckDigits,
        lowPowerMode,
        useIATA2OF5Checksum,
        useCode11Checksum,
        australiaPostCustomerFormat
    )

    // The formats, document formats and mode are passed by position, and only the additional
    // configuration is passed by name.
    return SdkBarcodeScannerConfig(formats, documentFormats, mode, additionalConfig = config)
}

/**
 * All six GS1 handling values map to the SDK constant with the same name.
 */
fun Gs1Handling.toSdk() = when (this) {
    Gs1Handling.NONE -> SdkGs1Handling.NONE
    Gs1Handling.PARSE -> SdkGs1Handling.PARSE
    Gs1Handling.VALIDATE_STRUCTURE -> SdkGs1Handling.VALIDATE_STRUCTURE
    Gs1Handling.DECODE_STRUCTURE -> SdkGs1Handling.DECODE_STRUCTURE
    Gs1Handling.VALIDATE_FULL -> SdkGs1Handling.VALIDATE_FULL
    Gs1Handling.DECODE_FULL -> SdkGs1Handling.DECODE_FULL
}

/**
 * Names change from upper snake case to the SDK's camel case, for example MOD_1110_IBM becomes
 * Mod1110IBM.
 */
fun MSIPlesseyChecksumAlgorithm.toSdk() = when (this) {
    MSIPlesseyChecksumAlgorithm.NONE -> SdkMSIPlesseyChecksumAlgorithm.None
    MSIPlesseyChecksumAlgorithm.MOD_10 -> SdkMSIPlesseyChecksumAlgorithm.Mod10
    MSIPlesseyChecksumAlgorithm.MOD_1010 -> SdkMSIPlesseyChecksumAlgorithm.Mod1010
    MSIPlesseyChecksumAlgorithm.MOD_11_IBM -> SdkMSIPlesseyChecksumAlgorithm.Mod11IBM
    MSIPlesseyChecksumAlgorithm.MOD_11_NCR -> SdkMSIPlesseyChecksumAlgorithm.Mod11NCR
    MSIPlesseyChecksumAlgorithm.MOD_1110_IBM -> SdkMSIPlesseyChecksumAlgorithm.Mod1110IBM
    MSIPlesseyChecksumAlgorithm.MOD_1110_NCR -> SdkMSIPlesseyChecksumAlgorithm.Mod1110NCR
}

/**
 * This is the inverse of BarcodeFormat.toSdk. The order of the branches differs, for example
 * CODE_25 comes later, but in an exhaustive `when` that makes no difference.
 */
fun SdkBarcodeFormat.toV2() = when (this) {
    SdkBarcodeFormat.AZTEC -> BarcodeFormat.AZTEC
    SdkBarcodeFormat.CODABAR -> BarcodeFormat.CODABAR
    SdkBarcodeFormat.CODE_39 -> BarcodeFormat.CODE_39
    SdkBarcodeFormat.CODE_93 -> BarcodeFormat.CODE_93
    SdkBarcodeFormat.CODE_128 -> BarcodeFormat.CODE_128
    SdkBarcodeFormat.DATA_MATRIX -> BarcodeFormat.DATA_MATRIX
    SdkBarcodeFormat.EAN_8 -> BarcodeFormat.EAN_8
    SdkBarcodeFormat.EAN_13 -> BarcodeFormat.EAN_13
    SdkBarcodeFormat.ITF -> BarcodeFormat.ITF
    SdkBarcodeFormat.PDF_417 -> BarcodeFormat.PDF_417
    SdkBarcodeFormat.QR_CODE -> BarcodeFormat.QR_CODE
    SdkBarcodeFormat.MICRO_QR_CODE -> BarcodeFormat.MICRO_QR_CODE
    SdkBarcodeFormat.DATABAR -> BarcodeFormat.DATABAR
    SdkBarcodeFormat.DATABAR_EXPANDED -> BarcodeFormat.DATABAR_EXPANDED
    SdkBarcodeFormat.UPC_A -> BarcodeFormat.UPC_A
    SdkBarcodeFormat.UPC_E -> BarcodeFormat.UPC_E
    SdkBarcodeFormat.MSI_PLESSEY -> BarcodeFormat.MSI_PLESSEY
    SdkBarcodeFormat.CODE_25 -> BarcodeFormat.CODE_25
    SdkBarcodeFormat.IATA_2_OF_5 -> BarcodeFormat.IATA_2_OF_5
    SdkBarcodeFormat.INDUSTRIAL_2_OF_5 -> BarcodeFormat.INDUSTRIAL_2_OF_5
    SdkBarcodeFormat.USPS_INTELLIGENT_MAIL -> BarcodeFormat.USPS_INTELLIGENT_MAIL
    SdkBarcodeFormat.ROYAL_MAIL -> BarcodeFormat.ROYAL_MAIL
    SdkBarcodeFormat.JAPAN_POST -> BarcodeFormat.JAPAN_POST
    SdkBarcodeFormat.ROYAL_TNT_POST -> BarcodeFormat.ROYAL_TNT_POST
    SdkBarcodeFormat.AUSTRALIA_POST -> BarcodeFormat.AUSTRALIA_POST
    SdkBarcodeFormat.DATABAR_LIMITED -> BarcodeFormat.DATABAR_LIMITED
    SdkBarcodeFormat.MICRO_PDF_417 -> BarcodeFormat.MICRO_PDF_417
    SdkBarcodeFormat.GS1_COMPOSITE -> BarcodeFormat.GS1_COMPOSITE
    SdkBarcodeFormat.MAXI_CODE -> BarcodeFormat.MAXI_CODE
    SdkBarcodeFormat.RMQR_CODE -> BarcodeFormat.RMQR_CODE
    SdkBarcodeFormat.CODE_11 -> BarcodeFormat.CODE_11
    SdkBarcodeFormat.CODE_32 -> BarcodeFormat.CODE_32
}

/**
 * The count is not read from the SDK item and comes from the caller. displayText is mapped to
 * textWithExtension, and formattedResult is mapped to parsedDocument.
 */
fun SdkBarcodeItem.toV2(count: Int) = BarcodeItem(
    type = barcodeFormat.toV2(),
    count = count,
    text = text,
    textWithExtension = displayText,
    rawBytes = rawBytes,
    parsedDocument = formattedResult
)

/**
 * One filter for the frame handler, which holds a single filter: a barcode passes only when the
 * first filter (where there is one) and the second both accept it.
 */
internal fun bothFilters(first: BarcodeFilter?, second: BarcodeFilter): BarcodeFilter = object : BarcodeFilter() {
    // A null first filter gives `null != false`, which is true, so the second filter alone
    // decides. If the first filter returns false, the `&&` short-circuits and the second filter is
    // never called.
    override fun accept(barcode: SdkBarcodeItem): Boolean = first?.accept(barcode) != false && second.accept(barcode)
}
