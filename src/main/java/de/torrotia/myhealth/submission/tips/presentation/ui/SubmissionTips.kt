/*
 * Shows a tips screen driven by the view model's uiState: a loading indicator while loading, and
 * once loaded a title, a description, a grid of tips and a dismiss button. On failure the screen
 * goes straight to onTipsConfirmed. On success the button calls setTipsShown before
 * onTipsConfirmed. TipsContent reads TipsLayoutConfiguration.current and passes it to TipItems,
 * which lays the tips out in rows of itemsPerRow. Each TipItem turns its icon information into a
 * local drawable through getLocalTipIconResource, choosing a light or dark variant from the
 * preferred UI mode.
 */
package de.torrotia.myhealth.submission.tips.presentation.ui

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import de.torrotia.corporatetheme.theme.Theme
import de.torrotia.myhealth.submission.tips.data.model.TipItem
import de.torrotia.myhealth.submission.tips.data.model.Tips
import de.torrotia.myhealth.submission.tips.presentation.ui.support.TipsLayoutConfiguration
import de.torrotia.myhealth.submission.tips.presentation.viewModel.TipsViewModel
import de.torrotia.myhealth.uikit.data.model.IconInformation
import de.torrotia.myhealth.uikit.presentation.compose.components.DefaultLoadingIndicator
import de.torrotia.myhealth.uikit.presentation.compose.components.HorizontalDivider
import de.torrotia.myhealth.uikit.presentation.model.UiState
import de.torrotia.myhealth.uikit.presentation.ui.extensions.getPreferredUiMode
import de.torrotia.myhealth.uikit.presentation.extensions.getDrawableResourceIdByNameOrNull
import de.torrotia.uicomposables.buttons.FilledButton
import de.torrotia.uicomposables.buttons.Type
import de.torrotia.uicomposables.text.Body2
import de.torrotia.uicomposables.text.Headline3
import de.torrotia.uicomposables.text.Subhead2
import de.torrotia.uicomposables.theme.corporateColorScheme
import kotlin.math.min

@Composable
fun SubmissionTips(
    onTipsConfirmed: () -> Unit,
) {
    // viewModel() returns the same instance across recompositions for the current owner, so
    // uiState is not reloaded each time the screen redraws.
    val tipsViewModel: TipsViewModel = viewModel()
    val uiState = tipsViewModel.uiState
    when (uiState) {
        is UiState.Loading -> {
            DefaultLoadingIndicator()
        }

        is UiState.Failure -> {
            // Keying LaunchedEffect on uiState runs the callback once for this failure state;
            // calling onTipsConfirmed directly in composition would fire it on every
            // recomposition.
            LaunchedEffect(uiState) {
                onTipsConfirmed()
            }
        }

        is UiState.Success -> {
            // The trailing lambda is the button's onClick; it marks the tips as shown first and
            // only then reports confirmation.
            TipsContent(tips = uiState.value) {
                tipsViewModel.setTipsShown()
                onTipsConfirmed()
            }
        }
    }
}

@Composable
private fun TipItem(
    modifier: Modifier,
    tip: TipItem,
) {
    val context = LocalContext.current
    // A null result means no matching local drawable, in which case only the title is drawn.
    val icon = tip.icon.getLocalTipIconResource(context = context)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // When getMatchingTintColor gives null, Color.Unspecified makes Icon apply no tint, so the
        // drawable keeps its own colors.
        icon?.let { resource ->
            Icon(
                painter = painterResource(id = resource),
                contentDescription = tip.title,
                modifier =
                    Modifier.padding(
                        top = 4.dp,
                        bottom = 8.dp,
                    ),
                tint =
                    tip.icon.getMatchingTintColor(corporateColorScheme.onBackground)
                        ?: Color.Unspecified,
            )
        }
        Subhead2(
            text = tip.title,
            color = corporateColorScheme.onBackground,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
private fun TipItems(
    items: List<TipItem>,
    configuration: TipsLayoutConfiguration,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The copy is consumed row by row, which leaves the caller's list unchanged.
        val restTips = items.toMutableList()

        while (restTips.isNotEmpty()) {
            // subList is a view backed by restTips, so clearing it later removes exactly this
            // row's items from restTips. For example, with 5 tips and itemsPerRow 3 the first row
            // takes tips 0 to 2 and the second takes tips 3 and 4.
            val itemDetails = restTips.subList(0, min(configuration.itemsPerRow, restTips.size))
            Row(
                modifier = Modifier.sizeIn(maxWidth = configuration.maxRowWidth),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Loops over every slot even when the last row is short, so empty slots get
                // weighted spacers. In the 5-tip example the second row is two tips plus one
                // spacer, and each tip keeps the same width as those above it.
                repeat(configuration.itemsPerRow) { itemPosition ->
                    val tipItem = itemDetails.getOrNull(itemPosition)
                    tipItem?.let { item ->
                        TipItem(modifier = Modifier.weight(1f), tip = item)
                    } ?: run {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                    // Horizontal spacing goes only between slots and never after the last one, so
                    // a row of 3 has two gaps.
                    if (itemPosition != configuration.itemsPerRow - 1) {
                        Spacer(modifier = Modifier.width(configuration.horizontalItemSpacing))
                    }
                }
            }
            // Clearing the view removes this row's items from restTips; without it the while loop
            // would draw the same row forever.
            itemDetails.clear()
            // Vertical spacing is added only between rows, not after the final one.
            if (restTips.isNotEmpty()) {
                // Add spacing between rows
                Spacer(modifier = Modifier.height(configuration.verticalItemSpacing))
            }
        }
    }
}

@Composable
private fun TipsContent(
    tips: Tips,
    onClick: () -> Unit,
) {
    val configuration = TipsLayoutConfiguration.current
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(corporateColorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1F) gives the scrolling part all height left over, which keeps the divider and
        // dismiss button fixed at the bottom however long the content is.
        Column(
            modifier =
                Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1F),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Headline3(
                text = tips.title,
                color =
                    corporateColorScheme.onBackground,
                textAlign = TextAlign.Center,
                modifier =
                    Modifier
                        .padding(
                            bottom = 8.dp,
                        ).fillMaxWidth(),
            )
            Body2(
                text = tips.description,
                color =
                    corporateColorScheme.onBackground,
                textAlign = TextAlign.Center,
                modifier =
                    Modifier
                        .padding(
                            bottom = 24.dp,
                        ).fillMaxWidth(),
            )

            TipItems(items = tips.items, configuration = configuration)

            Spacer(modifier = Modifier.height(16.dp))
        }

        HorizontalDivider(modifier = Modifier.fillMaxWidth(), thickness = 0.5.dp)

        FilledButton(
            text = tips.dismissButtonTitle,
            onClick = onClick,
            modifier =
                Modifier
                    .padding(16.dp)
                    .width(480.dp),
            type = Type.SECONDARY,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Returns an Int?, and a null here is what makes TipItem skip the icon.
 */
@DrawableRes
private fun IconInformation.getLocalTipIconResource(
    context: Context,
): Int? {
    // TEMPLATE icons use the single svgRef, while ORIGINAL icons use the light or dark variant; if
    // that variant is missing the reference becomes null.
    val remoteTipIconReferenceInformation =
        when (type) {
            IconInformation.Type.TEMPLATE -> svgRef
            IconInformation.Type.ORIGINAL ->
                when (context.getPreferredUiMode()) {
                    Theme.UserInterfaceMode.LIGHT -> light?.svgRef
                    Theme.UserInterfaceMode.DARK -> dark?.svgRef
                }
        }
    // Stripping the ".svg" suffix lets a remote file name such as "heart.svg" be looked up as the
    // local resource name "heart".
    return context.getDrawableResourceIdByNameOrNull(
        remoteTipIconReferenceInformation?.removeSuffix(".svg"),
    )
}
