package io.gallero.sdk.entity

/**
 * The recognized language of a [Document], null while none is known.
 */
enum class Language
