/*
 * Renders a person's initials centred in a fixed 32 dp circle whose fill colour signals their
 * permission state. The caller supplies ready-made initials, and this composable only chooses the
 * colours and sizes.
 */
package de.torrotia.myhealth.insurant.presentation.ui.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import de.torrotia.myhealth.insurant.data.model.PermissionType
import de.torrotia.uicomposables.theme.corporate
import de.torrotia.uicomposables.theme.corporateColorScheme

@Composable
fun InsurantIcon(
    modifier: Modifier = Modifier,
    initials: String,
    permissionType: PermissionType? = null
) {
    Box(
        modifier = modifier
            .size(32.dp)
            .clip(shape = CircleShape)
            .background(
                color = when (permissionType) {
                    // Only NOT_AUTHORIZED gets the neutral variant. A null permissionType (the
                    // default) falls into else and gets the secondary colour, like every other
                    // value.
                    PermissionType.NOT_AUTHORIZED -> corporateColorScheme.neutralVariant
                    else -> corporateColorScheme.secondary
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        // The explicit fontSize replaces the size from button1 but keeps its other style settings.
        // At a font scale of 2.0 this gives 7 sp, which renders the same as 14 sp at scale 1.
        Text(
            text = initials,
            style = MaterialTheme.typography.corporate.button1,
            // Divide out the font scale so the initials keep fitting into the fixed-size circle
            fontSize = (14 / LocalDensity.current.fontScale).sp,
            color = corporateColorScheme.onSecondary
        )
    }
}
