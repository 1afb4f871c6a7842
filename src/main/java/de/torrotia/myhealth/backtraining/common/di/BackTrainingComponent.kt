/*
 * Dagger graph for the back-training feature. It is built from the foundation component plus the
 * application and application-information instances, and BackTrainingModule adds its own bindings.
 * Its three inject methods fill the fields of the subscription view model, the main view model and
 * the onboarding reset command. The builder's setters must be called before build().
 */
package de.torrotia.myhealth.backtraining.common.di

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import de.torrotia.myhealth.backtraining.presentation.command.BackTrainingOnboardingResetCommand
import de.torrotia.myhealth.backtraining.presentation.viewmodel.BackTrainingSubscriptionViewModel
import de.torrotia.myhealth.backtraining.presentation.viewmodel.BackTrainingViewModel
import de.torrotia.myhealth.foundation.common.di.FoundationComponent
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity

/**
 * Bindings marked BackTrainingScope are created once per instance of this component.
 */
@BackTrainingScope
@Component(dependencies = [FoundationComponent::class], modules = [BackTrainingModule::class])
abstract interface BackTrainingComponent {

    /**
     * Each overload fills that host's injectable fields from this graph, so hosts need a built
     * component first.
     */
    fun inject(host: BackTrainingSubscriptionViewModel)
    fun inject(host: BackTrainingViewModel)
    fun inject(host: BackTrainingOnboardingResetCommand)

    /**
     * build() needs the foundation component, because this graph declares it as a dependency.
     */
    @Component.Builder
    interface Builder {

        @BindsInstance
        fun application(application: Application): Builder

        @BindsInstance
        fun applicationInformation(applicationInformationEntity: ApplicationInformationEntity): Builder

        // Gives access to what FoundationComponent exposes, such as the HukFoundation the module
        // uses.
        fun foundationComponent(foundationComponent: FoundationComponent): Builder

        fun build(): BackTrainingComponent
    }
}
