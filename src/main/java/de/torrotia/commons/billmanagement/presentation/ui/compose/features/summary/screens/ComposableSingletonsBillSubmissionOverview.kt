/*
 * Provides fixed composable lambdas for rows of a lazy list of bill submissions: a headline title
 * with bottom padding, a tile marking a missing document, and a 16 dp vertical spacer. Each one is
 * a LazyItemScope extension stored in a val, so a caller passes it straight in as item content and
 * reuses the same instance every time. Colors come from corporateColorScheme and text from string
 * resources, so the rows follow the theme and the locale.
 */
package de.torrotia.commons.billmanagement.presentation.ui.compose.features.summary.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.torrotia.commons.billmanagement.R
import de.torrotia.uicomposables.text.Headline5
import de.torrotia.uicomposables.theme.corporateColorScheme

/**
 * None of these lambdas take parameters or hold state, so each one draws the same row wherever it
 * is placed.
 */
object `ComposableSingletons$BillSubmissionOverviewKt` {
    /**
     * This composable defines the title to display on this overview
     */
    internal val titleItem: @Composable LazyItemScope.() -> Unit = {
        Headline5(
            text = stringResource(id = R.string.title_bill_bill_submission_overview),
            color = corporateColorScheme.onBackground,
            modifier = Modifier.padding(bottom = 8.dp)
        )
    }
    /**
     * This composable defines the item template for a missing document
     */
    internal val missingDocumentItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .padding(end = 8.dp)
                .size(72.dp, 96.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(corporateColorScheme.surface)
                .border(1.dp, corporateColorScheme.warning, RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            // The image fills the 72 by 96 dp tile, and wrapContentSize then centers the icon at
            // its own size inside it. Because of this, the box's TopStart alignment has no visible
            // effect. The content description gives screen readers the missing-document label.
            Image(
                imageVector = Icons.Default.Block,
                contentDescription = stringResource(id = R.string.label_bill_submission_missing_document_item_description),
                modifier = Modifier
                    .fillMaxSize()
                    .wrapContentSize(),
                colorFilter = ColorFilter.tint(corporateColorScheme.warning)
            )
        }
    }
    /**
     * This composable defines a spacer lazy item
     */
    internal val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(16.dp))
    }
}
