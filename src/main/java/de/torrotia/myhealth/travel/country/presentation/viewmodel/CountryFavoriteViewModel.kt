/*
 * Holds the favorite state of countries for the UI: toggling launches add or remove calls on the
 * injected use case, while lookups run it synchronously with runBlocking. After a toggle it can
 * reload the full country list and publish it, as success or failure, to the shared
 * CountryViewModel.countries LiveData. favoriteUseCase must be injected before any method runs.
 */
package de.torrotia.myhealth.travel.country.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torrotia.myhealth.travel.country.domain.usecase.CountryFavoriteUseCase
import de.torrotia.myhealth.travel.country.presentation.mapper.CountryEntityMapper
import de.torrotia.myhealth.travel.country.presentation.model.CountryEntity
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class CountryFavoriteViewModel : ViewModel() {

    @Inject
    lateinit var favoriteUseCase: CountryFavoriteUseCase

    fun toggleFavoriteStatus(
        countryEntity: CountryEntity,
        reloadFavorites: Boolean = true
    ): Boolean {
        // The returned value is the new favorite state, decided from the state read here before
        // the launched add or remove has finished.
        return if (isFavorite(countryEntity.netdoctorId)) {
            viewModelScope.launch {
                favoriteUseCase.removeFavorite(CountryEntityMapper.countryEntityInCountry(countryEntity))
                if (reloadFavorites) {
                    loadFavorites()
                }
            }
            false
        } else {
            viewModelScope.launch {
                favoriteUseCase.addFavorite(CountryEntityMapper.countryEntityInCountry(countryEntity))
                if (reloadFavorites) {
                    loadFavorites()
                }
            }
            true
        }
    }

    // The returned list is filled before this returns
    fun retrieveFavorites(): List<CountryEntity> {
        val favorites = mutableListOf<CountryEntity>()

        // Blocks the calling thread until the use case answers. Null entries are skipped.
        runBlocking {
            favoriteUseCase.retrieveFavorites().map {
                it?.let {
                    favorites.add(CountryEntityMapper.countryInCountryEntity(it))
                }
            }
        }

        return favorites
    }

    /**
     * Blocks the caller until the use case answers; the Int id is widened to Long for the use
     * case.
     */
    fun isFavorite(id: Int): Boolean = runBlocking {
        favoriteUseCase.isFavorite(id.toLong())
    }

    private fun loadFavorites() {
        viewModelScope.launch(Dispatchers.IO) {

            // Runs on the IO dispatcher, so results go out with postValue rather than setValue.
            val result = favoriteUseCase.execute(Unit)

            if (result.isSuccess) {
                val countries = result.getOrThrow()

                CountryViewModel.countries.postValue(Result.success(countries.map {
                    CountryEntity(it)
                }))
            }

            result.exceptionOrNull()?.let {
                CountryViewModel.countries.postValue(Result.failure(it))
            }
        }
    }
}
