/*
 * Filters and sorts an in-memory list of searchable items through a chained, stateful builder.
 * init must run first to set the list and mode. filter and sort then each replace the stored list,
 * and getResult returns whatever the last step left. Filtering matches the query as a
 * case-insensitive regex against each TermSearchItem's term and allows German umlaut and sharp s
 * variants.
 */
package de.torrotia.foundation.utils

import de.torrotia.foundation.utils.sort.SortHelper

import java.util.Locale
import java.util.regex.PatternSyntaxException

import javax.inject.Inject

import kotlin.text.RegexOption

class SearchableListHelper<T : SearchableItem> @Inject constructor() {

    private lateinit var searchableList: List<T>
    private lateinit var searchableListType: SearchableListHelperType

    /**
     * Escapes every regex metacharacter so the user's input matches literally, for example "a.b"
     * becomes "a\.b". Backslash is handled first so the escapes added later are not doubled.
     */
    private fun escapeMetaCharacters(query: String): String {
        val metaCharacters = arrayOf("\\", "^", "$", "{", "}", "[", "]", "(", ")", ".", "*", "+", "?", "|", "<", ">", "-", "&", "/")
        var escapedQuery = query

        for (i in metaCharacters.indices) {
            if (escapedQuery.contains(metaCharacters[i])) {
                escapedQuery = escapedQuery.replace(metaCharacters[i], "\\" + metaCharacters[i])
            }
        }
        return escapedQuery
    }

    private fun filterForType(constraint: String, filterItem: T): Boolean = when (searchableListType) {
        SearchableListHelperType.SEARCH_TEXT_CONTENT -> {
            var isResult = false

            val result = escapeMetaCharacters(constraint.lowercase(Locale.getDefault()).trim())
            // For example, the query " Straße " is lowercased and trimmed to "straße", then
            // becomes the pattern "(s|ß)tr(a|ä)ße".
            val pattern = getSearchableListPattern(result)
            val patterRegex = pattern.toRegex(setOf(RegexOption.IGNORE_CASE))

            // In this mode, items that are not a TermSearchItem never match and are dropped.
            if (filterItem is TermSearchItem) {
                filterItem.searchableTerm.run {
                    patterRegex.findAll(this).count() > 0
                }.apply {
                    isResult = this
                }
            }

            isResult
        }
        else -> true
    }

    // Lets plain vowels and "s" also match their German umlaut / sharp s forms
    private fun getSearchableListPattern(constraint: String): String = constraint
            .replace("s", "(s|ß)")
            .replace("a", "(a|ä)")
            .replace("o", "(o|ö)")
            .replace("u", "(u|ü)")

    fun filter(constraint: String?): SearchableListHelper<T> {
        try {
            // A null or empty constraint leaves the list unchanged; otherwise the current list is
            // narrowed, so repeated calls compound.
            if (constraint?.isNotEmpty() == true) {
                searchableList.mapNotNull {
                    if (filterForType(constraint, it)) it else null
                }.run {
                    searchableList = this
                }
            }
        } catch (exception: PatternSyntaxException) {
            searchableList = mutableListOf()
        }

        return this
    }

    fun getResult(): List<T> = searchableList

    fun init(searchableList: List<T>, type: SearchableListHelperType): SearchableListHelper<T> {

        this.searchableList = searchableList
        this.searchableListType = type

        return this
    }

    @Suppress("UNCHECKED_CAST")
    fun sort(constraint: String?): SearchableListHelper<T> {

        when (searchableListType) {
            SearchableListHelperType.SEARCH_TEXT_CONTENT -> SortHelper.sortSearchableTerm(constraint, searchableList)
            // Alphabetical sorting casts the elements to TermSearchItem, so every element must
            // implement it.
            SearchableListHelperType.SORT_ALPHABETICALLY ->
                SortHelper.sortAlphabetical(searchableList.toMutableList() as MutableList<TermSearchItem>) as List<T>
            else -> return this
        }.run {
            searchableList = this
        }

        return this
    }
}
