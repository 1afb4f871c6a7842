/*
 * Lists system font families, each constant holding its family name string in value.
 */
package de.torrotia.myhealth.foundation.presentation.view.support

enum class SystemFontFamily(val value: String) {
    SANS_SERIF("sans-serif"),
    SANS_SERIF_LIGHT("sans-serif-light"),
    SANS_SERIF_CONDENSED("sans-serif-condensed"),
    SANS_SERIF_THIN("sans-serif-thin"),
    SANS_SERIF_MEDIUM("sans-serif-medium")
}
