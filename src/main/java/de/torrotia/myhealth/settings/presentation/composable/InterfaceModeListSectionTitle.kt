/*
 * Shows the interface-mode section heading as a GroupSection inside a lazy list item, using the
 * localized title string resource.
 */
package de.torrotia.myhealth.settings.presentation.composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import de.torrotia.myhealth.settings.R
import de.torrotia.myhealth.uikit.presentation.compose.components.GroupSection

@Composable
fun LazyItemScope.InterfaceModeListSectionTitle() {
    GroupSection(
        stringResource(id = R.string.label_setting_section_title_interface_mode)
    )
}
