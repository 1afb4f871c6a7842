package de.torrotia.myhealth.profile.presentation.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.torrotia.uicomposables.text.Body1
import de.torrotia.uicomposables.theme.corporateColorScheme

@Composable
fun ConsentItemSwitch(
    title: String, checked: Boolean, onCheckChange: (Boolean) -> Unit
) {

    Row(
        Modifier
            .background(corporateColorScheme.background)
            .fillMaxWidth()
            .padding(16.dp), Arrangement.Start, Alignment.CenterVertically
    ) {

        // Weight 1f gives the title all width the switch leaves, so the switch stays at the row's
        // end.
        Body1(
            text = title,
            color = corporateColorScheme.onBackground,
            modifier = Modifier.weight(1f)
        )

        // Stateless switch: it shows checked and only reports toggles, so the caller must update
        // checked.
        Switch(checked = checked, onCheckedChange = { onCheckChange(it) })

    }
}
