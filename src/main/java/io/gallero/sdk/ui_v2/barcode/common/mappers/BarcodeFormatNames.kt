/*
 * Turns each BarcodeFormat value into a readable display name, such as QR_CODE into "QRCode". The
 * when is used as an expression with no else branch, so it must list every BarcodeFormat value. A
 * value added to BarcodeFormat without a matching branch here stops the build until a name is
 * supplied.
 */
package io.gallero.sdk.ui_v2.barcode.common.mappers

import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeFormat
import io.gallero.sdk.ui_v2.barcode.configuration.BarcodeFormat.*

fun BarcodeFormat.getName(): String {
    return when(this){
        AZTEC -> "Aztec"
        CODABAR -> "Codabar"
        CODE_39 -> "Code-39"
        CODE_93 -> "Code-93"
        CODE_128 -> "Code-128"
        DATA_MATRIX -> "Data Matrix"
        EAN_8 -> "Ean-8"
        EAN_13 -> "Ean-13"
        ITF -> "Itf"
        PDF_417 -> "Pdf-417"
        QR_CODE -> "QRCode"
        DATABAR -> "Databar"
        DATABAR_EXPANDED -> "Databar expanded"
        UPC_A -> "Upc-A"
        UPC_E -> "Upc-E"
        CODE_25 -> "Code-25"
        MICRO_QR_CODE -> "Micro QRCode"
        MSI_PLESSEY -> "Msi Plessey"
        IATA_2_OF_5 -> "Iata 2 of 5"
        INDUSTRIAL_2_OF_5 -> "Industrial 2 of 5"
        // Several names from here on end in the word "code", e.g. ROYAL_MAIL gives "Royal mail
        // code".
        USPS_INTELLIGENT_MAIL -> "Usps intelligent mail code"
        ROYAL_MAIL -> "Royal mail code"
        JAPAN_POST -> "Japan post code"
        ROYAL_TNT_POST -> "Royal tnt post code"
        AUSTRALIA_POST -> "Australia post code"
        DATABAR_LIMITED -> "Databar limited code"
        GS1_COMPOSITE -> "GS1 composite code"
        MICRO_PDF_417 -> "Micro PDF-417"
        MAXI_CODE -> "Maxi code"
        RMQR_CODE -> "RMQR code"
        CODE_11 -> "Code-11"
        CODE_32 -> "Code-32"
    }

}
