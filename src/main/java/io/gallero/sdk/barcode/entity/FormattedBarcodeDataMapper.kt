package io.gallero.sdk.barcode.entity

import java.io.Serializable

/**
 * Maps data of barcode document formats into formatted barcode data.
 * */
interface FormattedBarcodeDataMapper : Serializable
