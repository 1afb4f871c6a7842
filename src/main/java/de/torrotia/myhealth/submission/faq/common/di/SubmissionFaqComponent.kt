/*
 * Dagger component for the submission FAQ feature, scoped by SubmissionFaqScope. It combines
 * SubmissionFaqModule's bindings with those that FoundationComponent exposes. The Builder must
 * receive the Application, the ApplicationDelegate and the FoundationComponent before build(), or
 * the generated builder fails. inject() then fills the injectable members of
 * SubmissionFaqViewModel.
 */
package de.torrotia.myhealth.submission.faq.common.di

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import de.torrotia.myhealth.foundation.common.di.FoundationComponent
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.submission.faq.presentation.viewModel.SubmissionFaqViewModel

@SubmissionFaqScope
@Component(modules = [SubmissionFaqModule::class], dependencies = [FoundationComponent::class])
interface SubmissionFaqComponent {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        @BindsInstance
        fun applicationDelegate(delegate: ApplicationDelegate): Builder

        fun foundationComponent(foundationComponent: FoundationComponent): Builder

        fun build(): SubmissionFaqComponent
    }

    fun inject(viewModel: SubmissionFaqViewModel)
}
