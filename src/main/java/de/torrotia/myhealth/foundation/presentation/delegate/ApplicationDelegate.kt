/*
 * Declares what a host application provides to the foundation layer: authentication state,
 * application information and the FoundationComponent, navigation to Feature targets, execution of
 * FeatureAction commands, reaction to setting changes, and logout and re-authentication. The
 * logout and re-authentication calls suspend and are annotated for worker threads, while the
 * logout completion callbacks are annotated for the main thread and receive an Intent.
 */
package de.torrotia.myhealth.foundation.presentation.delegate

import android.content.Context
import android.content.Intent
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import de.torrotia.myhealth.foundation.common.di.FoundationComponent
import de.torrotia.myhealth.foundation.presentation.delegate.support.Feature
import de.torrotia.myhealth.foundation.presentation.delegate.support.FeatureAction
import de.torrotia.myhealth.foundation.presentation.delegate.support.ReAuthenticationResult
import de.torrotia.myhealth.foundation.presentation.error.LogoutException
import de.torrotia.myhealth.foundation.presentation.error.MyHealthFoundationError
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity
import de.torrotia.myhealth.foundation.presentation.model.ApplicationSetting
import de.torrotia.myhealth.foundation.presentation.model.UserAuthenticationStateEntity

interface ApplicationDelegate {

    val authenticationState: UserAuthenticationStateEntity

    val applicationInformation: ApplicationInformationEntity

    @get:Throws(MyHealthFoundationError::class)
    val foundationComponent: FoundationComponent

    fun navigateTo(context: Context, feature: Feature)

    suspend fun execute(action: FeatureAction)

    /**
     * Result-returning counterpart of execute, taking the same FeatureAction values.
     */
    suspend fun executeCatching(action: FeatureAction): Result<Unit>

    fun onApplicationSettingChanged(setting: ApplicationSetting)

    /**
     * Declares LogoutException, whose subtypes include LogoutBlockedException and
     * NetworkConnectionRequiredException, while logoutSilent declares no exception.
     */
    @WorkerThread
    @Throws(LogoutException::class)
    suspend fun logout(
        context: Context,
        @MainThread onComplete: (Intent) -> Unit
    )

    @WorkerThread
    suspend fun logoutSilent(
        context: Context,
        @MainThread onComplete: (Intent) -> Unit
    )

    @WorkerThread
    suspend fun reAuthenticate(): ReAuthenticationResult

}
