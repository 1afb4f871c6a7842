/*
 * Lays out a scrollable, width-capped list offering three ways to acquire a bill: camera, camera
 * roll or PDF document. Each button hands one fixed BillAcquisitionType value to the caller's
 * callback. The composable keeps no state and does no navigation, so the caller decides what
 * happens after a choice. Texts come from string resources and colours from the corporate colour
 * scheme.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.flow

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.torrotia.commons.billmanagement.R
import de.torrotia.uicomposables.buttons.FilledButton
import de.torrotia.uicomposables.buttons.OutlineButton
import de.torrotia.uicomposables.buttons.Type
import de.torrotia.uicomposables.text.Body2
import de.torrotia.uicomposables.text.Subhead1
import de.torrotia.uicomposables.theme.getCorporateColorScheme

@Composable
fun BillCreationOverview(
    onBillAcquisitionTypeSelected: (type: BillAcquisitionType) -> Unit
) {

    // Padding comes before sizeIn, so the 364dp cap applies to the content inside the 16dp side
    // margins. On a 400dp-wide screen, 368dp remains after padding and is capped to 364dp, giving
    // 396dp in total.
    LazyColumn(modifier = Modifier
        .padding(horizontal = 16.dp)
        .sizeIn(maxWidth = 364.dp)
    ) {

        item { }

        item {
        }

        item {
            // The 24dp vertical padding sits outside the card and separates it from the buttons
            // below it. The width fills the capped column, and surface colours are read from the
            // corporate scheme on each composition.
            Card(
                modifier = Modifier
                    .padding(vertical = 24.dp)
                    .fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                colors = CardDefaults.cardColors(containerColor = getCorporateColorScheme().surface)
            ) {
                // Card content is a column, so the title, description and camera button stack
                // vertically in that order, each centred across the full card width.
                Subhead1(
                    text = stringResource(R.string.title_bill_creation_card),
                    color = getCorporateColorScheme().onSurface,
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center
                )

                Body2(
                    text = stringResource(R.string.label_bill_creation_card_description),
                    color = getCorporateColorScheme().onSurface,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center
                )

                // Camera is the only choice drawn as a filled button inside the card. Its 16dp
                // padding on all sides keeps it clear of the card edges.
                FilledButton(
                    text = stringResource(R.string.label_bill_creation_camera),
                    onClick = { onBillAcquisitionTypeSelected(BillAcquisitionType.Camera) },
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    type = Type.SECONDARY,
                    textAlign = TextAlign.Center
                )
            }
        }

        item {
            // This button has no top padding because the card's 24dp bottom padding already
            // separates it from the card.
            OutlineButton(
                text = stringResource(R.string.label_bill_creation_camera_roll),
                onClick = { onBillAcquisitionTypeSelected(BillAcquisitionType.CameraRoll) },
                modifier = Modifier.fillMaxWidth(),
                type = Type.SECONDARY,
                textAlign = TextAlign.Center
            )
        }

        item {
            // The 16dp top padding spaces this button from the camera roll button above it.
            OutlineButton(
                text = stringResource(R.string.label_bill_creation_pdf_document),
                onClick = { onBillAcquisitionTypeSelected(BillAcquisitionType.PdfDocument) },
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth(),
                type = Type.SECONDARY,
                textAlign = TextAlign.Center
            )
        }

        item {

        }
    }
}
