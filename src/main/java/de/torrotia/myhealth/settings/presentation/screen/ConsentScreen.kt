/*
 * Renders a consent's abstract and content as a vertically scrollable, horizontally padded
 * Markdown list. One remembered scroll state is shared by the list's modifier and the effect keyed
 * on the consent.
 */
package de.torrotia.myhealth.settings.presentation.screen

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.torrotia.myhealth.consent.presentation.model.ConsentEntity
import de.torrotia.myhealth.uikit.presentation.compose.components.MarkdownConsentList

@Composable
public fun ConsentScreen(consent: ConsentEntity) {
    val scrollState = rememberScrollState()

    // Jump back to the top whenever a different consent is shown
    LaunchedEffect(consent) {
        scrollState.scrollTo(0)
    }

    // Nothing is drawn unless both content and abstract are non-null; if either is null the screen
    // stays empty.
    consent.content?.let { content ->
        consent.abstract?.let { abstract ->
            MarkdownConsentList(
                abstract = abstract,
                content = content,
                modifier = Modifier.verticalScroll(scrollState).padding(horizontal = 16.dp),
            )
        }
    }
}
