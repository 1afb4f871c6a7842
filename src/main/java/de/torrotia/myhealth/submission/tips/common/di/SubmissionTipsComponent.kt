/*
 * Declares the Dagger graph for the submission tips feature, which depends on FoundationComponent
 * and gets the Application as a bound instance. Callers set both through the builder, call
 * build(), then use it to inject the check command and the tips view model.
 */
package de.torrotia.myhealth.submission.tips.common.di

import android.app.Application

import dagger.BindsInstance
import dagger.Component

import de.torrotia.myhealth.foundation.common.di.FoundationComponent
import de.torrotia.myhealth.submission.tips.presentation.command.SubmissionTipsCheckCommand
import de.torrotia.myhealth.submission.tips.presentation.viewModel.TipsViewModel

/**
 * [Component] to provide all submission tips related DI dependencies
 */
@SubmissionTipsScope
@Component(dependencies = [FoundationComponent::class])
interface SubmissionTipsComponent {

    /**
     * Component factory function interface to create instances of [SubmissionTipsComponent].
     */
    @Component.Builder
    interface Builder {
        /**
         * Dagger's generated build() throws IllegalStateException if foundationComponent or
         * application was not set first.
         */
        fun build(): SubmissionTipsComponent

        fun foundationComponent(foundationComponent: FoundationComponent): Builder

        @BindsInstance
        fun application(application: Application): Builder
    }

    fun inject(command: SubmissionTipsCheckCommand)
    fun inject(viewModel: TipsViewModel)

}
