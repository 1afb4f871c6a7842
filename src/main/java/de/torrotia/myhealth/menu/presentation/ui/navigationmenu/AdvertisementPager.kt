/*
 * Lays out the pager and the dot row, and delegates the page count, the shown reporting and each
 * page's content to advertisementPagerPageCount, advertisementPagerShownEffect and
 * AdvertisementPagerItem.
 */
package de.torrotia.myhealth.menu.presentation.ui.navigationmenu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import de.torrotia.myhealth.menu.data.model.navigationmenu.AdvertisementElement
import de.torrotia.uicomposables.theme.corporateColorScheme

/**
 * The advertisement tile: its elements as pages to swipe through, with a dot per page below when
 * there is more than one. Each page shown is reported to onShown (element, page index, page
 * count); a button tap to onButtonClicked with the same values. No elements show nothing.
 */
@Composable
fun AdvertisementPager(
    items: List<AdvertisementElement>,
    onShown: (AdvertisementElement, Int, Int) -> Unit,
    onButtonClicked: (AdvertisementElement, Int, Int) -> Unit,
    modifier: Modifier = Modifier,
    isLargeText: Boolean = false,
    parentIdentifier: String = ""
) {
    // Returning before rememberPagerState means an empty list never creates pager state.
    if (items.isEmpty()) return
    val pagerState = rememberPagerState(pageCount = advertisementPagerPageCount(items))
    // Restarts whenever the current page or the item list changes, cancelling the previous run, so
    // each page settled on triggers one report. For example, swiping from page 0 to page 1
    // relaunches the effect with currentPage 1.
    LaunchedEffect(pagerState.currentPage, items) {
        advertisementPagerShownEffect(onShown, items, pagerState)
    }
    // Tags the whole column with parentIdentifier so UI tests can find the tile.
    Column(modifier = modifier.testTag(parentIdentifier)) {
        // weight(1f) gives the pager all the height the Column has left after the dot row.
        HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
            AdvertisementPagerItem(page, items, onButtonClicked)
        }
        // A single element gets no dot row.
        if (items.size > 1) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally)
            ) {
                // One dot per element, sized 8dp and spaced 6dp. The dot at the current page index
                // is drawn primary and the rest neutralVariant; with 3 items on page 1, the middle
                // dot is primary.
                items.indices.forEach { index ->
                    Box(
                        modifier = Modifier
                            .size(8.dp)
                            .clip(CircleShape)
                            .background(
                                if (index == pagerState.currentPage) corporateColorScheme.primary
                                else corporateColorScheme.neutralVariant
                            )
                    )
                }
            }
        }
    }
}
