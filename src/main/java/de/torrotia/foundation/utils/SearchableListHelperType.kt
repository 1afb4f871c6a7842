/*
 * Selects how SearchableListHelper filters and sorts its list.
 */
package de.torrotia.foundation.utils

enum class SearchableListHelperType {

    SEARCH_TEXT_CONTENT,
    SORT_ALPHABETICALLY
}
