/*
 * Dagger component that builds the feature's object graph on top of FoundationComponent and
 * injects the initialization command, the result launcher wrapper and the view model. Its builder
 * needs the foundation component, the Application and the ApplicationDelegate before build(). The
 * last two are bound as instances, so providers and injected fields can request them directly.
 */
package de.torrotia.myhealth.featureonboarding.common.di

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import de.torrotia.myhealth.featureonboarding.presentation.command.FeatureOnboardingInitializationCommand
import de.torrotia.myhealth.featureonboarding.presentation.launcher.FeatureOnboardingResultLauncherWrapper
import de.torrotia.myhealth.featureonboarding.presentation.viewmodel.FeatureOnboardingViewModel
import de.torrotia.myhealth.foundation.common.di.FoundationComponent
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate

/**
 * Bindings marked with FeatureOnboardingScope in the module exist once per instance of this
 * component.
 */
@Component(dependencies = [FoundationComponent::class], modules = [FeatureOnboardingModule::class])
@FeatureOnboardingScope
interface FeatureOnboardingComponent {

    fun inject(command: FeatureOnboardingInitializationCommand)

    fun inject(wrapper: FeatureOnboardingResultLauncherWrapper)

    fun inject(viewModel: FeatureOnboardingViewModel)

    @Component.Builder
    interface Builder {

        fun build(): FeatureOnboardingComponent

        fun foundationComponent(foundationComponent: FoundationComponent): Builder

        @BindsInstance
        fun application(application: Application): Builder

        @BindsInstance
        fun applicationDelegate(delegate: ApplicationDelegate): Builder

    }

}
