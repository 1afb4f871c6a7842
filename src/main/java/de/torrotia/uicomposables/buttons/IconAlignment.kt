/*
 * Enum choosing whether a button's icon sits left or right.
 */
package de.torrotia.uicomposables.buttons

enum class IconAlignment {LEFT, RIGHT}
