/*
 * Shows a settings screen where the user picks system, light or dark interface mode from a grouped
 * list of three radio rows. The current preference is read once from SettingViewModel during
 * composition, and each row is marked selected when it equals that value. Clicking a row stores
 * the chosen preference through the view model and then recreates the hosting Activity, so the
 * screen is built again and reads the stored value afresh.
 */
package de.torrotia.myhealth.settings.presentation.composable

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import de.torrotia.myhealth.foundation.common.UserInterfaceModePreference
import de.torrotia.myhealth.settings.R
import de.torrotia.myhealth.settings.presentation.viewmodel.SettingViewModel
import de.torrotia.myhealth.uikit.presentation.compose.components.GroupCorner
import de.torrotia.myhealth.uikit.presentation.compose.components.GroupItemDivider
import de.torrotia.myhealth.uikit.presentation.compose.components.GroupItemRadioButton
import de.torrotia.uicomposables.theme.getCorporateColorScheme

@Composable
fun InterfaceModeListScreen() {
    val viewModel: SettingViewModel = viewModel()
    val userInterfaceModePreference = viewModel.getUserInterfaceModePreference()
    // A safe cast is used because the composition context is not always an Activity; when it is
    // null, a click still saves the preference but nothing is recreated.
    val activity = LocalContext.current as? Activity

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(getCorporateColorScheme().background)
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxHeight(),
            contentPadding = PaddingValues(16.dp)
        ) {
            // These corners are shared by the rows below: only the first row gets the top corner
            // and only the last gets the bottom corner, so the three rows render as one rounded
            // group. Adding a row after DARK means moving the bottom corner to it.
            val outerCorner = 12.dp
            val topCorner = GroupCorner.Top(size = outerCorner)
            val bottomCorner = GroupCorner.Bottom(size = outerCorner)

            item {
                Text(
                    text = stringResource(id = R.string.label_setting_interface),
                    style = MaterialTheme.typography.titleSmall,
                    color = getCorporateColorScheme().onNeutralVariant
                )
                Spacer(modifier = Modifier.height(8.dp))
            }

            item {
                val prefSystem =
                    stringResource(id = R.string.label_setting_section_title_system)
                // The preference is saved before recreate is called, so the new Activity instance
                // reads the new value rather than the old one.
                GroupItemRadioButton(
                    label = prefSystem,
                    corner = topCorner,
                    isSelected = userInterfaceModePreference == UserInterfaceModePreference.SYSTEM,
                    onClick = {
                        viewModel.setUserInterfaceModePreference(
                            UserInterfaceModePreference.SYSTEM
                        )
                        activity?.recreate()
                    }
                )
                // Dividers follow only the first two rows, separating rows inside the group.
                GroupItemDivider()
            }

            item {
                val prefLight =
                    stringResource(id = R.string.label_setting_section_title_light)
                GroupItemRadioButton(
                    label = prefLight,
                    isSelected = userInterfaceModePreference == UserInterfaceModePreference.LIGHT,
                    onClick = {
                        viewModel.setUserInterfaceModePreference(
                            UserInterfaceModePreference.LIGHT
                        )
                        activity?.recreate()
                    }
                )
                GroupItemDivider()
            }

            item {
                val prefDark = stringResource(id = R.string.label_setting_section_title_dark)
                // As the group's last row, this one takes the bottom corner and has no divider
                // after it.
                GroupItemRadioButton(
                    label = prefDark,
                    corner = bottomCorner,
                    isSelected = userInterfaceModePreference == UserInterfaceModePreference.DARK,
                    onClick = {
                        viewModel.setUserInterfaceModePreference(
                            UserInterfaceModePreference.DARK
                        )
                        activity?.recreate()
                    }
                )
            }
        }
    }
}
