/*
 * Loads the remote app configuration and then initialises modules on the IO dispatcher, and
 * reports the outcome on the main thread. First a configuration command is built and executed. The
 * load aborts when the global outage feature has status OTHER. On success the configuration goes
 * to foundation, and ModuleInitialisationExecutor runs with a bundled preparation asset. An
 * exception at any stage comes back as a failed Result rather than being thrown.
 */
package de.torrotia.mobile.presentation.viewmodel

import android.app.Application
import android.os.Build
import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.torrotia.appconfiguration.common.AppConfigurationContext
import de.torrotia.appconfiguration.common.AppConfigurationRequestParameters
import de.torrotia.appconfiguration.common.FeatureStatus
import de.torrotia.appconfiguration.presentation.command.AppConfigurationInitializationCommand
import de.torrotia.appconfiguration.presentation.error.IdentifierNotFoundException
import de.torrotia.appconfiguration.presentation.listener.IdentifierNotFoundListener
import de.torrotia.appconfiguration.presentation.model.AppConfiguration
import de.torrotia.digscore.DigsCore
import de.torrotia.foundation.HukFoundation
import de.torrotia.mobile.presentation.error.GlobalOutageException
import de.torrotia.mobile.presentation.executor.ModuleInitialisationExecutor
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.foundation.presentation.model.FeatureIdentifier
import de.torrotia.myhealth.tracking.presentation.trackError
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InitializationViewModel : ViewModel() {

    /**
     * This field must be injected before initialiseAppConfigurationAndModules runs. Reading it
     * earlier throws UninitializedPropertyAccessException, and the same applies to foundation.
     */
    @Inject
    internal lateinit var digsCore: DigsCore

    @Inject
    internal lateinit var foundation: HukFoundation

    /**
     * The method can be called from any thread because all the work is launched. The job is tied
     * to viewModelScope, so clearing the ViewModel cancels it and onComplete is then never called.
     */
    @AnyThread
    internal fun initialiseAppConfigurationAndModules(
        application: Application,
        @MainThread onComplete: (Result<AppConfiguration>) -> Unit,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching {
                val command = AppConfigurationInitializationCommand(
                    okHttpClient = foundation.okHttpClient,
                    requestParameters = AppConfigurationRequestParameters(
                        url = (System.getProperty("stub.server.url") ?: "https://config.example") + "/endpoints",
                        context = AppConfigurationContext.MY_HEALTH,
                        applicationVersion = "14.3.0",
                        apiLevel = Build.VERSION.SDK_INT,
                    ),
                    listener = object : IdentifierNotFoundListener {
                        // A missing identifier is only tracked. It does not fail the load.
                        override fun onIdentifierNotFound(exception: IdentifierNotFoundException) {
                            trackError(exception)
                        }
                    },
                )
                // Any exception from the request is captured by runCatching and becomes the
                // failure.
                val appConfiguration = command.execute()
                val globalOutageFeature = appConfiguration.getFeatureOrNull(FeatureIdentifier.GlobalOutage)
                // Only status OTHER stops startup. An absent feature or any other status lets
                // startup continue. The description travels in the exception to whoever handles
                // the failure.
                if (globalOutageFeature != null && globalOutageFeature.status == FeatureStatus.OTHER) {
                    throw GlobalOutageException(globalOutageFeature.description)
                }
                appConfiguration
            }
            // This block runs only after a successful load. A first-stage failure passes through
            // unchanged and skips module setup.
            val outcome = result.mapCatching { configuration ->
                foundation.onAppConfigurationLoaded(configuration)

                // The application must implement ApplicationDelegate. This cast and the module
                // setup run inside mapCatching, so their exceptions reach onComplete as a failure.
                val applicationInformation = (application as ApplicationDelegate).applicationInformation
                val executor = ModuleInitialisationExecutor(
                    ModuleInitialisationExecutor.Configuration(
                        application = application,
                        appConfiguration = foundation.appConfiguration,
                        applicationInformation = applicationInformation,
                        digsCore = digsCore,
                        preparationData = application.resources.assets.open("preparation/preparation.json"),
                    ),
                )
                executor.execute()
                // The success value is the fetched configuration itself.
                configuration
            }
            // The switch to the main dispatcher honours the callback's @MainThread contract.
            withContext(Dispatchers.Main) {
                onComplete(outcome)
            }
        }
    }
}
