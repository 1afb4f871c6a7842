/*
 * Default bullet radius used by BulletSpanRadius and a standard gap width.
 */
package de.torrotia.myhealth.uikit.presentation.view.support

const val STANDARD_BULLET_RADIUS = 3
const val STANDARD_GAP_WIDTH = 2
