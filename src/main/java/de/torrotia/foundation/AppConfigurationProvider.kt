/*
 * Holds the app configuration once it has been delivered and blocks reads until then.
 */
package de.torrotia.foundation

import de.torrotia.appconfiguration.presentation.model.AppConfiguration

class AppConfigurationProvider {

    private lateinit var mutableAppConfiguration: AppConfiguration
    /**
     * The lazy value is cached by the first read that succeeds. A read that throws is retried on
     * the next access. Calls to onAppConfigurationLoaded after that first read do not change the
     * value returned here.
     */
    val appConfiguration: AppConfiguration by lazy {
        if (isLoaded()) {
            mutableAppConfiguration
        } else{
            throw IllegalStateException("AppConfiguration not loaded!")
        }
    }

    fun isLoaded() = ::mutableAppConfiguration.isInitialized

    fun onAppConfigurationLoaded(appConfiguration: AppConfiguration) {
        this.mutableAppConfiguration = appConfiguration
    }

}
