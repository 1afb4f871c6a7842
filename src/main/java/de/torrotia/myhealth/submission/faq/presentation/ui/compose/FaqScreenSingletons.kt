/*
 * Provides one shared composable for FAQ lazy lists that adds a medium-size spacing element as a
 * list item.
 */
package de.torrotia.myhealth.submission.faq.presentation.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import de.torrotia.myhealth.uikit.presentation.compose.components.SpacingMedium

internal val faqScreenItemSpacer: @Composable LazyItemScope.() -> Unit = {
    SpacingMedium()
}
