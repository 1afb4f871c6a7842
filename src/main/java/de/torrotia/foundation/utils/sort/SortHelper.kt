package de.torrotia.foundation.utils.sort

import de.torrotia.foundation.utils.TermSearchItem
import de.torrotia.myhealth.tracking.presentation.trackError
import java.text.Collator
import java.text.ParseException
import java.text.RuleBasedCollator

class SortHelper {
    companion object {
        /**
         * Sort the given list of TermSearchItems alphabetically in place and return it
         * @param [list] list with TermSearchItems for sorting
         * @return the same list, sorted
         * */
        fun <T: TermSearchItem> sortAlphabetical(list: MutableList<T>): List<T> {
            try {
                // definiere einen Collator für deutsches Alphabet (inkl. Umlaute)
                val rule = "& a,A < ä,Ä< b,B < c,C< d,D < e,E < f,F < g,G < h,H < i,I < j,J < k,K < l,L < m,M < n,N< o,O < ö,Ö< p,P < q,Q < r,R< s,S < ß< t,T< u,U < ü,Ü< v,V < w,W < x,X < y,Y < z,Z"
                val collator = RuleBasedCollator(rule)
                // PRIMARY strength ignores the case differences declared by the comma pairs, so
                // "apfel" and "Apfel" compare equal.
                collator.strength = Collator.PRIMARY

                // führe Sortierung durch

                list.sortWith { o1: T, o2: T -> collator.compare(o1.searchableTerm, o2.searchableTerm) }
            }catch (e: ParseException){
                // If the rule fails to parse, the list is returned in its incoming order.
                trackError(e)
            }
            return list
        }

        /**
         * Sort given list by position of the searched constraint in the searchable term and return sorted list.
         * Items that are no TermSearchItems are dropped.
         * */
        fun <T> sortSearchableTerm(constraint: String?, list: List<T>): List<T> {
            // Only on this path are items that are not TermSearchItems kept.
            if (constraint.isNullOrEmpty()) {
                return list
            }
            val filteredList = list.filterIsInstance<TermSearchItem>()
            return filteredList.sortedWith { item1, item2 ->
                val index1 = item1.searchableTerm.indexOf(constraint, 0, true)
                val index2 = item2.searchableTerm.indexOf(constraint, 0, true)

                // When neither term starts with the constraint, the terms compare by
                // case-sensitive String.compareTo. Otherwise the term starting with the constraint
                // sorts first.
                when {
                    index1 != 0 && index2 != 0 -> item1.searchableTerm.compareTo(item2.searchableTerm)
                    index1 != index2 -> if (index1 == 0) -1 else 1
                    else -> 0
                }
            } as List<T>
        }
    }
}
