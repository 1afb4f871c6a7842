/*
 * Tracks the foreground activity through Android lifecycle callbacks and lends it to
 * authentication flows that need a screen. Creation, resume and pause store the activity in
 * currentActivity, and ActivityInfoProvider keeps its simple class name for other code to read.
 * Biometric prompts, link-token dialogs and user sign-in all use that stored activity, falling
 * back to cancel results or one delayed retry when no suitable activity is present. After a
 * successful authentication, a cloud messaging command runs in a coroutine on the IO dispatcher
 * unless it is already running. Phone activities are locked to portrait before they are created.
 */
package de.torrotia.mobile.presentation.application.support

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity

import de.torrotia.ciamkit.domain.biometric.BiometricAuthenticationResult
import de.torrotia.ciamkit.domain.models.LinkingResult
import de.torrotia.ciamkit.domain.models.LinkingType
import de.torrotia.ciamkit.presentation.biometric.identifier.BiometricIdentifier
import de.torrotia.ciamkit.presentation.biometric.resolver.LinkTokenDelegate
import de.torrotia.ciamkit.presentation.model.BiometricAuthenticationPrompt
import de.torrotia.mobile.R
import de.torrotia.mobile.common.di.qualifier.ApplicationContext
import de.torrotia.mobile.core.util.isTablet
import de.torrotia.mobile.modules.authentication.model.AuthorizationPreprocessor
import de.torrotia.mobile.presentation.error.UserAuthenticationException
import de.torrotia.myhealth.authkit.common.AuthenticationRequestResult
import de.torrotia.myhealth.authkit.presentation.delegate.AuthenticationDelegate
import de.torrotia.myhealth.cloudmessaging.presentation.command.CloudMessagingAuthenticationCommand
import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.tracking.presentation.trackError

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyHealthLifecycleCallbacks @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val authorizationPreprocessor: AuthorizationPreprocessor
) : Application.ActivityLifecycleCallbacks, AuthenticationDelegate {

    /**
     * Coroutines launched here start on the IO dispatcher, so any UI work inside them must switch
     * to Main explicitly.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * Only onActivityCreated, onActivityResumed and onActivityPaused assign this; nothing here
     * sets it back to null.
     */
    var currentActivity: Activity? = null
    /**
     * Built on first use in onAuthenticationSuccess, and the same instance is reused for every
     * later success.
     */
    private val cloudMessagingCommand by lazy { CloudMessagingAuthenticationCommand() }

    override fun getRegistrationCompleteButtonLabel(): String {
        // Reads the label from the current activity's resources when there is one, otherwise from
        // the application context.
        val context = currentActivity ?: applicationContext
        return context.getString(R.string.label_registration_complete_forward)
    }

    @Throws(InterruptedException::class)
    override fun onAuthenticationStarted(hasUserAuthenticated: Boolean) {
        // The preprocessor runs only after the user has authenticated; any other call does
        // nothing.
        if (!hasUserAuthenticated) {
            return
        }
        authorizationPreprocessor.execute()
    }

    override fun onAuthenticationSuccess(result: AuthenticationRequestResult) {
        // A new run is skipped while the command still reports that an earlier one is running.
        if (cloudMessagingCommand.isRunning.get()) {
            return
        }
        scope.launch {
            // The flag is set before execute so the command sees this result's authentication
            // state.
            cloudMessagingCommand.isUserAuthenticated = result.isAuthenticated
            cloudMessagingCommand.execute()
        }
    }

    override fun requestBiometricAuthentication(
        biometricIdentifier: BiometricIdentifier,
        prompt: BiometricAuthenticationPrompt
    ): Single<BiometricAuthenticationResult> {
        val activity = currentActivity
        // The biometric prompt needs a FragmentActivity; without one the result is CANCELED and no
        // prompt is shown.
        if (activity !is FragmentActivity) {
            return Single.just(BiometricAuthenticationResult.CANCELED)
        }
        // A null from authenticate is also reported as CANCELED.
        return biometricIdentifier.authenticate(activity, prompt) ?: Single.just(BiometricAuthenticationResult.CANCELED)
    }

    override fun requestBiometricLink(
        tokenDelegate: LinkTokenDelegate,
        linkingType: LinkingType
    ): Single<LinkingResult> {
        // Waits 50 ms on the io scheduler, then switches to the main thread, so currentActivity is
        // read and the dialog shown on the main thread.
        return Single.just(Unit)
            .observeOn(Schedulers.io())
            .delay(50L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                val activity = currentActivity
                if (activity is FragmentActivity) {
                    // Passes BIOMETRIC_ONLY whatever linkingType was given.
                    tokenDelegate.showLinkTokenDialog(activity, LinkingType.BIOMETRIC_ONLY)
                } else {
                    Single.just(LinkingResult.CANCEL)
                }
            }
    }

    override fun requestUserAuthentication(startUserAuthentication: (ComponentActivity) -> Unit) {
        (currentActivity as? ComponentActivity)?.let { startUserAuthentication(it) }
            ?: run {
                // With no ComponentActivity now, waits 100 ms and checks once more on Main; if
                // there is still none, the error is tracked and startUserAuthentication is never
                // called.
                scope.launch {
                    delay(100L)
                    withContext(Dispatchers.Main) {
                        (currentActivity as? ComponentActivity)?.let { startUserAuthentication(it) }
                            ?: trackError(UserAuthenticationException("No ComponentActivity: $currentActivity"))
                    }
                }
            }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // scanner screens are closed while the app isn't ready or the user isn't signed in
        if (activity.javaClass.name.startsWith("io.gallero")) {
            // Both getters are evaluated only for these activities; a finished activity is never
            // stored as current.
            if (isAppConfigurationLoaded.not() ||
                isAuthenticated.not()) {
                activity.finish()
                return
            }
        }
        currentActivity = activity

        ActivityInfoProvider.currentActivityName = activity.javaClass.simpleName
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity

        ActivityInfoProvider.currentActivityName = activity.javaClass.simpleName
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The default super implementation of this callback is empty.
        super.onActivityPreCreated(activity, savedInstanceState)

        // phones are locked to portrait
        if (!activity.isTablet()) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onActivityPaused(activity: Activity) {
        currentActivity = activity

        // Pausing clears the name but leaves currentActivity pointing at the paused activity.
        ActivityInfoProvider.currentActivityName = null
    }

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        // Clears the name only when it matches; for example, if A resumes, then B resumes, then A
        // is destroyed, the name stays on B's class.
        if (ActivityInfoProvider.currentActivityName == activity.javaClass.simpleName) {
            ActivityInfoProvider.currentActivityName = null
        }
    }

    /**
     * A single object, so its value is shared by every instance of this class.
     */
    object ActivityInfoProvider {
        var currentActivityName: String? = null
    }

    /**
     * The cast requires the application context to implement ApplicationDelegate, or it throws
     * ClassCastException.
     */
    private val isAuthenticated: Boolean
        get() = (applicationContext as ApplicationDelegate).authenticationState.isUserAuthenticated()

    private val isAppConfigurationLoaded: Boolean
        get() = try {
            (applicationContext as ApplicationDelegate).foundationComponent.hukFoundation.isAppConfigurationLoaded()
        } catch (t: Throwable) {
            // Any Throwable, including a failed cast, is tracked, and the configuration is treated
            // as not loaded.
            trackError(t)
            false
        }
}
