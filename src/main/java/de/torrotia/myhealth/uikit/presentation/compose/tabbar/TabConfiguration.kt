/*
 * Describes one tab: a numeric identifier, a label, a drawable icon, an optional test tag and an
 * action callback.
 */
package de.torrotia.myhealth.uikit.presentation.compose.tabbar

import androidx.annotation.DrawableRes

data class TabConfiguration(
    val identifier: Int,
    val label: String,
    @DrawableRes
    val iconResource: Int,
    val testTag: String? = null,
    val action: () -> Unit
)
