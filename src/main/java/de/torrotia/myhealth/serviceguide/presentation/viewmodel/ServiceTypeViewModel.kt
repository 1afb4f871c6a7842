/*
 * Fetches service types either for a category or for a search query and publishes the outcome on
 * one shared LiveData stream. Both paths use the same Observer type, which maps each domain
 * service type to a ServiceTypeEntity or wraps the error as a failure. Observers therefore cannot
 * tell which call produced a value, and the stream holds whichever result arrives last.
 */
package de.torrotia.myhealth.serviceguide.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import de.torrotia.myhealth.serviceguide.domain.model.ServiceGuideServiceType
import de.torrotia.myhealth.serviceguide.domain.usecase.ServiceGuideSearchUseCase
import de.torrotia.myhealth.serviceguide.domain.usecase.ServiceGuideServiceTypeUseCase
import de.torrotia.myhealth.serviceguide.presentation.model.ServiceTypeEntity

import io.reactivex.observers.DisposableSingleObserver

import javax.inject.Inject

class ServiceTypeViewModel: ViewModel() {
  @Inject lateinit var searchUseCase: ServiceGuideSearchUseCase
  @Inject lateinit var useCase: ServiceGuideServiceTypeUseCase

  private val mutableServiceTypeStream by lazy { MutableLiveData<Result<List<ServiceTypeEntity>>>() }
  val serviceTypeStream: LiveData<Result<List<ServiceTypeEntity>>> get() = mutableServiceTypeStream

  fun loadServiceTypes(categoryName: String) {
    useCase.execute(Observer(), params = categoryName)
  }

  fun searchServiceTypes(query: String) {
    searchUseCase.execute(Observer(), params = query)
  }

  inner class Observer: DisposableSingleObserver<List<ServiceGuideServiceType>>() {
    override fun onError(e: Throwable) {
      mutableServiceTypeStream.value = Result.failure(e)
    }

    override fun onSuccess(t: List<ServiceGuideServiceType>) {
      // An empty list yields a successful empty result, not a failure.
      mutableServiceTypeStream.value = Result.success(t.map {
        ServiceTypeEntity(it)
      })
    }
  }
}
