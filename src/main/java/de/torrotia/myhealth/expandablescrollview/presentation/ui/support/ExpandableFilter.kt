/*
 * Pairs an item with its precomputed lowercase search text.
 */
package de.torrotia.myhealth.expandablescrollview.presentation.ui.support

import de.torrotia.myhealth.expandablescrollview.presentation.model.ExpandableItem

data class ExpandableFilter(val expandableItem: ExpandableItem, val searchData: String)
