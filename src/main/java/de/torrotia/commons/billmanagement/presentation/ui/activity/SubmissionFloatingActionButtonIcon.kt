/*
 * Draws the floating action button's icon with the given vector and accessibility description,
 * adding no styling of its own.
 */
package de.torrotia.commons.billmanagement.presentation.ui.activity

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
internal fun SubmissionFloatingActionButtonIcon(icon: ImageVector, iconDescription: String) {
    Icon(icon, iconDescription)
}
