/*
 * Dagger component that assembles the authentication kit's object graph from AuthKitModule and the
 * bindings that FoundationComponent exposes. The inject overloads fill the injected members of six
 * command classes, chosen by the argument's static type. Its builder needs the Application,
 * ApplicationDelegate and FoundationComponent set before build().
 */
package de.torrotia.myhealth.authkit.common.di

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import de.torrotia.myhealth.authkit.presentation.command.AuthenticationConfigurationCommand
import de.torrotia.myhealth.authkit.presentation.command.AuthenticationRegistrationCommand
import de.torrotia.myhealth.authkit.presentation.command.BaseLogoutCommand
import de.torrotia.myhealth.authkit.presentation.command.CiamUrlCreateCommand
import de.torrotia.myhealth.authkit.presentation.command.ReAuthenticateCommand
import de.torrotia.myhealth.authkit.presentation.command.ServicePermissionCommand
import de.torrotia.myhealth.foundation.common.di.FoundationComponent
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate

/**
 * Providers marked AuthKitScope, such as the ServicePermissionRepository binding, yield one shared
 * instance per built component.
 */
@AuthKitScope
@Component(dependencies = [FoundationComponent::class], modules = [AuthKitModule::class])
interface AuthKitComponent {

    fun inject(command: ServicePermissionCommand)
    fun inject(command: CiamUrlCreateCommand)

    fun inject(command: AuthenticationConfigurationCommand)
    fun inject(command: AuthenticationRegistrationCommand)

    fun inject(command: ReAuthenticateCommand)

    fun inject(command: BaseLogoutCommand)

    @Component.Builder
    interface Builder {

        fun build(): AuthKitComponent

        @BindsInstance
        fun application(application: Application): Builder

        @BindsInstance
        fun applicationDelegate(delegate: ApplicationDelegate): Builder

        // Unlike the two calls above, this is not a BindsInstance call: it hands over the parent
        // component whose exposed bindings this graph may use.
        fun foundationComponent(foundationComponent: FoundationComponent): Builder
    }
}
