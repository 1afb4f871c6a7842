/*
 * Starts the app's shared services in one fixed order and serves them to feature modules through
 * the ApplicationDelegate interface. In onCreate, the Dagger component is built and injected
 * before anything reads the lateinit fields, and modules are configured only after that. The
 * activity lifecycle callbacks object is one shared instance used by lifecycle registration,
 * module configuration and re-authentication. Delegate getters and setting changes block their
 * calling thread with runBlocking. The logout paths run a command and then hand an onboarding
 * Intent to the caller on the main thread.
 */
package de.torrotia.mobile.presentation.application

import android.content.Context
import android.content.Intent
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.dynatrace.android.callback.Callback
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import de.torrotia.digscore.DigsCore
import de.torrotia.foundation.HukFoundation
import de.torrotia.mobile.common.di.DaggerMyHealthComponent
import de.torrotia.mobile.common.di.MyHealthModule
import de.torrotia.mobile.common.extensions.initialiseStrictMode
import de.torrotia.mobile.core.preferences.SharedPreferencesManager
import de.torrotia.mobile.domain.configuration.ConfigurationCenter
import de.torrotia.mobile.domain.usecase.ApplicationInformationRetrieveUseCase
import de.torrotia.mobile.domain.usecase.ApplicationSettingUseCase
import de.torrotia.mobile.modules.storagespace.StorageSpaceManager
import de.torrotia.mobile.presentation.application.support.FeatureActionExecutor
import de.torrotia.mobile.presentation.application.support.FeatureNavigator
import de.torrotia.mobile.presentation.application.support.MyHealthLifecycleCallbacks
import de.torrotia.mobile.presentation.executor.DataStoreInitialisationExecutor
import de.torrotia.mobile.presentation.executor.ModuleConfigurationExecutor
import de.torrotia.mobile.presentation.executor.ThemeInitialisationExecutor
import de.torrotia.mobile.presentation.mapper.ApplicationInformationMapper
import de.torrotia.myhealth.authkit.AuthenticationWrapper
import de.torrotia.myhealth.authkit.presentation.command.LogoutCommand
import de.torrotia.myhealth.authkit.presentation.command.ReAuthenticateCommand
import de.torrotia.myhealth.authkit.presentation.command.SilentLogoutCommand
import de.torrotia.myhealth.foundation.common.di.FoundationComponent
import de.torrotia.myhealth.foundation.presentation.command.MyHealthFoundationConfigurationCommand
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.foundation.presentation.delegate.support.Feature
import de.torrotia.myhealth.foundation.presentation.delegate.support.FeatureAction
import de.torrotia.myhealth.foundation.presentation.delegate.support.ReAuthenticationResult
import de.torrotia.myhealth.foundation.presentation.error.LogoutException
import de.torrotia.myhealth.foundation.presentation.error.MyHealthFoundationError
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity
import de.torrotia.myhealth.foundation.presentation.model.ApplicationSetting
import de.torrotia.myhealth.foundation.presentation.model.UserAuthenticationStateEntity
import de.torrotia.myhealth.onboarding.presentation.ui.OnboardingSlideActivity
import de.torrotia.myhealth.tracking.presentation.command.TrackingConfigurationCommand
import de.torrotia.myhealth.tracking.presentation.trackError
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Application class that manages creation of the module
 * [de.torrotia.mobile.common.di.MyHealthComponent] and initialisation of all cross-module
 * functionality.
 */
class MyHealthApplication : MultiDexApplication(), HasAndroidInjector, ApplicationDelegate {

    // region Injected properties
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var digsCore: DigsCore

    @Inject
    lateinit var foundation: HukFoundation

    @Inject
    lateinit var settingUseCase: ApplicationSettingUseCase

    @Inject
    lateinit var informationRetrieveUseCase: ApplicationInformationRetrieveUseCase

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    /**
     * One shared instance: it is registered for activity events, passed to the module
     * configuration executor and used by re-authentication.
     */
    @Inject
    lateinit var lifecycleCallbacks: MyHealthLifecycleCallbacks
    // endregion

    // region Private properties
    private val themeInitialisationExecutor = ThemeInitialisationExecutor(this)

    /**
     * This is lazy because lifecycleCallbacks stays unset until injection. Building it at
     * construction would throw UninitializedPropertyAccessException, but the first use in
     * initialiseModules comes after inject.
     */
    private val moduleConfigurationExecutor: ModuleConfigurationExecutor by lazy {
        ModuleConfigurationExecutor(this, this, lifecycleCallbacks)
    }

    /**
     * This is registered as activity lifecycle callbacks in onCreate, so it receives activity
     * events for the rest of the process.
     */
    private val storageSpaceManager = StorageSpaceManager()

    private val mapper: ApplicationInformationMapper by lazy { ApplicationInformationMapper(this) }

    private val navigator: FeatureNavigator by lazy { FeatureNavigator() }
    // endregion

    // region ApplicationDelegate
    override val foundationComponent: FoundationComponent
        /**
         * Each read builds a new configuration command and blocks until it finishes. Failures
         * surface as MyHealthFoundationError to the caller instead of being cached.
         */
        @Throws(MyHealthFoundationError::class)
        get() = MyHealthFoundationConfigurationCommand(this, foundation).executeBlocking()

    /**
     * This blocks the calling thread until the use case returns. The mapped entity is then stamped
     * with the activity name the lifecycle callbacks last recorded, so the value reflects the
     * moment of the read.
     */
    override val applicationInformation: ApplicationInformationEntity
        get() = runBlocking {
            informationRetrieveUseCase
                .execute(Unit)
                .let { mapper.mapApplicationInformationDto(it) }
                .apply {
                    currentActivityName = MyHealthLifecycleCallbacks.ActivityInfoProvider.currentActivityName
                }
        }

    /**
     * This blocks until the auth state is fetched and copies only its two refresh-token flags,
     * whether one is stored and whether it is persisted.
     */
    override val authenticationState: UserAuthenticationStateEntity
        get() = runBlocking {
            val result = AuthenticationWrapper.getState()
            UserAuthenticationStateEntity(result.isRefreshTokenStored, result.isRefreshTokenPersisted)
        }

    /**
     * This blocks the caller until the setting use case finishes, so callers should not invoke it
     * from a thread that must stay responsive.
     */
    override fun onApplicationSettingChanged(setting: ApplicationSetting) {
        runBlocking {
            settingUseCase.execute(setting)
        }
    }

    override suspend fun reAuthenticate(): ReAuthenticationResult {
        return ReAuthenticateCommand(lifecycleCallbacks).execute()
    }

    override suspend fun execute(action: FeatureAction) {
        FeatureActionExecutor.execute(action)
    }

    /**
     * Any throwable from execute becomes Result.failure instead of propagating, so callers must
     * check the result to see failures.
     */
    override suspend fun executeCatching(action: FeatureAction): Result<Unit> = runCatching {
        execute(action)
    }

    override fun navigateTo(context: Context, feature: Feature) {
        navigator.navigateTo(context, feature)
    }

    @WorkerThread
    @Throws(LogoutException::class)
    override suspend fun logout(context: Context, @MainThread onComplete: (Intent) -> Unit) {
        // If this command throws, the exception propagates and onComplete is never called. The
        // caller keeps its current screen on a failed logout.
        LogoutCommand().execute()
        onLogoutComplete(context) { onComplete(it) }
    }

    @WorkerThread
    override suspend fun logoutSilent(context: Context, @MainThread onComplete: (Intent) -> Unit) {
        // onComplete runs once this call returns, regardless of how the silent logout itself
        // ended.
        SilentLogoutCommand().executeCatchingAndTrack()
        onLogoutComplete(context) { onComplete(it) }
    }
    // endregion

    // region HasAndroidInjector
    override fun androidInjector(): AndroidInjector<Any> = androidInjector
    // endregion

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        // This runs before super.onCreate, so it is already active when any later initialisation
        // step runs.
        Callback.onCreate(this)
        super.onCreate()
        // The steps depend on their order. initialiseApplicationComponent must come before
        // initialiseActivityLifecycleCallbacks and initialiseModules, because both read the
        // injected lifecycleCallbacks. Tracking is configured first, so trackError calls in later
        // steps have it in place.
        runBlocking {
            this@MyHealthApplication.initialiseStrictMode()
            initialiseTracking()
            initialiseDataStore()
            initialiseApplicationComponent()
            initialiseActivityLifecycleCallbacks()
            initialiseTheme()
            initialiseModules()
            registerClient()
            // Ignore otherwise unhandled RxJava errors
            RxJavaPlugins.setErrorHandler {}
        }
    }

    // region Private functions
    private suspend fun initialiseDataStore() {
        DataStoreInitialisationExecutor().execute()
    }

    private fun initialiseTracking() {
        TrackingConfigurationCommand(this, "TRACKING_ENVIRONMENT_ID_PLACEHOLDER").execute()
    }

    private fun initialiseApplicationComponent() {
        ConfigurationCenter.component = DaggerMyHealthComponent
            .builder()
            .module(MyHealthModule(this))
            .application(this)
            .build()
        ConfigurationCenter.component?.inject(this)
    }

    private fun initialiseActivityLifecycleCallbacks() {
        // Both objects get activity events in registration order: lifecycleCallbacks first, then
        // storageSpaceManager.
        registerActivityLifecycleCallbacks(lifecycleCallbacks)
        registerActivityLifecycleCallbacks(storageSpaceManager)
    }

    /**
     * This switches to the main dispatcher, so onComplete runs on the main thread even when logout
     * ran on a worker. NEW_TASK allows starting from a non-activity context, and CLEAR_TASK makes
     * onboarding the only activity in the new task. The Intent is only handed over here; the
     * callback decides whether to start it.
     */
    private suspend fun onLogoutComplete(context: Context, @MainThread onComplete: (Intent) -> Unit) {
        withContext(Dispatchers.Main) {
            Intent(context, OnboardingSlideActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .let { onComplete(it) }
        }
    }

    /**
     * Fetching the client UUID is done for its side effect. A failure is reported to tracking and
     * swallowed, so startup continues.
     */
    private suspend fun registerClient() {
        runCatching {
            AuthenticationWrapper.getClientUuid()
        }.onFailure { trackError(it) }
    }

    /**
     * A failure in module configuration is tracked and does not abort onCreate. The app then runs
     * with whatever the executor finished before throwing.
     */
    private suspend fun initialiseModules() {
        runCatching {
            moduleConfigurationExecutor.execute()
        }.onFailure {
            trackError(it)
        }
    }

    private suspend fun initialiseTheme() {
        themeInitialisationExecutor.execute()
    }
    // endregion

}
