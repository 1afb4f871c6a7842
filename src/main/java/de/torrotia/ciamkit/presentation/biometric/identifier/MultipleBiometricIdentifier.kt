/*
 * Runs the AndroidX BiometricPrompt on the UI thread, allowing strong biometrics or the device
 * credential, and turns its callback into a Single. The callback pushes SUCCESS or CANCELED into a
 * PublishSubject field and completes it. authenticate returns the first value of that subject. The
 * subject is shared by every call on this instance and does not replay, so the returned Single
 * must be subscribed before the user finishes the prompt.
 */
package de.torrotia.ciamkit.presentation.biometric.identifier

import android.content.Context

import androidx.annotation.UiThread
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity

import de.torrotia.ciamkit.core.extensions.getApplicationName
import de.torrotia.ciamkit.domain.biometric.BiometricAuthenticationResult
import de.torrotia.ciamkit.presentation.model.BiometricAuthenticationPrompt

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class MultipleBiometricIdentifier @Inject constructor(private val context: Context) : BiometricIdentifier{

    private val publisher = PublishSubject.create<BiometricAuthenticationResult>()

    @UiThread
    override fun authenticate(activity: FragmentActivity, prompt: BiometricAuthenticationPrompt): Single<BiometricAuthenticationResult> {

        activity.runOnUiThread {

            // The executor runs each callback directly on whatever thread BiometricPrompt hands it
            // to.
            val biometricPrompt = BiometricPrompt(activity, {
                it.run()
            }, BiometricPromptAuthenticationCallback())

            val promptInfo = BiometricPrompt.PromptInfo.Builder().apply {
                // The title resource is formatted with the application name as its argument.
                setTitle(activity.getString(prompt.titleRes, context.getApplicationName()))
                setSubtitle(activity.getString(prompt.subtitleRes))
                // No negative button text is set, which the library requires when
                // DEVICE_CREDENTIAL is allowed; the screen lock then serves as the fallback.
                setAllowedAuthenticators(BIOMETRIC_STRONG or DEVICE_CREDENTIAL)
            }.build()

            biometricPrompt.authenticate(promptInfo)
        }

        // runOnUiThread may post the prompt instead of running it at once, so this can return
        // before the prompt is shown.
        return publisher.firstOrError()

    }

    inner class BiometricPromptAuthenticationCallback: BiometricPrompt.AuthenticationCallback() {

        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)
            // Any other error code also ends the flow as CANCELED.
            when (errorCode) {
                BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_LOCKOUT, BiometricPrompt.ERROR_CANCELED -> {
                    // User canceled, lockout or canceled by the system
                    publisher.onNext(BiometricAuthenticationResult.CANCELED)
                    publisher.onComplete()
                }
                else -> {
                    publisher.onNext(BiometricAuthenticationResult.CANCELED)
                    publisher.onComplete()
                }
            }
        }

        /**
         * An unrecognised attempt leaves the prompt open for another try.
         */
        override fun onAuthenticationFailed() {
            super.onAuthenticationFailed()
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            publisher.onNext(BiometricAuthenticationResult.SUCCESS)
            publisher.onComplete()
        }

    }

}
