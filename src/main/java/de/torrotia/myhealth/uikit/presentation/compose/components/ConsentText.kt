/*
 * Renders consent text written in markdown as a short abstract that is always shown plus a longer
 * content section that the user can show or hide. MarkdownConsentExpandableList owns the one
 * visibility flag, and both the arrow icon beside the abstract and the underlined label below it
 * flip that same flag, so the two controls always agree. DetailIconButton and DetailTextButton
 * only read values passed in and report clicks. MarkdownConsentList shows both texts stacked, with
 * no toggle and no style overrides.
 */
package de.torrotia.myhealth.uikit.presentation.compose.components

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.torrotia.myhealth.uikit.R
import de.torrotia.uicomposables.theme.corporate
import de.torrotia.uicomposables.theme.corporateColorScheme
import de.torrotia.uicomposables.theme.support.LocalCorporateTypography

@Composable
private fun DetailIconButton(
    expandButton: Boolean,
    onClick: () -> Unit,
    expandButtonColor: Color?
) {
    // The caller passes the negated visibility flag, so while details are hidden expandButton is
    // true and the down icon with the "more detail" description is drawn; once expanded it
    // switches to the up icon and "less detail".
    val detailIconRes =
        if (expandButton) R.drawable.ic_consent_down_icon else R.drawable.ic_consent_up_icon
    val detailIconDescription =
        if (expandButton) R.string.label_consents_more_detail else R.string.label_consents_less_detail
    Image(
        painter = painterResource(id = detailIconRes),
        contentDescription = stringResource(id = detailIconDescription),
        modifier = Modifier
            .padding(horizontal = 6.dp, vertical = 10.dp)
            .clickable(onClick = onClick),
        colorFilter = ColorFilter.tint(expandButtonColor ?: corporateColorScheme.onBackground)
    )
}

/**
 * Underlined clickable label that toggles the details; the interaction source comes from the
 * caller so that it survives recomposition.
 */
@Composable
private fun DetailTextButton(
    @StringRes
    text: Int,
    onClick: () -> Unit,
    interactionSource: MutableInteractionSource,
    expandButtonColor: Color?
) {
    val style = MaterialTheme.typography.corporate.body2
    Text(
        text = stringResource(id = text),
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null, // disable ripple
                onClick = onClick
            )
            .padding(vertical = 25.dp),
        textDecoration = TextDecoration.Underline,
        style = if (expandButtonColor != null) {
            // Only the color is replaced, so the body2 font, size and spacing are kept.
            style.copy(color = expandButtonColor)
        } else style
    )
}

@Composable
fun MarkdownConsentExpandableList(
    modifier: Modifier = Modifier,
    abstract: String,
    content: String,
    textWidth: Dp,
    expandButtonColor: Color? = null,
    titleTextStyle: TextStyle = LocalCorporateTypography.current.headline3,
    headlineTextStyle: TextStyle = LocalCorporateTypography.current.headline5,
    headlineDefaultTextStyle: TextStyle = LocalCorporateTypography.current.body1,
    linkStyleColor: Color = corporateColorScheme.onBackground,
    bodyTextStyle: TextStyle = LocalCorporateTypography.current.body2,
    bulletPointColor: Color = corporateColorScheme.onBackground
) {
    // Remembered so the same source is reused on each recomposition; only the text button uses it.
    val interactionSource = remember { MutableInteractionSource() }
    // Starts false, so the content is collapsed when first shown; remember keeps the value across
    // recompositions but not across a configuration change.
    var detailTextVisible by remember { mutableStateOf(false) }
    val toggleDetails = { detailTextVisible = !detailTextVisible }
    val density = LocalDensity.current
    // Both lambdas ignore the measured height they are given and return fixed pixel offsets from
    // the current density, so the content always slides in from 40dp above and leaves by moving
    // 10dp up, whatever its size.
    val enterOffsetY: (Int) -> Int = { with(density) { -40.dp.roundToPx() } }
    val exitOffsetY: (Int) -> Int = { with(density) { -10.dp.roundToPx() } }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            MarkdownText(
                abstract, Modifier.widthIn(max = textWidth),
                titleTextStyle,
                headlineTextStyle,
                headlineDefaultTextStyle,
                linkStyleColor,
                bodyTextStyle
            )
            // Negated because DetailIconButton treats true as "offer to expand".
            DetailIconButton(
                !detailTextVisible,
                onClick = toggleDetails,
                expandButtonColor
            )
        }
        // The label follows the current state: hidden details show "more detail", visible details
        // show "less detail".
        DetailTextButton(
            text = if (detailTextVisible) R.string.label_consents_less_detail else R.string.label_consents_more_detail,
            onClick = toggleDetails,
            interactionSource = interactionSource,
            expandButtonColor
        )
        // On enter the slide, the top-anchored expansion and a fade starting at 30% opacity run
        // together; on exit it fades fully while moving up.
        AnimatedVisibility(
            visible = detailTextVisible,
            enter = slideInVertically(initialOffsetY = enterOffsetY)
                    + expandVertically(expandFrom = Alignment.Top)
                    + fadeIn(initialAlpha = .3f),
            exit = fadeOut() + slideOutVertically(targetOffsetY = exitOffsetY),
        ) {
            // Only the full content gets bulletPointColor; the abstract above is rendered without
            // it.
            MarkdownText(
                content, Modifier.widthIn(max = textWidth),
                titleTextStyle,
                headlineTextStyle,
                headlineDefaultTextStyle,
                linkStyleColor,
                bodyTextStyle,
                bulletPointColor)
        }
    }

}

@Composable
fun MarkdownConsentList(
    abstract: String,
    content: String,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // Called with only the text, so MarkdownText's own defaults apply and, unlike the
        // expandable list, the width is not capped.
        MarkdownText(abstract)
        MarkdownText(content)
    }
}
