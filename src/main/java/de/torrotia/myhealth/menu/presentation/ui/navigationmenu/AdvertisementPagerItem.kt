/*
 * Renders one advertisement page of a pager as a rounded tile filling its space. It picks the
 * element for the given page and forwards a button click together with that page index and the
 * list size.
 */
package de.torrotia.myhealth.menu.presentation.ui.navigationmenu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import de.torrotia.myhealth.menu.data.model.navigationmenu.AdvertisementElement
import de.torrotia.myhealth.uikit.presentation.extensions.toColor
import de.torrotia.uicomposables.theme.corporateColorScheme

/**
 * The clip shape gives every page 12dp rounded corners.
 */
private val shape = RoundedCornerShape(12.dp)

@Composable
internal fun PagerScope.AdvertisementPagerItem(
    page: Int,
    content: List<AdvertisementElement>,
    onAdvertisementButtonClicked: (AdvertisementElement, Int, Int) -> Unit
) {
    Box(
        modifier = Modifier
            .clip(shape)
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // page must lie in 0 until content.size, or indexing throws.
        val advertisement = content[page]
        // A null backgroundColor falls back to the corporate white.
        AdvertisementTile(
            backgroundImageRef = advertisement.backgroundImageRef,
            backgroundColor = advertisement.backgroundColor?.toColor()
                ?: corporateColorScheme.white,
            title = advertisement.title,
            description = advertisement.description,
            buttonTitle = advertisement.buttonTitle,
            identifier = advertisement.identifier,
            onClick = { onAdvertisementButtonClicked(advertisement, page, content.size) }
        )
    }
}
