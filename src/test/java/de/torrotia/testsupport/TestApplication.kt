package de.torrotia.testsupport

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import de.torrotia.appconfiguration.common.AppConfigurationContext
import de.torrotia.appconfiguration.common.AppConfigurationRequestParameters
import de.torrotia.appconfiguration.presentation.AppConfigurationHolder
import de.torrotia.appconfiguration.presentation.command.AppConfigurationInitializationCommand
import de.torrotia.digscore.DigsCoreRealmModule
import de.torrotia.foundation.HukFoundation
import de.torrotia.foundation.HukFoundationBuilder
import de.torrotia.foundation.config.HukFoundationConfiguration
import de.torrotia.myhealth.foundation.common.UserInterfaceModePreference
import de.torrotia.myhealth.foundation.common.di.FoundationComponent
import de.torrotia.myhealth.foundation.domain.configuration.ConfigurationCenter
import de.torrotia.myhealth.foundation.presentation.command.MyHealthFoundationConfigurationCommand
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.foundation.presentation.delegate.support.Feature
import de.torrotia.myhealth.foundation.presentation.delegate.support.FeatureAction
import de.torrotia.myhealth.foundation.presentation.delegate.support.ReAuthenticationResult
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity
import de.torrotia.myhealth.foundation.presentation.model.ApplicationSetting
import de.torrotia.myhealth.foundation.presentation.model.DeviceInformationEntity
import de.torrotia.myhealth.foundation.presentation.model.UserAuthenticationStateEntity
import de.torrotia.myhealth.submission.datastore.data.legacy.module.LegacySubmissionRealmModule
import de.torrotia.myhealth.travel.country.common.datastore.CountryRealmModule
import de.torrotia.myhealth.travel.disease.common.datastore.DiseaseRealmModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import stubs.keystore.AndroidKeyStoreStandIn

/**
 * Test application in MyHealthApplication's place (the app shell is not in the build): the
 * ApplicationDelegate the modules' configuration commands read. [startFoundation] builds the
 * foundation as MyHealthModule does and loads the app configuration as InitializationViewModel
 * does; the foundation component comes from MyHealthFoundationConfigurationCommand, as in
 * MyHealthApplication. Members no test needs are left unsupported.
 */
class TestApplication : Application(), ApplicationDelegate {

    lateinit var foundation: HukFoundation
        private set

    override fun onCreate() {
        super.onCreate()
        // Each test's application is a fresh process: no foundation component or app configuration yet.
        ConfigurationCenter.component = null
        de.torrotia.appconfiguration.common.ConfigurationCenter.component = null
        AppConfigurationHolder.wrapper = null
    }

    /** The version this build reports to the configuration server and the modules. */
    var appVersion = "14.3.0"

    /** Builds the foundation against the server at [serverUrl] and loads its app configuration. */
    fun startFoundation(serverUrl: String) {
        AndroidKeyStoreStandIn.install()
        // The Realm modules in the build, as DataStoreInitialisationExecutor adds them before the foundation starts
        HukFoundationConfiguration.realmModules.run { clear(); addAll(listOf(DigsCoreRealmModule(), DiseaseRealmModule(), LegacySubmissionRealmModule(), CountryRealmModule())) }
        foundation = HukFoundationBuilder().baseUrl("$serverUrl/").application(this).build()
        val configuration = runBlocking(Dispatchers.IO) {
            AppConfigurationInitializationCommand(
                foundation.okHttpClient,
                AppConfigurationRequestParameters("$serverUrl/endpoints", AppConfigurationContext.MY_HEALTH, appVersion, Build.VERSION.SDK_INT)
            ).execute()
        }
        foundation.onAppConfigurationLoaded(configuration)
    }

    override val foundationComponent: FoundationComponent
        get() = MyHealthFoundationConfigurationCommand(this, foundation).executeBlocking()

    /** The build the modules are told they run in. */
    var buildType = ApplicationInformationEntity.BuildType.TEST

    override val applicationInformation: ApplicationInformationEntity
        get() = ApplicationInformationEntity(
            currentVersion = appVersion,
            previousVersion = null,
            deviceInformation = DeviceInformationEntity(DeviceInformationEntity.DeviceType.SMARTPHONE, resources.displayMetrics.density),
            applicationName = "MyHealth",
            versioncode = 106,
            buildType = buildType,
            applicationSetting = applicationSetting
        )

    /** Nobody signed in through the sign-in kit (StubBackend's token source bypasses it). */
    override val authenticationState: UserAuthenticationStateEntity get() = UserAuthenticationStateEntity()
    /** Hands the feature's launcher an intent whose action names the feature (the app's navigator, in the shell, names its activity). */
    override fun navigateTo(context: Context, feature: Feature) = feature.launcher(Intent(feature.javaClass.simpleName))

    /** The feature actions the modules asked the app to run (the app's executor lives in the shell). */
    val executedActions = mutableListOf<FeatureAction>()

    override suspend fun execute(action: FeatureAction) {
        synchronized(executedActions) { executedActions += action }
    }
    override suspend fun executeCatching(action: FeatureAction): Result<Unit> = runCatching { execute(action) }
    /** The settings as the app keeps them; [settingChanges] lists each change the modules reported. */
    val applicationSetting = ApplicationSetting(false, false, false, UserInterfaceModePreference.SYSTEM)
    val settingChanges = mutableListOf<UserInterfaceModePreference>()

    override fun onApplicationSettingChanged(setting: ApplicationSetting) {
        settingChanges += setting.userInterfaceMode
    }
    override suspend fun reAuthenticate(): ReAuthenticationResult = throw UnsupportedOperationException()
    override suspend fun logout(context: Context, onComplete: (Intent) -> Unit) = throw UnsupportedOperationException()
    override suspend fun logoutSilent(context: Context, onComplete: (Intent) -> Unit) = throw UnsupportedOperationException()
}
