package io.gallero.sdk.barcode.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Barcode formatted data with title and subtitle
 */
@Parcelize
data class BarcodeFormattedData(
    val title: String,
    val subtitle: String
) : Parcelable
