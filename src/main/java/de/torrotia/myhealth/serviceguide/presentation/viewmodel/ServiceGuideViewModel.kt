/*
 * Adds onboarding-state handling to the inherited initials view model and calls
 * loadInsurantInitials on construction.
 */
package de.torrotia.myhealth.serviceguide.presentation.viewmodel

import android.annotation.SuppressLint

import de.torrotia.myhealth.insurant.presentation.viewmodel.InsurantInitialsViewModel
import de.torrotia.myhealth.serviceguide.domain.usecase.ServiceGuideOnboardingUseCase

import javax.inject.Inject

class ServiceGuideViewModel: InsurantInitialsViewModel() {
  @Inject lateinit var onboardingUseCase: ServiceGuideOnboardingUseCase

  init { loadInsurantInitials() }

  fun isOnboardingCompleted(): Boolean {
    // Blocks the caller until the use case answers. Any error counts as completed, including a
    // null result that trips the non-null assertion.
    return try {
      onboardingUseCase.build(param = ServiceGuideOnboardingUseCase.Action.RETRIEVE).blockingGet()!!
    } catch (error: Throwable) {
      true
    }
  }

  @SuppressLint("CheckResult")
  fun setOnboardingCompleted() {
    try {
      // Blocks until the use case is done, and any failure is dropped without effect.
      onboardingUseCase.build(param = ServiceGuideOnboardingUseCase.Action.COMPLETE).blockingGet()
    } catch (error: Throwable) { }
  }
}
