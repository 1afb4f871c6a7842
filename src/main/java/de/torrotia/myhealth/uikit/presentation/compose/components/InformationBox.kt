/*
 * Shows a dismissible information card: a rounded box in the neutral-variant colour, at most 480dp
 * wide, with a title row and a body text below it. Tapping the close icon only calls closeAction.
 * The caller keeps track of whether the box is shown and must remove it when that callback fires.
 */
package de.torrotia.myhealth.uikit.presentation.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import de.torrotia.myhealth.uikit.R
import de.torrotia.uicomposables.text.Body1
import de.torrotia.uicomposables.text.Subhead1
import de.torrotia.uicomposables.theme.corporateColorScheme

@Composable
fun InformationBox(
	title: String,
	text: String,
	closeAction: () -> Unit,
	modifier: Modifier = Modifier
) {
	// The box first fills the width, then wrapContentWidth lets the content shrink and centres it,
	// and sizeIn caps it at 480dp. Clipping comes before background so the fill gets rounded
	// corners. zIndex(1f) draws the box above its siblings in the same parent.
	Box(
		modifier = Modifier
			.then(modifier)
			.fillMaxWidth()
			.wrapContentWidth()
			.clip(RoundedCornerShape(8.dp))
			.sizeIn(maxWidth = 480.dp)
			.background(corporateColorScheme.neutralVariant)
			.zIndex(1f),
		contentAlignment = Alignment.CenterStart
	) {
		Column(
			modifier = Modifier.padding(16.dp),
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start
		) {
			// SpaceBetween keeps the title at the start and pushes the close icon to the end of
			// the row.
			Row(
				modifier = Modifier
					.fillMaxWidth(),
				horizontalArrangement = Arrangement.SpaceBetween,
				verticalAlignment = Alignment.Top
			) {
				Subhead1(
					text = title,
					color = corporateColorScheme.onNeutralVariant,
					modifier = Modifier.padding(bottom = 8.dp)
				)
				// The padding comes before clickable, so the 4dp gap lies outside the tappable
				// area.
				Image(
					painter = painterResource(R.drawable.ic_cancel_information),
					contentDescription = stringResource(R.string.common_label_cancel),
					modifier = Modifier
						.padding(start = 4.dp)
						.clickable(onClick = closeAction)
				)
			}
			Body1(
				text = text,
				color = corporateColorScheme.onNeutralVariant
			)
		}
	}
}

@Composable
@Preview
private fun InformationBoxPreview() {
	// With an empty title, the preview shows only the close icon and the body text.
	InformationBox(
		title = "",
		text = "Ihre Internetverbindung ist unterbrochen",
		closeAction = {}
	)
}
