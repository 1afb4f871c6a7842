/*
 * Re-fetches the configuration through the shared component and swaps the new data into the
 * existing wrapper, so the object returned by initialization reflects the update. A prior
 * successful initialization is required. forceFromNetwork (default false) decides whether the
 * provider sends "no-cache".
 */
package de.torrotia.appconfiguration.presentation.command

import androidx.annotation.WorkerThread
import de.torrotia.appconfiguration.common.ConfigurationCenter
import de.torrotia.appconfiguration.data.repository.AppConfigurationRepository
import de.torrotia.appconfiguration.presentation.AppConfigurationHolder
import de.torrotia.appconfiguration.presentation.error.AppConfigurationNotInitializedException
import de.torrotia.appconfiguration.presentation.error.AppConfigurationRefreshException
import de.torrotia.appconfiguration.presentation.model.AppConfiguration
import de.torrotia.appconfiguration.presentation.model.AppConfigurationImpl
import javax.inject.Inject

class AppConfigurationRefreshCommand constructor(private val forceFromNetwork: Boolean = false){

    @Inject
    internal lateinit var repository: AppConfigurationRepository

    init {
        ConfigurationCenter.component?.inject(this)
    }

    @WorkerThread
    @Throws(AppConfigurationNotInitializedException::class, AppConfigurationRefreshException::class)
    suspend fun execute(): AppConfiguration {
        val wrapper = AppConfigurationHolder.wrapper
        // Both are checked because the component can exist without a wrapper when an
        // initialization built the component but failed during retrieval.
        if(ConfigurationCenter.component == null || wrapper == null ) {
            throw AppConfigurationNotInitializedException()
        }
        // Covers a command created before initialization: its init block found no component, so
        // injection happens here instead.
        if (!::repository.isInitialized) ConfigurationCenter.component?.inject(this)
        return try {
            val result = repository.retrieve(forceFromNetwork)
            // Carries the previous configuration's listener over so it stays attached after the
            // refresh.
            wrapper.appConfiguration = AppConfigurationImpl(result, wrapper.appConfiguration.listener)
            return wrapper
        } catch (e: Throwable){
            // Every Throwable, including retrieval errors, is wrapped in
            // AppConfigurationRefreshException.
            throw AppConfigurationRefreshException(e)
        }
    }

}
