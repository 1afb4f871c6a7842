/*
 * Builds an interactive catalog screen that previews three button composables under a top bar
 * titled "Button". Six remembered state values hold the current button type, the loading, icon and
 * enabled flags, the text alignment and the icon position. Each control above the samples writes
 * one of these values in its click or switch callback. Compose then recomposes, so the three
 * sample buttons at the bottom render with the new settings. The alignment and icon-position rows
 * also redraw which of their buttons is selected.
 */
package de.torrotia.uicomposables.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.torrotia.uicomposables.text.Body1
import de.torrotia.uicomposables.text.Headline3
import de.torrotia.uicomposables.text.Headline6
import de.torrotia.uicomposables.theme.corporateColorScheme

/**
 * The opt-in covers the whole object, so Material 3 experimental calls inside it, such as
 * TopAppBar, need no per-call annotation.
 */
@OptIn(ExperimentalMaterial3Api::class)
object ComposableSingletonsButtonsKt {
    /**
     * Kept as a composable lambda value so it can be passed straight into a composable slot, as
     * the top bar does with its title.
     */
    internal val buttonCatalogTitle = @Composable {
        Headline3("Button", color = corporateColorScheme.onBackground)
    }

    /**
     * Used as the Scaffold topBar, with buttonCatalogTitle as its title.
     */
    internal val buttonCatalogTopBar = @Composable {
        TopAppBar(
            title = buttonCatalogTitle
        )
    }

    /**
     * The full catalog screen. Its state belongs to this call site and returns to the defaults
     * below whenever the catalog leaves composition and comes back.
     */
    internal val buttonCatalog = @Composable {
        // Defaults are PRIMARY, not loading, no icon, enabled, centered text and LEFT icon
        // position. remember keeps them across recompositions triggered by the controls.
        var selectedType by remember { mutableStateOf(Type.PRIMARY) }
        var isLoading by remember { mutableStateOf(false) }
        var showIcon by remember { mutableStateOf(false) }
        var enabled by remember { mutableStateOf(true) }
        var textAlignment by remember { mutableStateOf(TextAlign.Center) }
        var iconPosition by remember { mutableStateOf(IconAlignment.LEFT) }

        // A fixed white surface sits behind the Scaffold, so the background does not follow the
        // theme.
        Surface(color = Color.White) {
            // innerPadding includes the top bar's height. Applying it to the Column keeps the
            // controls from drawing underneath the bar.
            Scaffold(topBar = buttonCatalogTopBar) { innerPadding ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Headline6(text = "Type", color = corporateColorScheme.onBackground)
                    LazyRow(modifier = Modifier.fillMaxWidth()) {
                        // Adds one 100dp button per Type constant, styled as that type and
                        // labelled with its name, so the row previews every type. A click only
                        // sets selectedType; unlike the rows below, this row does not mark the
                        // current choice.
                        items(Type.values()) { type ->
                            FilledButton(
                                text = type.toString(),
                                type = type,
                                onClick = {
                                    selectedType = type
                                },
                                modifier = Modifier.width(100.dp)
                            )
                        }
                    }
                    // One row holds the three on/off toggles, each a label followed by a Switch
                    // bound to its flag.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Body1(
                            text = "Loading",
                            color = corporateColorScheme.onBackground,
                        )

                        Switch(
                            checked = isLoading,
                            onCheckedChange = { isLoading = it }
                        )
                        // The 16dp start padding separates each label from the preceding switch,
                        // so each label-switch pair reads as one group.
                        Body1(
                            text = "Icon",
                            color = corporateColorScheme.onBackground,
                            modifier = Modifier.padding(start = 16.dp)
                        )
                        Switch(checked = showIcon, onCheckedChange = { showIcon = it })
                        Body1(
                            text = "Enabled",
                            color = corporateColorScheme.onBackground,
                            modifier = Modifier.padding(start = 16.dp)
                        )
                        Switch(checked = enabled, onCheckedChange = { enabled = it })
                    }
                    Headline6(
                        text = "Text Alignment",
                        color = corporateColorScheme.onBackground,
                        modifier = Modifier.padding(4.dp)
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Only these four alignments can be chosen, so textAlignment can never
                        // hold any other value.
                        val textAlignments = listOf(
                            TextAlign.Start,
                            TextAlign.Center,
                            TextAlign.Justify,
                            TextAlign.End
                        )

                        // The current alignment is drawn as SECONDARY and the rest as PRIMARY,
                        // which shows the selection. weight(1f) gives each button an equal share
                        // of the width left after the three 4dp gaps. For example, a 400dp row
                        // leaves 388dp, or 97dp per button.
                        textAlignments.forEach {
                            FilledButton(
                                type = if (textAlignment == it) Type.SECONDARY else Type.PRIMARY,
                                text = it.toString(),
                                onClick = {
                                    textAlignment = it
                                },
                                modifier = Modifier.weight(1f)
                            )
                        }
                    }
                    Headline6(
                        text = "Icon Position",
                        color = corporateColorScheme.black,
                        modifier = Modifier.padding(4.dp)
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Makes one button for each IconAlignment constant, so a new constant gets
                        // its own button here without other changes. The selected constant is
                        // highlighted the same way as in the alignment row.
                        IconAlignment.values().forEach {
                            FilledButton(
                                type = if (iconPosition == it) Type.SECONDARY else Type.PRIMARY,
                                text = it.toString(),
                                onClick = {
                                    iconPosition = it
                                },
                                modifier = Modifier.weight(1f)
                            )
                        }
                    }
                    // An 8dp full-width gap separates the controls from the sample buttons.
                    Spacer(modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp))

                    // All three samples receive the same state values, so only the component
                    // differs between them. Each label embeds the current alignment and icon
                    // position, so a screenshot shows which configuration is on screen. With the
                    // icon switch off, icon is null. Otherwise a platform drawable is used as the
                    // sample icon.
                    OutlineButton(
                        text = "Outline $textAlignment, icon $iconPosition",
                        onClick = { },
                        isLoading = isLoading,
                        icon = if (showIcon) android.R.drawable.ic_dialog_email else null,
                        iconAlignment = iconPosition,
                        textAlign = textAlignment,
                        type = selectedType,
                        enabled = enabled,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(4.dp)
                    )
                    // The same settings are applied to the plain variant, so it can be compared
                    // directly with the outline one above.
                    PlainButton(
                        text = "Plain $textAlignment, icon $iconPosition",
                        onClick = { },
                        isLoading = isLoading,
                        icon = if (showIcon) android.R.drawable.ic_dialog_email else null,
                        iconAlignment = iconPosition,
                        textAlign = textAlignment,
                        type = selectedType,
                        enabled = enabled,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(4.dp)
                    )
                    // The filled variant, which the controls above also use. Here it gets the full
                    // set of settings that those control buttons leave at their defaults.
                    FilledButton(
                        text = "Filled $textAlignment, icon $iconPosition",
                        onClick = { },
                        isLoading = isLoading,
                        icon = if (showIcon) android.R.drawable.ic_dialog_email else null,
                        iconAlignment = iconPosition,
                        textAlign = textAlignment,
                        type = selectedType,
                        enabled = enabled,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(4.dp)
                    )
                }
            }
        }
    }
}
