/*
 * Builds the endpoint dependency graph from a request-parameters object and an OkHttpClient that
 * the caller binds at build time. It then injects the scoped networking services into the
 * initialization and refresh commands. Dagger's build() throws if either bound instance was not
 * set.
 */
package de.torrotia.appconfiguration.common.di

import dagger.BindsInstance
import dagger.Component
import de.torrotia.appconfiguration.common.AppConfigurationRequestParameters
import de.torrotia.appconfiguration.presentation.command.AppConfigurationInitializationCommand
import de.torrotia.appconfiguration.presentation.command.AppConfigurationRefreshCommand
import okhttp3.OkHttpClient

@EndpointScope
@Component(modules = [EndpointModule::class])
interface EndpointComponent {

    fun inject(command: AppConfigurationInitializationCommand)

    fun inject(command: AppConfigurationRefreshCommand)

    @Component.Builder
    interface Builder {

        fun build(): EndpointComponent

        @BindsInstance
        fun config(config: AppConfigurationRequestParameters): Builder

        @BindsInstance
        fun okHttpClient(okHttpClient: OkHttpClient): Builder
    }
}
