/*
 * Loads the service guide's categories through the injected use case and publishes each outcome on
 * a LiveData stream as a Result. Each loadCategories call hands a new Observer to the use case. On
 * success, the domain model is mapped to presentation entities, keeping the missing-information
 * flag and each category's identifier and name. On error, the throwable is wrapped as a failure.
 */
package de.torrotia.myhealth.serviceguide.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import de.torrotia.myhealth.serviceguide.domain.model.ServiceGuide
import de.torrotia.myhealth.serviceguide.domain.usecase.ServiceGuideCategoryUseCase
import de.torrotia.myhealth.serviceguide.presentation.model.ServiceGuideCategoryEntity
import de.torrotia.myhealth.serviceguide.presentation.model.ServiceGuideEntity

import io.reactivex.observers.DisposableSingleObserver

import javax.inject.Inject

class CategoryViewModel: ViewModel() {
  /**
   * Must be injected before loadCategories is called, or the lateinit access throws.
   */
  @Inject lateinit var useCase: ServiceGuideCategoryUseCase

  private val mutableCategoryStream by lazy { MutableLiveData<Result<ServiceGuideEntity>>() }
  val categoryStream: LiveData<Result<ServiceGuideEntity>> get() = mutableCategoryStream

  fun loadCategories(cleanCache: Boolean) {
    useCase.execute(Observer(), cleanCache)
  }

  inner class Observer: DisposableSingleObserver<ServiceGuide>() {
    override fun onError(e: Throwable) {
      mutableCategoryStream.value = Result.failure(e)
    }

    override fun onSuccess(t: ServiceGuide) {
      mutableCategoryStream.value = Result.success(
        ServiceGuideEntity(
          isMissingInformation = t.isMissingInformation,
          categories = t.categories.map {
            ServiceGuideCategoryEntity(identifier = it.identifier, name = it.name)
          }
        )
      )
    }
  }
}
