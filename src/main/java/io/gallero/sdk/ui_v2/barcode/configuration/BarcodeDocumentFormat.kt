/*
 * Barcode document formats whose JSON form is the constant name. fromJson uses valueOf, so unknown
 * or differently cased strings throw IllegalArgumentException.
 */
package io.gallero.sdk.ui_v2.barcode.configuration

@Suppress("EnumEntryName")
enum class BarcodeDocumentFormat {
    AAMVA,
    BOARDING_PASS,
    DE_MEDICAL_PLAN,
    MEDICAL_CERTIFICATE,
    ID_CARD_PDF_417,
    SEPA,
    SWISS_QR,
    VCARD,
    GS1;

    fun toJson() = name

    companion object {

        @JvmStatic
        fun fromJson(json: String) = valueOf(json)
    }
}
