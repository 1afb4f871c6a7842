/*
 * Draws a rounded card for one insured person, with an icon built from the initials and permission
 * type, the name, a caption, and a trailing control that depends on the screen hosting the card.
 * The caption is chosen from the permission type, falling back to a policyholder or person label.
 * On the selection screen a radio button reports a pick through onInsurantSelected. On the filter
 * screen a switch keeps its own remembered on/off state, records a tracking action and passes the
 * new value to onInsurantEnabledStateChanged.
 */
package de.torrotia.myhealth.insurant.presentation.ui.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torrotia.myhealth.insurant.R
import de.torrotia.myhealth.insurant.data.model.PermissionType
import de.torrotia.myhealth.insurant.presentation.ui.InsurantScreen
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackAction
import de.torrotia.uicomposables.text.Body1
import de.torrotia.uicomposables.text.Caption
import de.torrotia.uicomposables.theme.corporateColorScheme

@Composable
internal fun InsurantCard(
    name: String,
    isPolicyHolder: Boolean,
    initials: String,
    permissionType: PermissionType,
    isSelected: Boolean,
    isEnabled: Boolean,
    onInsurantSelected: () -> Unit,
    onInsurantEnabledStateChanged: (isEnabled: Boolean) -> Unit,
    insurantScreen: InsurantScreen,
) {
    var selected: Boolean = isSelected
    // The switch state is seeded from isEnabled only when the card first enters composition; later
    // changes to the isEnabled argument do not reset it, because remember has no key.
    var enabled: Boolean by remember { mutableStateOf(value = isEnabled) }

    Box(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .clip(shape = RoundedCornerShape(16.dp))
            .background(color = corporateColorScheme.surface)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            InsurantIcon(modifier = Modifier, initials = initials, permissionType = permissionType)
            // Weight 1f gives the text column all width left after the icon, which pushes the
            // radio button or switch to the right edge.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .weight(weight = 1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Body1(
                    text = name,
                    color = corporateColorScheme.onSurface,
                )
                val caption: String
                val captionColor: Color
                // The caption and its colour come from the permission type first and from
                // policyholder status only as a fallback. For example, AUTHORIZED with
                // isPolicyHolder = false shows the person label in the neutral colour.
                when (permissionType) {
                    PermissionType.PARTIALLY_AUTHORIZED -> {
                        caption =
                            stringResource(R.string.card_insurant_subline_partially_authorized)
                        captionColor = corporateColorScheme.neutral
                    }

                    PermissionType.NOT_AUTHORIZED -> {
                        caption = stringResource(R.string.card_insurant_subline_not_authorized)
                        // Only the not-authorized caption uses onSurface, the name's colour; both
                        // other branches use neutral.
                        captionColor = corporateColorScheme.onSurface
                    }

                    else -> {
                        // This branch covers every permission type other than the two listed
                        // above.
                        caption = getInsurantLabel(isPolicyHolder = isPolicyHolder)
                        captionColor = corporateColorScheme.neutral
                    }
                }
                Caption(text = caption, color = captionColor)
            }

            when (insurantScreen) {
                InsurantScreen.INSURANT_SELECTION -> {
                    // Not-authorized insurants get no radio button, so they cannot be picked on
                    // this screen.
                    if (permissionType != PermissionType.NOT_AUTHORIZED) {
                        RadioButton(
                            selected = selected,
                            onClick = {
                                selected = true
                                onInsurantSelected()
                            },
                            enabled = true,
                            colors = RadioButtonDefaults.colors(
                                unselectedColor = corporateColorScheme.secondary,
                            ),
                        )
                    }
                }

                InsurantScreen.INSURANT_FILTER -> {
                    // The switch is shown only for someone who is neither the policyholder nor the
                    // selected insurant, so neither of those two can be switched off here.
                    if (!isPolicyHolder && !isSelected) {
                        Switch(
                            checked = enabled,
                            onCheckedChange = {
                                enabled = it
                                trackAction(
                                    if (enabled) TrackingIdentifier.Action.InsurantSwitch.IntegrationOn
                                    else TrackingIdentifier.Action.InsurantSwitch.IntegrationOff
                                )
                                onInsurantEnabledStateChanged(enabled)
                            },
                        )
                    }
                }

                else -> {}
            }
        }
    }
}

/**
 * This helper is composable because stringResource can only be called during composition.
 */
@Composable
private fun getInsurantLabel(isPolicyHolder: Boolean) =
    stringResource(
        if (isPolicyHolder) R.string.card_insurant_policyholder else R.string.card_insurant_person,
    )

@Composable
@Preview
private fun PreviewInsurantCard() {
    val permissionType = PermissionType.AUTHORIZED
    val insurantScreen = InsurantScreen.INSURANT_FILTER

    InsurantCard(
        name = "Digs60",
        isPolicyHolder = false,
        initials = "D6",
        permissionType = permissionType,
        isSelected = true,
        isEnabled = true,
        onInsurantSelected = {},
        onInsurantEnabledStateChanged = {},
        insurantScreen = insurantScreen,
    )
}
