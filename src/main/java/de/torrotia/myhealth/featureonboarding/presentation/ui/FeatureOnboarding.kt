/*
 * Renders a full-screen onboarding page from a FeatureOnboardingScreen model. The page has a top
 * bar whose close action calls onCancel, a scrollable block, and a submit button pinned below that
 * block which calls onSubmit. The scrollable block holds an optional icon, the title, an optional
 * description, an optional items headline and the item list. Each list entry is drawn by the
 * private FeatureOnboardingItem composable. It receives one flag computed for the whole list so
 * that the text of every row starts at the same offset.
 */
package de.torrotia.myhealth.featureonboarding.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.torrotia.myhealth.featureonboarding.R
import de.torrotia.myhealth.featureonboarding.data.model.FeatureOnboardingItem
import de.torrotia.myhealth.featureonboarding.data.model.FeatureOnboardingScreen
import de.torrotia.myhealth.uikit.data.model.IconInformation
import de.torrotia.myhealth.uikit.presentation.compose.components.UniversalIcon
import de.torrotia.myhealth.uikit.presentation.compose.topbar.TopAppBar
import de.torrotia.uicomposables.buttons.FilledButton
import de.torrotia.uicomposables.buttons.Type
import de.torrotia.uicomposables.text.Body2
import de.torrotia.uicomposables.text.Headline3
import de.torrotia.uicomposables.text.Subhead1
import de.torrotia.uicomposables.text.Subhead2
import de.torrotia.uicomposables.theme.corporateColorScheme

/**
 * Draws one list row with an optional icon slot on the left and the item's optional headline and
 * description stacked on the right.
 */
@Composable
private fun FeatureOnboardingItem(
    item: FeatureOnboardingItem,
    fillIconSpace: Boolean
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // If any item in the list has an icon, rows without one still call UniversalIcon with a
        // null icon and the same 40dp size and 8dp end padding. Their text then lines up with rows
        // that do show an icon.
        if (fillIconSpace || item.icon != null) {
            // When the headline is null, the content description falls back to a generic icon
            // label from resources.
            UniversalIcon(
                modifier = Modifier.padding(end = 8.dp).size(40.dp),
                icon = item.icon,
                contentDescription = item.headline ?: stringResource(R.string.common_label_icon),
                tintColor = corporateColorScheme.secondary
            )
        }

        // weight(1f) gives the text column the width left after the icon, so long descriptions
        // wrap inside the row instead of overflowing it.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Headline and description are each optional. An item with neither renders only its
            // icon slot, if that slot is shown.
            if (item.headline != null) {
                Subhead2(item.headline, color = corporateColorScheme.onBackground)
            }

            if (item.description != null) {
                Body2(item.description, color = corporateColorScheme.neutral)
            }
        }
    }
}

@Composable
fun FeatureOnboardingScreen(
    model: FeatureOnboardingScreen,
    onCancel: () -> Unit,
    onSubmit: () -> Unit
) {
    Scaffold(
        topBar = {
            TopAppBar(onClose = onCancel)
        }
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Width is capped at 480dp and the enclosing Box centers the column on wide screens.
            // The Scaffold's paddingValues keep the content clear of the top bar.
            Column(
                Modifier
                    .sizeIn(maxWidth = 480.dp)
                    .padding(paddingValues)
                    .padding(horizontal = 16.dp)
                    .wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // weight(1f) gives this scrolling column the height left after the button. Long
                // content then scrolls while the button stays visible at the bottom.
                Column(
                    modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Keeps a 24dp gap above the first element, whether that is the icon or the
                    // title.
                    Spacer(modifier = Modifier.size(24.dp))

                    // Icon
                    if (model.icon != null) {
                        UniversalIcon(
                            modifier = Modifier.padding(bottom = 24.dp).size(80.dp),
                            icon = model.icon,
                            contentDescription = model.title,
                            tintColor = corporateColorScheme.secondary
                        )
                    }

                    // Title and description
                    Headline3(
                        text = model.title,
                        color = corporateColorScheme.onBackground,
                        modifier = Modifier.padding(bottom = 8.dp),
                        textAlign = TextAlign.Center
                    )

                    if (model.description != null) {
                        Body2(
                            text = model.description,
                            color = corporateColorScheme.onBackground,
                            modifier = Modifier.padding(bottom = 8.dp),
                            textAlign = TextAlign.Center
                        )
                    }

                    // fillMaxWidth lets the subhead sit at the start edge even though the parent
                    // centers its children horizontally.
                    if (model.itemsHeadline != null) {
                        Subhead1(
                            model.itemsHeadline,
                            color = corporateColorScheme.onBackground,
                            modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
                        )
                    }

                    // Items
                    val fillIconSpace = if (model.items.isNotEmpty()) {
                        // True as soon as one item has an icon. any also returns false for an
                        // empty list, so the else branch gives the same result.
                        model.items.any { it.icon != null }
                    } else {
                        false
                    }

                    // With no items, neither the leading spacer nor the list column is emitted.
                    if (model.items.isNotEmpty()) {
                        Spacer(modifier = Modifier.size(16.dp))

                        Column(modifier = Modifier.fillMaxWidth()) {
                            model.items.forEachIndexed { index, item ->
                                FeatureOnboardingItem(item = item, fillIconSpace = fillIconSpace)

                                // Spacers go only between items, so ten items get nine 16dp gaps
                                // and no gap after the last one.
                                if (index != model.items.lastIndex) {
                                    Spacer(modifier = Modifier.size(16.dp))
                                }
                            }
                        }
                    }
                }

                // Placed outside the weighted scroll column, so the button is always laid out
                // below the scrolling content.
                FilledButton(
                    text = model.buttonText,
                    onClick = onSubmit,
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 32.dp),
                    type = Type.SECONDARY
                )
            }
        }
    }
}

/**
 * Preview with every optional field set and ten items, enough for the list to overflow and scroll.
 */
@Composable
@Preview
fun FullFeatureOnboarding() {
    FeatureOnboardingScreen(
        model = FeatureOnboardingScreen(
            "preview",
            1,
            "Onboarding title",
            IconInformation(IconInformation.Type.TEMPLATE),
            "This is the onboarding description",
            "Items headline",
            (0 until 10).map {
                // These arguments are two strings and an IconInformation, so this call resolves to
                // the data model's constructor rather than the private composable of the same
                // name.
                FeatureOnboardingItem(
                    "Headline of the ${it + 1}. item", "This is the text of the ${it + 1}. item! It is very long! So cool!",
                    IconInformation(IconInformation.Type.TEMPLATE)
                )
            },
            "Click me",
            true,
        ),
        onCancel = {},
        onSubmit = {}
    )
}
