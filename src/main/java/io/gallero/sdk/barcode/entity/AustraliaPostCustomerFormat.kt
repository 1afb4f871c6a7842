package io.gallero.sdk.barcode.entity

/**
 * How the customer field of Australia Post codes is read.
 */
enum class AustraliaPostCustomerFormat {
    NUMERIC, ALPHA_NUMERIC
}
