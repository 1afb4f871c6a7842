package io.gallero.sdk.barcode.entity

/**
 * The documents whose barcode content the scanner parses.
 */
enum class BarcodeDocumentFormat {
    AAMVA, BOARDING_PASS, DE_MEDICAL_PLAN, MEDICAL_CERTIFICATE, ID_CARD_PDF_417, SEPA, SWISS_QR, GS1, VCARD
}
