/*
 * Decides whether two list items, each a CountryEntity or a CountrySosEntity, are the same row and
 * whether its content is unchanged: rows match by netdoctorId or by name, and content by full
 * equality.
 */
package de.torrotia.myhealth.travel.country.presentation.view.support

import de.torrotia.myhealth.travel.country.presentation.model.CountryEntity
import de.torrotia.myhealth.travel.country.presentation.model.CountrySosEntity

class CountryComparator {
    companion object {
        fun areItemsEqual(oldItem: Any, newItem: Any): Boolean {
            return when {
                // Items of different or other types fall to the else branch and never match.
                oldItem is CountryEntity && newItem is CountryEntity -> oldItem.netdoctorId == newItem.netdoctorId
                oldItem is CountrySosEntity && newItem is CountrySosEntity -> oldItem.name == newItem.name
                else -> false
            }
        }

        fun areContentEqual(oldItem: Any, newItem: Any): Boolean {
            return when {
                oldItem is CountryEntity && newItem is CountryEntity -> oldItem == newItem
                oldItem is CountrySosEntity && newItem is CountrySosEntity -> oldItem == newItem
                else -> false
            }
        }
    }
}
