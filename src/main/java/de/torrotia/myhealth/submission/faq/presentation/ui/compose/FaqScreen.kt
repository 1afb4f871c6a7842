/*
 * Shows a list of FAQ groups as a scrollable column of rounded cards, or a centered hint when
 * there are no groups. FaqScreen passes each group to FaqSection. FaqSection writes the group's
 * upper-cased label and stacks one ExpandableGroupItem per question, with dividers in between.
 * Each item keeps its own expanded flag in saveable state and flips it when tapped. The flag
 * controls whether the markdown answer is shown and which chevron and accessibility text the row
 * uses.
 */
package de.torrotia.myhealth.submission.faq.presentation.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.torrotia.myhealth.submission.faq.R
import de.torrotia.myhealth.submission.faq.data.model.FaqGroup
import de.torrotia.myhealth.submission.faq.data.model.FaqItem
import de.torrotia.myhealth.uikit.presentation.compose.components.GroupItemDivider
import de.torrotia.myhealth.uikit.presentation.compose.components.MarkdownText
import de.torrotia.uicomposables.text.Body1
import de.torrotia.uicomposables.text.Body2
import de.torrotia.uicomposables.text.Caption
import de.torrotia.uicomposables.theme.corporateColorScheme
import de.torrotia.uicomposables.theme.support.LocalCorporateTypography

@Composable
internal fun FaqScreen(modifier: Modifier, content: List<FaqGroup>) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        // An empty list shows the hint instead of the list. fillMaxSize followed by
        // wrapContentSize centers the text in the whole box, because wrapContentSize aligns to the
        // center by default.
        if (content.isEmpty()) {
            Body2(
                text = stringResource(R.string.submission_faq_no_hints),
                color = corporateColorScheme.neutralVariant,
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentSize()
            )
        } else {
            // Limits the list to 480dp wide. On wider screens, the Box's TopCenter alignment
            // centers the narrower column.
            LazyColumn(modifier = Modifier.sizeIn(maxWidth = 480.dp)) {
                item { }
                // Each group becomes one lazy item. sectionSize must equal item.items.size,
                // because FaqSection uses it to find the last row.
                items(content) { item ->
                    FaqSection(
                        section = item.items,
                        sectionSize = item.items.size,
                        label = item.label
                    )
                }
            }
        }
    }
}

/**
 * Draws a label above a card of question rows. sectionSize only decides divider placement: with 3
 * items, dividers follow indices 0 and 1. An empty section still draws its label and an empty
 * card.
 */
@Composable
private fun FaqSection(section: List<FaqItem>, sectionSize: Int, label: String) {
    SectionLabel(label = label)

    // Padding comes before clip, so the 8dp bottom gap sits outside the rounded card. Clip comes
    // before background, so the surface color fills only the rounded shape.
    Box(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(corporateColorScheme.surface),
        contentAlignment = Alignment.TopStart
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            section.forEachIndexed { i, faqItem ->
                ExpandableGroupItem(title = faqItem.question, text = faqItem.answer)

                // No divider after the last entry
                if (i != sectionSize - 1) {
                    GroupItemDivider()
                }
            }
        }
    }
}

@Composable
private fun SectionLabel(label: String) {
    // Kotlin's uppercase() does not depend on the locale, so labels convert the same way on every
    // device locale.
    val upperLabel = label.uppercase()
    Caption(
        text = upperLabel,
        color = corporateColorScheme.neutral,
        modifier = Modifier.padding(horizontal = 32.dp, vertical = 8.dp)
    )
}

@Composable
private fun ExpandableGroupItem(title: String, text: String) {
    // rememberSaveable keeps the flag across configuration changes and restores it when a lazy
    // item scrolls back into view. The state belongs to the row's position in composition, so
    // reordering the content can move an expanded state to another question.
    var isExpanded by rememberSaveable {
        mutableStateOf(false)
    }

    // clickable comes after padding, so only the area inside the 16dp/12dp margin reacts to taps.
    // With indication null, taps show no ripple. The remembered interaction source is passed
    // together with that null indication.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() },
            ) { isExpanded = !isExpanded },
        contentAlignment = Alignment.TopStart
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1F) gives the title all width the icon doesn't need. Long questions wrap
                // instead of pushing the chevron off the row.
                Title(text = title, modifier = Modifier.weight(1F))
                val iconVector = if (!isExpanded) Icons.Filled.ChevronRight else Icons.Filled.ExpandMore
                // The description follows the state: collapsed rows use the details string, and
                // expanded rows use the few-details string.
                val iconDescription = stringResource(
                    if (!isExpanded) {
                        R.string.submission_faq_content_description_details
                    } else {
                        R.string.submission_faq_content_description_few_details
                    }
                )
                val iconTint = corporateColorScheme.secondary
                Icon(iconVector,iconDescription,tint = iconTint)
            }

            if (isExpanded) {
                // The answer is composed only while expanded and is indented 16dp under the title.
                // Each style is copied from the current typography and recolored to
                // neutralVariant.
                MarkdownText(
                    content = text,
                    modifier = Modifier.padding(start = 16.dp, top = 8.dp),
                    titleTextStyle = LocalCorporateTypography.current.headline3.copy(color = corporateColorScheme.neutralVariant),
                    headlineTextStyle = LocalCorporateTypography.current.headline5.copy(color = corporateColorScheme.neutralVariant),
                    headlineDefaultTextStyle = LocalCorporateTypography.current.body1.copy(color = corporateColorScheme.neutralVariant),
                    corporateColorScheme.neutralVariant,
                    bodyTextStyle = LocalCorporateTypography.current.body2.copy(color = corporateColorScheme.neutralVariant),
                    bulletPointColor = corporateColorScheme.neutralVariant
                )
            }
        }
    }
}

@Composable
private fun Title(text: String, modifier: Modifier) {
    // onSurface is the text color used on the card's surface background.
    Body1(text = text, color = corporateColorScheme.onSurface, modifier = modifier)
}
