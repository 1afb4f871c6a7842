/*
 * Loads or filters country SOS items on a background dispatcher and posts each outcome as a Result
 * to one shared LiveData, so whichever call finishes last sets what observers see.
 */
package de.torrotia.myhealth.travel.country.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.torrotia.myhealth.tracking.presentation.trackError
import de.torrotia.myhealth.travel.country.domain.usecase.CountrySosFilterUseCase
import de.torrotia.myhealth.travel.country.domain.usecase.CountrySosRetrieveUseCase
import de.torrotia.myhealth.travel.country.presentation.model.CountrySosEntity

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CountrySosViewModel: ViewModel() {

	/**
	 * Must be injected before any call, because reading an unset lateinit property throws.
	 */
	@Inject lateinit var sosUseCase : CountrySosRetrieveUseCase
	@Inject lateinit var filterSosUseCase : CountrySosFilterUseCase

	private val countrySosStream : MutableLiveData<Result<List<CountrySosEntity>>> by lazy { MutableLiveData() }
	fun getCountrySosStream () : LiveData<Result<List<CountrySosEntity>>> = countrySosStream

	fun loadCountriesSos (clearCache: Boolean) {
		viewModelScope.launch(Dispatchers.Default) {
			// postValue is needed off the main thread, and mapCatching also turns a failed
			// conversion into a failed Result.
			countrySosStream.postValue(
				sosUseCase
					.executeCatching (clearCache)
					.mapCatching { list -> list.map { CountrySosEntity (it) } }
					.trackError()
				)
		}
	}

	fun filterCountriesSos (query: String?) {
		when (query) {
			// A null or empty query restores the full list and keeps the cache.
			null, "" -> {
				this.loadCountriesSos (clearCache = false)
			}
			else -> viewModelScope.launch(Dispatchers.Default) {
				// Filter exceptions become a failed Result rather than crashing the coroutine.
				countrySosStream.postValue( kotlin.runCatching {
					filterSosUseCase
						.execute( query )
						.map { CountrySosEntity(it) }
				})
			}
		}
	}
}
