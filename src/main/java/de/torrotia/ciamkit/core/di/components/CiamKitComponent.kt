/*
 * Builds the library's single Dagger object graph from one caller-supplied Configuration, which
 * every module turns into a context, preferences, key stores, an HTTP stack and repositories. A
 * caller creates it through the Builder, then hands the commands and UI objects, which are created
 * elsewhere, to the inject overloads so that their @Inject members are filled from the graph.
 * Bindings marked @Singleton are created once per component instance, so building a second
 * component gives a second client, Retrofit and repository set.
 */
package de.torrotia.ciamkit.core.di.components

import dagger.BindsInstance
import dagger.Component
import de.torrotia.ciamkit.core.di.modules.BiometricModule
import de.torrotia.ciamkit.core.di.modules.CiamKitModule
import de.torrotia.ciamkit.core.di.modules.NetworkModule
import de.torrotia.ciamkit.core.di.modules.ProviderModule
import de.torrotia.ciamkit.core.di.modules.RepositoryModule
import de.torrotia.ciamkit.domain.models.Configuration
import de.torrotia.ciamkit.presentation.commands.AccessTokenCommand
import de.torrotia.ciamkit.presentation.commands.AuthorizeCommand
import de.torrotia.ciamkit.presentation.commands.BiometricAuthenticationCommand
import de.torrotia.ciamkit.presentation.commands.BiometricLinkCommand
import de.torrotia.ciamkit.presentation.commands.ClientUuidCommand
import de.torrotia.ciamkit.presentation.commands.ConfigurationCommand
import de.torrotia.ciamkit.presentation.commands.IdTokenCommand
import de.torrotia.ciamkit.presentation.commands.InvalidationCommand
import de.torrotia.ciamkit.presentation.commands.LinkCommand
import de.torrotia.ciamkit.presentation.commands.LogoutCommand
import de.torrotia.ciamkit.presentation.commands.ReauthenticateCommand
import de.torrotia.ciamkit.presentation.commands.ScopesCommand
import de.torrotia.ciamkit.presentation.commands.SingleSignOnCommand
import de.torrotia.ciamkit.presentation.commands.StateCommand
import de.torrotia.ciamkit.presentation.commands.TokenDecoderCommand
import de.torrotia.ciamkit.presentation.ui.UserAuthenticationActivity
import de.torrotia.ciamkit.presentation.ui.UserAuthenticationViewModel
import de.torrotia.ciamkit.presentation.ui.activitycontracts.LoginContract
import de.torrotia.ciamkit.presentation.ui.activitycontracts.ReauthenticateContract
import javax.inject.Singleton

@Component(
    modules = [CiamKitModule::class,
        BiometricModule::class,
        ProviderModule::class,
        NetworkModule::class,
        RepositoryModule::class]
)
@Singleton
interface CiamKitComponent {
    @Component.Builder
    interface Builder {
        /**
         * build() fails with Dagger's IllegalStateException if configuration() was not called
         * first, since the Configuration has no other source.
         */
        fun build(): CiamKitComponent

        /**
         * Every module reads this same instance: the application context, base URL, certificate
         * pins, timeouts and clientId-based key aliases all come from it.
         */
        @BindsInstance
        fun configuration(configuration: Configuration): Builder
    }

    fun inject(command: AccessTokenCommand)
    fun inject(command: AuthorizeCommand)
    fun inject(command: BiometricAuthenticationCommand)
    fun inject(command: BiometricLinkCommand)
    fun inject(command: ClientUuidCommand)
    fun inject(command: ConfigurationCommand)
    fun inject(command: IdTokenCommand)
    fun inject(command: InvalidationCommand)
    fun inject(command: LinkCommand)
    fun inject(command: LogoutCommand)
    fun inject(command: ReauthenticateCommand)
    fun inject(command: ScopesCommand)
    fun inject(command: SingleSignOnCommand)
    fun inject(command: StateCommand)
    fun inject(command: TokenDecoderCommand)

    /**
     * UI classes are injected the same way and, like the commands, are created outside the graph.
     */
    fun inject(activity: UserAuthenticationActivity)
    fun inject(viewModel: UserAuthenticationViewModel)
    fun inject(launcher: LoginContract)
    fun inject(launcher: ReauthenticateContract)
}
