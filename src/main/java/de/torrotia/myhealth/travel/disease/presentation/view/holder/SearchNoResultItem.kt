/*
 * Placeholder list item holding the string resource shown for empty results.
 */
package de.torrotia.myhealth.travel.disease.presentation.view.holder

import androidx.annotation.StringRes

data class SearchNoResultItem(@StringRes val title: Int)
