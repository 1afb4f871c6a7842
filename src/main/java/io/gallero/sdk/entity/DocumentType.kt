package io.gallero.sdk.entity

/**
 * The kind of a [Document]; UNKNOWN until something classifies it.
 */
enum class DocumentType {
    UNKNOWN
}
