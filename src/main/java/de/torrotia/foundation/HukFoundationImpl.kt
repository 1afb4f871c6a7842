/*
 * Concrete foundation that sets up its services in the constructor. In order, it prepares the
 * secure preference store, builds the injection component, and injects the application and then
 * itself. It then passes the component to ConfigurationCenter, opens the Realm database, records
 * the app version and routes RxJava errors to error tracking. After construction, the members only
 * delegate to the injected AppConfigurationProvider or to AuthenticationManager.
 */
package de.torrotia.foundation

import android.app.Application
import android.content.pm.PackageManager

import com.fasterxml.jackson.databind.ObjectMapper

import de.torrotia.appconfiguration.presentation.model.AppConfiguration
import de.torrotia.foundation.common.di.DaggerFoundationComponent
import de.torrotia.foundation.config.HukFoundationConfiguration
import de.torrotia.foundation.domain.configuration.ConfigurationCenter
import de.torrotia.foundation.modules.authentication.AuthenticationHandler
import de.torrotia.foundation.modules.authentication.AuthenticationManager
import de.torrotia.foundation.modules.network.ApiRequestManager
import de.torrotia.foundation.modules.network.profiler.NetworkProfiler
import de.torrotia.foundation.modules.persistence.InternalStorageManager
import de.torrotia.foundation.modules.persistence.realm.HukFoundationRealm
import de.torrotia.foundation.modules.secureprefs.DefaultRecoveryHandler
import de.torrotia.foundation.modules.secureprefs.SecuredPreferenceStore
import de.torrotia.foundation.utils.SearchableItem
import de.torrotia.foundation.utils.SearchableListHelper
import de.torrotia.myhealth.tracking.presentation.trackError

import io.reactivex.plugins.RxJavaPlugins

import javax.inject.Inject

import okhttp3.OkHttpClient

import retrofit2.Retrofit

class HukFoundationImpl(application: Application) : HukFoundation {

    /**
     * Backs appConfiguration, isAppConfigurationLoaded and onAppConfigurationLoaded, and its state
     * decides whether appConfiguration reads succeed.
     */
    @Inject
    internal lateinit var appConfigurationProvider: AppConfigurationProvider

    @Inject
    override lateinit var apiRequestManager: ApiRequestManager
    @Inject
    override lateinit var internalStorageManager: InternalStorageManager
    @Inject
    override lateinit var networkProfiler: NetworkProfiler
    @Inject
    override lateinit var objectMapper: ObjectMapper
    @Inject
    override lateinit var okHttpClient: OkHttpClient
    @Inject
    override lateinit var retrofit: Retrofit
    /**
     * Not injected: it is assigned in init from the shared instance of SecuredPreferenceStore.
     */
    override lateinit var securedPreferencesStore: SecuredPreferenceStore

    init {
        SecuredPreferenceStore.init(application, DefaultRecoveryHandler())
        this.securedPreferencesStore = SecuredPreferenceStore.getSharedInstance()
        val component = DaggerFoundationComponent.builder().application(application).build()
        component.inject(application)
        // Fills the @Inject fields above, which are uninitialised lateinit properties until this
        // line runs.
        component.inject(this)
        // give down the component to the ConfigurationCenter
        ConfigurationCenter.component = component
        // set up the Realm database, recreating it if it cannot be opened
        val realm = HukFoundationRealm()
        // IllegalStateException must be caught before RuntimeException because it is a subclass of
        // it. It triggers one delete-and-recreate, and a failure in that retry is not caught here.
        // Other RuntimeExceptions are only tracked, so Realm stays unopened.
        try {
            realm.createRealm(application)
        } catch (e: IllegalStateException) {
            trackError(e)
            realm.deleteRealm(application)
            realm.createRealm(application)
        } catch (e: RuntimeException) {
            trackError(e)
        }
        try {
            // versionName may be null, in which case orEmpty stores an empty string. On
            // NameNotFoundException, appVersion keeps whatever value it had before.
            HukFoundationConfiguration.appVersion = application.packageManager.getPackageInfo(application.packageName, 0).versionName.orEmpty()
        } catch (e: PackageManager.NameNotFoundException) {
            trackError(e)
        }
        // Sets the global RxJava error handler, replacing any handler set earlier, so
        // undeliverable errors are tracked rather than passed to the thread's uncaught exception
        // handler.
        RxJavaPlugins.setErrorHandler { t -> trackError(t) }
    }

    /**
     * Throws IllegalStateException until onAppConfigurationLoaded has supplied a configuration.
     */
    override val appConfiguration: AppConfiguration
        get() = this.appConfigurationProvider.appConfiguration

    override fun <T : SearchableItem> getSearchAbleListHelper() = SearchableListHelper<T>()

    override fun isAppConfigurationLoaded() = this.appConfigurationProvider.isLoaded()

    override fun onAppConfigurationLoaded(appConfiguration: AppConfiguration) {
        this.appConfigurationProvider.onAppConfigurationLoaded(appConfiguration)
    }

    override fun registerAuthenticationHandler(authenticationHandler: AuthenticationHandler) {
        // Assigned through AuthenticationManager itself rather than an instance, so a later call
        // replaces the earlier handler.
        AuthenticationManager.authenticationHandler = authenticationHandler
    }

}
