/*
 * Reports the advertisement on the pager's current page, together with that index and the total
 * count.
 */
package de.torrotia.myhealth.menu.presentation.ui.navigationmenu

import androidx.compose.foundation.pager.PagerState
import de.torrotia.myhealth.menu.data.model.navigationmenu.AdvertisementElement

internal suspend fun advertisementPagerShownEffect(
    onAdvertisementShown: (AdvertisementElement, Int, Int) -> Unit,
    content: List<AdvertisementElement>,
    pagerState: PagerState
) {
    // currentPage must be a valid index into content, or the lookup throws.
    onAdvertisementShown(
        content[pagerState.currentPage],
        pagerState.currentPage,
        content.size
    )
}
