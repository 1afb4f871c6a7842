/*
 * Carries one detected barcode, with its format, count, decoded text, text with extension, raw
 * bytes and optional parsed document, and converts it to and from JSON. toJson writes every key,
 * using JSONObject.NULL for an absent format or document and base64 for the bytes, and the map
 * constructor reads back exactly those keys.
 */
package io.gallero.sdk.ui_v2.barcode.configuration

import android.os.Parcelable

import io.gallero.genericdocument.entity.GenericDocument
import io.gallero.genericdocument.entity.GenericDocumentJson
import io.gallero.genericdocument.entity.toJson as documentToJson
import io.gallero.sdk.common.ByteArrayJson
import io.gallero.sdk.common.encodeToBase64String
import io.gallero.sdk.common.toMap

import kotlinx.parcelize.Parcelize

import org.json.JSONException
import org.json.JSONObject

@Parcelize
@Suppress("PublicApiImplicitType")
public data class BarcodeItem(
    val type: BarcodeFormat?,
    val count: Int,
    val text: String,
    val textWithExtension: String,
    val rawBytes: ByteArray,
    val parsedDocument: GenericDocument?
) : Parcelable {

    /**
     * Every key is read with getValue, so a missing key throws NoSuchElementException, and only
     * JSONObject.NULL marks an absent type or document. count accepts any Number and truncates it,
     * so 3.0 and 3.9 both become 3.
     */
    public constructor(source: Map<String, Any?>) : this(
        type = if (source.getValue("type") == JSONObject.NULL) null else BarcodeFormat.fromJson(source.getValue("type") as String),
        count = (source.getValue("count") as Number).toInt(),
        text = source.getValue("text") as String,
        textWithExtension = source.getValue("textWithExtension") as String,
        rawBytes = ByteArrayJson.decodeBase64(source.getValue("rawBytes") as String),
        parsedDocument = if (source.getValue("parsedDocument") == JSONObject.NULL) null else GenericDocumentJson.fromJson(source.getValue("parsedDocument") as Map<String, Any?>)
    )

    @Throws(JSONException::class)
    public constructor(json: JSONObject) : this(json.toMap())

    @Throws(JSONException::class)
    public fun toJson(): JSONObject = JSONObject().apply {
        // Writing JSONObject.NULL instead of leaving the key out keeps it present for the getValue
        // reads in the map constructor.
        put("type", this@BarcodeItem.type?.toJson() ?: JSONObject.NULL)
        put("count", this@BarcodeItem.count)
        put("text", this@BarcodeItem.text)
        put("textWithExtension", this@BarcodeItem.textWithExtension)
        put("rawBytes", this@BarcodeItem.rawBytes.encodeToBase64String())
        put("parsedDocument", this@BarcodeItem.parsedDocument?.documentToJson() ?: JSONObject.NULL)
    }

    public override fun describeContents(): Int = 0
}
