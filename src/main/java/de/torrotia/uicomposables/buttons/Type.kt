/*
 * Enum of nine button types, from PRIMARY through WHITE, including DISABLED.
 */
package de.torrotia.uicomposables.buttons

enum class Type {PRIMARY, SECONDARY, TERTIARY, DISABLED, PRIMARY_VARIANT, SECONDARY_VARIANT,
    TERTIARY_VARIANT, BLACK, WHITE}
