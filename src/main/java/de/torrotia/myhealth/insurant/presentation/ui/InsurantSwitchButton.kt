/*
 * Renders an initials icon that, on click, tracks a top-bar action and then starts the insurant
 * activity with the optional service context; a preview shows it in a fixed light theme.
 */
package de.torrotia.myhealth.insurant.presentation.ui

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview

import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.myhealth.insurant.common.ServiceContext
import de.torrotia.myhealth.insurant.presentation.ui.elements.InsurantIcon
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.uicomposables.theme.CorporateTheme

@Composable
fun InsurantSwitchButton(
    modifier: Modifier = Modifier,
    serviceContext: ServiceContext? = null,
    trackAction: TrackingIdentifier.Action.TopBar,
    initials: String,
) {
    // Read during composition, because the click lambda runs outside composition and cannot read
    // LocalContext itself.
    val activityContext = LocalContext.current

    InsurantIcon(
        modifier = modifier.clickable {
            trackAction.track()
            InsurantActivity.start(activityContext, serviceContext)
        },
        initials = initials,
    )
}

@Preview
@Composable
fun InsurantSwitchButtonPreview() {
    CorporateTheme(Theme.Corporate.HUK, Theme.UserInterfaceMode.LIGHT) {
        InsurantSwitchButton(
            trackAction = TrackingIdentifier.Action.TopBar.InsurantSwitch,
            initials = "TE",
        )
    }
}
