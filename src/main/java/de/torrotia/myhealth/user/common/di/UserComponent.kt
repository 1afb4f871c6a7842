/*
 * A Dagger component in UserScope that injects the user retrieve and cache commands, using
 * UserModule and the bindings exposed by FoundationComponent. Its Builder needs the Application,
 * bound as an instance, and a FoundationComponent before build() is called. Dagger generates the
 * implementation.
 */
package de.torrotia.myhealth.user.common.di

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import de.torrotia.myhealth.foundation.common.di.FoundationComponent
import de.torrotia.myhealth.user.presentation.command.UserCacheCommand
import de.torrotia.myhealth.user.presentation.command.UserRetrieveCommand

@UserScope
@Component(modules = [UserModule::class], dependencies = [FoundationComponent::class])
interface UserComponent {
    fun inject(command: UserRetrieveCommand)

    fun inject(command: UserCacheCommand)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        fun foundationComponent(foundationComponent: FoundationComponent): Builder

        fun build(): UserComponent
    }
}
