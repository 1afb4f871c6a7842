/*
 * Dagger component that builds the onboarding object graph from OnboardingModule plus the bindings
 * exposed by FoundationComponent, then injects them into an OnboardingViewModel. Its builder binds
 * the Application and ApplicationDelegate as instances and takes the FoundationComponent as a
 * dependency before build().
 */
package de.torrotia.myhealth.onboarding.common.di

import android.app.Application

import dagger.BindsInstance
import dagger.Component

import de.torrotia.myhealth.foundation.common.di.FoundationComponent
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.onboarding.presentation.viewmodel.OnboardingViewModel

@Component(dependencies = [FoundationComponent::class], modules = [OnboardingModule::class])
@OnboardingScope
interface OnboardingComponent {

  fun inject(viewModel: OnboardingViewModel)

  @Component.Builder
  interface Builder {

    @BindsInstance
    fun application(application: Application): Builder

    @BindsInstance
    fun applicationDelegate(delegate: ApplicationDelegate): Builder

    // Dagger's generated build() throws if this component dependency was never set.
    fun foundationComponent(foundationComponent: FoundationComponent): Builder

    fun build(): OnboardingComponent
  }
}
