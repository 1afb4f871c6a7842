/*
 * Builds a pager page-count lambda that counts the captured list on each call.
 */
package de.torrotia.myhealth.menu.presentation.ui.navigationmenu

import de.torrotia.myhealth.menu.data.model.navigationmenu.AdvertisementElement

internal fun advertisementPagerPageCount(content: List<AdvertisementElement>): () -> Int = {
    content.count()
}
