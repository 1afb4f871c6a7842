/*
 * Marker interface with no members that bounds SearchableListHelper's element type.
 */
package de.torrotia.foundation.utils

interface SearchableItem
