/*
 * Lists three quick action types as plain constants without attached behaviour.
 */
package de.torrotia.myhealth.uikit.presentation.compose.components

enum class QuickActionType {

    White,

    AccentBase,

    AccentDark
}
