/*
 * Builds or reuses the shared dependency component, fetches the configuration with caching
 * bypassed, and publishes the resulting wrapper in AppConfigurationHolder. Once
 * ConfigurationCenter holds a component, a later command's okHttpClient and requestParameters are
 * not used to build another one.
 */
package de.torrotia.appconfiguration.presentation.command

import androidx.annotation.WorkerThread
import de.torrotia.appconfiguration.common.AppConfigurationRequestParameters
import de.torrotia.appconfiguration.common.ConfigurationCenter
import de.torrotia.appconfiguration.common.di.DaggerEndpointComponent
import de.torrotia.appconfiguration.data.repository.AppConfigurationRepository
import de.torrotia.appconfiguration.presentation.AppConfigurationHolder
import de.torrotia.appconfiguration.presentation.error.AppConfigurationInitializationException
import de.torrotia.appconfiguration.presentation.listener.IdentifierNotFoundListener
import de.torrotia.appconfiguration.presentation.model.AppConfiguration
import de.torrotia.appconfiguration.presentation.model.AppConfigurationImpl
import de.torrotia.appconfiguration.presentation.model.AppConfigurationWrapper
import javax.inject.Inject
import okhttp3.OkHttpClient

class AppConfigurationInitializationCommand constructor(
    private val okHttpClient: OkHttpClient,
    private val requestParameters: AppConfigurationRequestParameters,
    private val listener: IdentifierNotFoundListener? = null
) {

    @Inject
    internal lateinit var repository: AppConfigurationRepository

    init {
        // Injects repository right away if a component already exists; otherwise execute injects
        // it after building one.
        ConfigurationCenter.component?.inject(this)
    }

    @WorkerThread
    @Throws(AppConfigurationInitializationException::class)
    suspend fun execute(): AppConfiguration {
        return try {
            // Only when no component exists is a new one built, injected into this command and
            // stored; the expression's value is discarded.
            ConfigurationCenter.component ?:
            DaggerEndpointComponent.builder()
                .okHttpClient(okHttpClient)
                .config(requestParameters)
                .build().also {
                    it.inject(this)
                    ConfigurationCenter.component = it
                }
            // Passing true makes the provider send "no-cache".
            val result = repository.retrieve(true)
            val wrapper = AppConfigurationWrapper(AppConfigurationImpl(result, listener))
            // Stored before returning so that AppConfigurationRefreshCommand can find it.
            AppConfigurationHolder.wrapper = wrapper
            return wrapper
        } catch (e: Throwable) {
            // Every Throwable, including retrieval errors, is wrapped, so callers only see
            // AppConfigurationInitializationException.
            throw AppConfigurationInitializationException(e)
        }
    }

}
