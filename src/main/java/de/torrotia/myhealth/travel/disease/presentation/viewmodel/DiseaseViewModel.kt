/*
 * Loads or filters disease records through two injected use cases on the IO dispatcher and
 * publishes each outcome into one shared LiveData stream. A success is mapped to DiseaseEntity
 * items, and a failure is passed on unchanged. Both use case fields must be injected before either
 * method is called.
 */
package de.torrotia.myhealth.travel.disease.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import de.torrotia.myhealth.travel.disease.domain.usecase.DiseaseRetrieveUseCase
import de.torrotia.myhealth.travel.disease.domain.usecase.FilterDiseaseUseCase
import de.torrotia.myhealth.travel.disease.presentation.model.DiseaseEntity

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DiseaseViewModel : ViewModel() {

    /**
     * This field is set by injection, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var useCase: DiseaseRetrieveUseCase

    @Inject
    lateinit var filterUseCase: FilterDiseaseUseCase

    private val _diseaseStream: MutableLiveData<Result<List<DiseaseEntity>>> by lazy {
        MutableLiveData<Result<List<DiseaseEntity>>>()
    }
    val diseaseStream: LiveData<Result<List<DiseaseEntity>>> get() = _diseaseStream

    fun loadDiseases(clearCache: Boolean) {
        // The work runs off the main thread, so results go out through postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            useCase.execute(clearCache).also {
                it.onSuccess {
                    _diseaseStream.postValue(Result.success(it.map { DiseaseEntity(it) }))
                }
                it.onFailure {
                    _diseaseStream.postValue(Result.failure(it))
                }
            }
        }
    }

    fun filterDiseases(query: String?) {
        // A null or empty query reloads the full list with clearCache set to false instead of
        // filtering.
        if (query.isNullOrEmpty()) {
            loadDiseases(false)
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                filterUseCase.execute(query).also {
                    it.onSuccess {
                        _diseaseStream.postValue(Result.success(it.map { DiseaseEntity(it) }))
                    }
                    it.onFailure {
                        _diseaseStream.postValue(Result.failure(it))
                    }
                }
            }
        }
    }
}
