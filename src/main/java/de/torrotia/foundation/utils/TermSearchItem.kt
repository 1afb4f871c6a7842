/*
 * A searchable item that exposes the text SearchableListHelper matches and sorts on.
 */
package de.torrotia.foundation.utils

interface TermSearchItem : SearchableItem {

    val searchableTerm: String
}
