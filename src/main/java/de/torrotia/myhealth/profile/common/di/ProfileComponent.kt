/*
 * Dagger component for the profile feature. It builds on the bindings that FoundationComponent
 * exposes, binds the Application and ApplicationDelegate as instances, and field-injects the
 * profile and personal-data view models. All three builder setters must be called before build,
 * because Dagger's generated build throws when one is missing.
 */
package de.torrotia.myhealth.profile.common.di

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import de.torrotia.myhealth.foundation.common.di.FoundationComponent
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.profile.presentation.viewmodel.PersonalDataViewModel
import de.torrotia.myhealth.profile.presentation.viewmodel.ProfileViewModel

@ProfileScope
@Component(dependencies = [FoundationComponent::class])
interface ProfileComponent {
    fun inject(viewModel: ProfileViewModel)
    fun inject(viewModel: PersonalDataViewModel)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder
        @BindsInstance
        fun applicationDelegate(applicationDelegate: ApplicationDelegate): Builder
        fun foundationComponent(foundationComponent: FoundationComponent): Builder
        fun build(): ProfileComponent
    }
}
