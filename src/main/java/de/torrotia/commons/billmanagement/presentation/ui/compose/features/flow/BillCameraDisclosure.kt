/*
 * Full-screen notice with an icon, a title and explanatory text in a scrollable area, and a
 * divider and one button below it. Pressing the button first calls setDisclosureRequired(false) on
 * the view model and only then runs onDisclosureAccepted, so the flag is already cleared when the
 * caller continues. The view model is used only for that single call.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.flow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.torrotia.commons.billmanagement.R
import de.torrotia.commons.billmanagement.presentation.viewmodel.BillAcquisitionFlowViewModel
import de.torrotia.myhealth.uikit.presentation.compose.components.HorizontalDivider
import de.torrotia.uicomposables.buttons.FilledButton
import de.torrotia.uicomposables.buttons.Type
import de.torrotia.uicomposables.text.Body1
import de.torrotia.uicomposables.text.Headline6
import de.torrotia.uicomposables.theme.corporateColorScheme

@Composable
fun BillCameraDisclosure(
    modifier: Modifier = Modifier,
    billAcquisitionFlowViewModel: BillAcquisitionFlowViewModel,
    onDisclosureAccepted: () -> Unit
) {
    // The outer column fills the screen with the theme background and centres its children
    // horizontally. Only the inner column has a weight, so the divider and the button take just
    // their own height and stay at the bottom.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(corporateColorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this column the height that is left after the divider and the button.
        // verticalScroll lets its content scroll when it is taller than that. Because padding
        // comes after the scroll modifier, the 16dp padding scrolls along with the content. The
        // width is capped at 480dp on wide screens.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .sizeIn(maxWidth = 480.dp)
                .padding(16.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Color.Unspecified keeps the drawable's own colours instead of tinting it. The title
            // string is reused as its content description.
            Icon(
                painter = painterResource(id = R.drawable.ic_bill_disclosure),
                contentDescription = stringResource(id = R.string.title_bill_disclosure),
                modifier = Modifier.padding(bottom = 24.dp),
                tint = Color.Unspecified
            )
            Headline6(
                text = stringResource(id = R.string.title_bill_disclosure),
                color = corporateColorScheme.onBackground,
                modifier = Modifier.padding(bottom = 8.dp),
                textAlign = TextAlign.Center
            )
            Body1(
                text = stringResource(id = R.string.label_bill_disclosure),
                color = corporateColorScheme.onBackground,
                textAlign = TextAlign.Center
            )
        }
        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 0.5.dp)
        // The padding is applied before sizeIn, so the 480dp cap applies to the button itself and
        // the 16dp side margins sit outside it. fillMaxWidth then stretches the button up to that
        // cap.
        FilledButton(
            text = stringResource(id = R.string.button_label_disclosure),
            onClick = {
                billAcquisitionFlowViewModel.setDisclosureRequired(false)
                onDisclosureAccepted()
            },
            modifier = Modifier
                .padding(top = 32.dp, bottom = 16.dp)
                .padding(horizontal = 16.dp)
                .sizeIn(maxWidth = 480.dp)
                .fillMaxWidth(),
            type = Type.SECONDARY,
            textAlign = TextAlign.Center
        )
    }
}
