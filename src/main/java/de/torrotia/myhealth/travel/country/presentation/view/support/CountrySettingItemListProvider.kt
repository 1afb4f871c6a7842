/*
 * Builds the flat row list for the country settings screen: when favorites exist, a favorites
 * header, the favorite countries and a second header come first, then every country of the view
 * model that is not a favorite.
 */
package de.torrotia.myhealth.travel.country.presentation.view.support

import android.content.Context
import de.torrotia.country.R
import de.torrotia.myhealth.travel.country.presentation.view.holder.CountrySectionItem
import de.torrotia.myhealth.travel.country.presentation.viewmodel.CountryFavoriteViewModel
import de.torrotia.myhealth.travel.country.presentation.viewmodel.CountryViewModel

class CountrySettingItemListProvider() {

    fun getItems(
        context: Context,
        viewModel: CountryViewModel,
        favoriteViewModel: CountryFavoriteViewModel
    ): List<Any> {
        // Used only to test for emptiness; the favorite rows come from a second retrieveFavorites
        // call below, so both calls block the caller.
        val savedFavorites = favoriteViewModel.retrieveFavorites().toMutableList()

        val otherCountries = viewModel.countriesEntity
            .filter { !favoriteViewModel.isFavorite(it.netdoctorId) }

        return mutableListOf<Any>().apply {
            if (savedFavorites.isNotEmpty()) {
                add(CountrySectionItem(context.getString(R.string.country_section_favorite_label)))
                addAll(favoriteViewModel.retrieveFavorites())
                add(CountrySectionItem(context.getString(R.string.country_section_no_favorite_label)))
            }
            addAll(otherCountries)
        }
    }
}
