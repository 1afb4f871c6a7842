package io.gallero.sdk.barcode.entity

import java.util.EnumSet

/**
 * Additional barcode scanner configuration.
 *
 * Can be used to fine tune the detection of barcodes in images by altering their quiet zone size requirement for example.
 * A quiet zone is an unprinted area around a barcode (on each side) used to determine barcode boundaries.
 *
 * You can also define a minimum and / or maximum barcode text length of the barcode value to be recognized.
 *
 * GS1 handling can be defined and default is @see [Gs1Handling.PARSE].
 *
 * Multiple checksum algorithms can be selected in MSI Plessey decoding.
 * Default value is [MSIPlesseyChecksumAlgorithm.Mod10].
 *
 * The property [stripCheckDigits] allows to remove the check digit if supported by the barcode format. Value is set false by default
 *
 * @property minimumTextLength Minimum barcode text length. Set to 0 by default.
 * @property maximumTextLength Maximum barcode text length. Set to 0 by default.
 * @property minimum1DQuietZoneSize Quiet zone size for all supported 1D barcode formats, being 10 by default.
 * @property gs1Handling GS1 handling mode. Set to [Gs1Handling.PARSE] by default
 * @property msiPlesseyChecksumAlgorithms Checksum algorithms for MSI Plessey decoding. Set to [MSIPlesseyChecksumAlgorithm.Mod10] by default.
 * @property stripCheckDigits Whether check digits are excluded from the returned data. Set to false by default.
 *
 * @property lowPowerMode enables low power mode. Set to false by default.
 */
data class BarcodeScannerAdditionalConfig(
    val minimumTextLength: Int = 0,
    val maximumTextLength: Int = 0,
    val minimum1DQuietZoneSize: Int = 10,
    val gs1Handling: Gs1Handling = defaultGs1Handling,
    val msiPlesseyChecksumAlgorithms: EnumSet<MSIPlesseyChecksumAlgorithm> = defaultMsiPlesseyChecksumAlgorithms,
    val stripCheckDigits: Boolean = false,
    val lowPowerMode: Boolean = false,
    val useIata2Of5Checksum: Boolean = true,
    val useCode11Checksum: Boolean = true,
    val australiaPostCustomerFormat: AustraliaPostCustomerFormat = defaultAustraliaPostCustomerFormat,
    val addAdditionalQuietZone: Boolean = false
) {
    /**
     * Every config created without an explicit set holds this same EnumSet instance, so a change
     * to its contents shows in all such configs and in their equality checks. Data class equality
     * compares the set by contents, not by identity. Both text length bounds default to 0, and
     * checksum use for IATA 2 of 5 and Code 11 defaults to true, while the extra quiet zone
     * defaults to false.
     */
    companion object {

        /**
         * @see Gs1Handling.PARSE
         */
        val defaultGs1Handling = Gs1Handling.PARSE

        /**
         * @see MSIPlesseyChecksumAlgorithm.Mod10
         */
        val defaultMsiPlesseyChecksumAlgorithms: EnumSet<MSIPlesseyChecksumAlgorithm> =
            EnumSet.of(MSIPlesseyChecksumAlgorithm.Mod10)

        /**
         * @see AustraliaPostCustomerFormat.ALPHA_NUMERIC
         */
        val defaultAustraliaPostCustomerFormat = AustraliaPostCustomerFormat.ALPHA_NUMERIC
    }
}
