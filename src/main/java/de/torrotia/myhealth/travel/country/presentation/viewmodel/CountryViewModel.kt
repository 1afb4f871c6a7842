/*
 * Holds the country list for a screen and turns one selected country into a flat list of display
 * items. loadCountries fetches through the retrieve use case off the main thread and posts success
 * or failure into the shared companion stream. filterCountries posts filtered results into the
 * same stream, or does a full reload when the query is empty. Both loads also replace
 * countriesEntity. The injected use cases must be set before any load runs, or the lateinit access
 * throws.
 */
package de.torrotia.myhealth.travel.country.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.travel.country.domain.usecase.CountryFavoriteUseCase
import de.torrotia.myhealth.travel.country.domain.usecase.CountryRetrieveUseCase
import de.torrotia.myhealth.travel.country.domain.usecase.FilterCountryUseCase
import de.torrotia.myhealth.travel.country.presentation.model.CountryContentWithDisclaimerEntity
import de.torrotia.myhealth.travel.country.presentation.model.CountryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

class CountryViewModel : ViewModel() {

    companion object {
        /**
         * Lives in the companion, so every instance shares it and any instance's load replaces
         * what all observers see.
         */
        var countries: MutableLiveData<Result<List<Any>>> = MutableLiveData()
    }

    @Inject
    lateinit var useCase: CountryRetrieveUseCase

    @Inject
    lateinit var filterUseCase: FilterCountryUseCase

    @Inject
    lateinit var favoriteUseCase :CountryFavoriteUseCase

    var countriesEntity: MutableList<CountryEntity> = mutableListOf()

    private val countryItemsDispatcher = MutableLiveData<List<Any>>()


    private fun loadCountry(countryEntity: CountryEntity){
        val items = mutableListOf<Any>()
        // Requires a non-null loadDetailFlag and disclaimer; otherwise the !! throws.
        items.add(countryEntity.loadDetailFlag!!)
        items.add(countryEntity.importantInformation)
        items.add(countryEntity.healthInformation)
        // Each netDoctorInformation entry is paired with the country disclaimer, so two entries
        // give seven items: flag, important, health, two wrapped entries, ministry, embassy.
        for (info in countryEntity.healthInformation.netDoctorInformation){
            items.add(CountryContentWithDisclaimerEntity(info, countryEntity.disclaimer!!))
        }
        items.add(countryEntity.ministryOfForeignAffairs)
        items.add(countryEntity.embassy)
        // Sets value directly rather than posting, so callers must be on the main thread.
        countryItemsDispatcher.value = items
    }

    fun filterCountries(query: String?) {
        // A null or empty query reloads the full list without clearing the cache.
        if (query.isNullOrEmpty()) {
            loadCountries(false)
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                countries.postValue(
                    runCatching {
                        filterUseCase.execute(query).map {
                            CountryEntity(it)
                        }.also {
                            this@CountryViewModel.countriesEntity = it.toMutableList()
                        }
                    })
            }
        }
    }

    fun getCountryItemsDispatcher(countryEntity: CountryEntity): LiveData<List<Any>> {
        loadCountry(countryEntity)
        return countryItemsDispatcher
    }

    fun getCountryStream(): LiveData<Result<List<Any>>> {
        return countries
    }

    fun loadCountries(clearCache: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val countryResult = useCase.executeCatching(clearCache).trackError()
            withContext(Dispatchers.Main) {
                if (countryResult.isSuccess) {
                    // getOrThrow cannot throw here because isSuccess was checked.
                    countryResult.getOrThrow().let { list ->
                        countries.postValue(
                            Result.success(list.map {
                                CountryEntity(
                                    it
                                )
                            }))
                        // Maps the list a second time, so countriesEntity holds different
                        // instances than the posted ones.
                        countriesEntity = list.map { CountryEntity(it) }.toMutableList()
                    }
                }
                countryResult.exceptionOrNull()?.let {
                    countries.postValue(Result.failure(it))
                }
            }
        }
    }
}
