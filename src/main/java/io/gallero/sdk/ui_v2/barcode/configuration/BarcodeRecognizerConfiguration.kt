package io.gallero.sdk.ui_v2.barcode.configuration

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import io.gallero.sdk.common.toMap
import kotlinx.parcelize.Parcelize
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Parameters for configuring the barcode recognition behaviour.
 */
@Immutable
@Parcelize
data class BarcodeRecognizerConfiguration(

    /**
     * Document formats that should be recognized.
     *
     * Default: empty List
     */
    var acceptedDocumentFormats: List<BarcodeDocumentFormat> = emptyList(),

    /**
     * Extension filter applied to the recognized barcodes.
     *
     * Default: [BarcodesExtensionFilter.NO_FILTER]
     */
    var barcodesExtensionFilter :BarcodesExtensionFilter = BarcodesExtensionFilter.NO_FILTER,

    /**
     * Regular expression applied to filter the recognized barcodes.
     *
     * Default: Empty string
     */
    var barcodesRegexFilter: String = "",

    /**
     * Minimum number of characters of the barcode's text.
     *
     * Default: 0
     */
    var minimumTextLength: Int = 0,

    /**
     * Maximum number of characters of the barcode's text.
     *
     * Default: 0
     */
    var maximumTextLength: Int = 0,

    /**
     * Minimum quiet zone width on the left and right sides of 1D barcodes.
     *
     * Default: 10
     */
    var minimum1DBarcodesQuietZone: Int = 10,

    /**
     * Whether the check digits are stripped from the barcode text.
     *
     * Default: `false`
     */
    var stripCheckDigits: Boolean = false,

    /**
     * Validate checksum for IATA 2 of 5 barcodes.
     *
     * Default: `true`
     */
    var useIATA2OF5Checksum: Boolean = true,

    /**
     * Validate checksum for Code 11 barcodes.
     *
     * Default: `true`
     */
    var useCode11Checksum: Boolean = true,

    /**
     * Barcode formats that should be scanned.
     *
     * Default: empty List
     */
    var barcodeFormats: List<BarcodeFormat> = emptyList(),

    /**
     * Algorithm used to calculate the checksum for MSI Plessey barcodes.
     *
     * Default: [MSIPlesseyChecksumAlgorithm.MOD_10]
     */
    var msiPlesseyChecksumAlgorithm: MSIPlesseyChecksumAlgorithm = MSIPlesseyChecksumAlgorithm.MOD_10,

    /**
     * Expected customer information format of Australia Post barcodes.
     *
     * Default: [AustraliaPostCustomerFormat.ALPHA_NUMERIC]
     */
    var australiaPostCustomerFormat: AustraliaPostCustomerFormat = AustraliaPostCustomerFormat.ALPHA_NUMERIC,

    /**
     * Low power mode.
     *
     * Default: `false`
     */
    var lowPowerMode: Boolean = false,

    /**
     * How the recognized [BarcodeFormat.GS1] barcode data is handled: parsed, or
     * returned raw with [Gs1Handling.RAW].
     *
     * Default: [Gs1Handling.PARSE]
     */
    var gs1Handling: Gs1Handling = Gs1Handling.PARSE
) : Parcelable {



    /**
     * Writes every property under the key the map constructor reads, so toJson() followed by the
     * JSONObject constructor recreates an equal configuration.
     */
    @Throws(JSONException::class)
    fun toJson() : JSONObject  = JSONObject().apply {

        // Empty lists are written as empty arrays, not left out, so the key is always present.
        put("acceptedDocumentFormats", JSONArray().apply {
            acceptedDocumentFormats.forEach { put(it.toJson()) }
        })

        // The map constructor reads enum values back with a String cast, so each enum's toJson()
        // value must match what its fromJson() accepts.
        put("barcodesExtensionFilter",barcodesExtensionFilter.toJson())
        put("barcodesRegexFilter", barcodesRegexFilter)
        put("minimumTextLength", minimumTextLength)
        put("maximumTextLength", maximumTextLength)

        put("minimum1DBarcodesQuietZone", minimum1DBarcodesQuietZone)
        put("stripCheckDigits", stripCheckDigits)
        put("useIATA2OF5Checksum", useIATA2OF5Checksum)
        put("useCode11Checksum", useCode11Checksum)

        put("barcodeFormats", JSONArray().apply {
            barcodeFormats.forEach { put(it.toJson()) }
        })

        put("msiPlesseyChecksumAlgorithm", msiPlesseyChecksumAlgorithm.toJson())
        put("australiaPostCustomerFormat",australiaPostCustomerFormat.toJson())
        put("lowPowerMode", lowPowerMode)
        put("gs1Handling", gs1Handling.toJson())

    }

    companion object {
        @JvmStatic
        fun default(): BarcodeRecognizerConfiguration = BarcodeRecognizerConfiguration()

    }

    /**
     * Each key missing from the map falls back to the same default as the primary constructor, so
     * changing a default means changing both places. A key that is present but null or of the
     * wrong type fails its cast and throws instead of defaulting.
     */
    constructor(source: Map<String, Any?>) : this(
        acceptedDocumentFormats = if (source.containsKey("acceptedDocumentFormats"))
            (source["acceptedDocumentFormats"] as List<*>).map { BarcodeDocumentFormat.fromJson(it as String) } else emptyList(),

        barcodesExtensionFilter = if (source.containsKey("barcodesExtensionFilter"))
            BarcodesExtensionFilter.fromJson(source["barcodesExtensionFilter"] as String) else BarcodesExtensionFilter.NO_FILTER,

        barcodesRegexFilter = if (source.containsKey("barcodesRegexFilter"))
            source["barcodesRegexFilter"] as String else "",

        minimumTextLength = if (source.containsKey("minimumTextLength"))
            (source["minimumTextLength"] as Number).toInt() else 0,

        maximumTextLength = if (source.containsKey("maximumTextLength"))
            (source["maximumTextLength"] as Number).toInt() else 0,

        minimum1DBarcodesQuietZone = if (source.containsKey("minimum1DBarcodesQuietZone"))
            (source["minimum1DBarcodesQuietZone"] as Number).toInt() else 10,

        stripCheckDigits = if (source.containsKey("stripCheckDigits"))
            source["stripCheckDigits"] as Boolean else false,

        useIATA2OF5Checksum = if (source.containsKey("useIATA2OF5Checksum"))
            source["useIATA2OF5Checksum"] as Boolean else true,

        useCode11Checksum = if (source.containsKey("useCode11Checksum"))
            source["useCode11Checksum"] as Boolean else true,

        barcodeFormats = if (source.containsKey("barcodeFormats"))
            (source["barcodeFormats"] as List<*>).map { BarcodeFormat.fromJson(it as String) } else emptyList(),

        msiPlesseyChecksumAlgorithm = if (source.containsKey("msiPlesseyChecksumAlgorithm"))
            MSIPlesseyChecksumAlgorithm.fromJson(source["msiPlesseyChecksumAlgorithm"] as String) else MSIPlesseyChecksumAlgorithm.MOD_10,

        australiaPostCustomerFormat = if (source.containsKey("australiaPostCustomerFormat"))
            AustraliaPostCustomerFormat.fromJson(source["australiaPostCustomerFormat"] as String) else AustraliaPostCustomerFormat.ALPHA_NUMERIC,

        lowPowerMode = if (source.containsKey("lowPowerMode"))
            source["lowPowerMode"] as Boolean else false,

        gs1Handling = if (source.containsKey("gs1Handling"))
            Gs1Handling.fromJson(source["gs1Handling"] as String) else Gs1Handling.PARSE
    )

    /**
     * The map constructor casts array entries to List, so nested JSON arrays must come out of
     * toMap() as Lists.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(json.toMap())
}
