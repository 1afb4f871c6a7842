/*
 * Enum of three button cases: FILLED, PLAIN and OUTLINE.
 */
package de.torrotia.uicomposables.buttons

enum class ButtonCase {FILLED, PLAIN, OUTLINE}
