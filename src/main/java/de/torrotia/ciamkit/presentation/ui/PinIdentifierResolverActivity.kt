/*
 * Shows the device credential confirmation screen and reports its outcome to
 * PinIdentifierAuthenticationTransceiver. The start function puts the prompt's title and subtitle
 * string resource ids into the intent. onCreate rebuilds the prompt from those extras, asks
 * KeyguardManager for a confirm-credential intent and launches it for a result. onActivityResult
 * reports completion on RESULT_OK and cancellation otherwise. When no KeyguardManager or no intent
 * is available, cancellation is reported at once. Every path ends by finishing the activity.
 */
package de.torrotia.ciamkit.presentation.ui

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import de.torrotia.ciamkit.R
import de.torrotia.ciamkit.core.extensions.getApplicationName
import de.torrotia.ciamkit.presentation.biometric.identifier.support.PinIdentifierAuthenticationTransceiver
import de.torrotia.ciamkit.presentation.model.BiometricAuthenticationPrompt

/**
 * Matches the launch in onCreate to its result in onActivityResult.
 */
private const val REQUEST_CODE_PIN_IDENTIFIER = 1000

class PinIdentifierResolverActivity : Activity() {

    /**
     * Set in onCreate, so reading it earlier throws.
     */
    lateinit var prompt: BiometricAuthenticationPrompt

    /**
     * Reports cancellation so the waiting side still gets an outcome when the credential screen
     * cannot be shown.
     */
    private fun onKeyguardManagerNotFound() {
        PinIdentifierAuthenticationTransceiver.onPinAuthenticationCancelled()
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_PIN_IDENTIFIER) {
            if (resultCode == Activity.RESULT_OK) {
                PinIdentifierAuthenticationTransceiver.onPinAuthenticationCompleted()
            } else {
                PinIdentifierAuthenticationTransceiver.onPinAuthenticationCancelled()
            }
        }
        // Runs for any request code, so the activity never stays open after a result arrives.
        finish()
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        // The default strings are used when start did not supply the extras.
        prompt = BiometricAuthenticationPrompt(
            intent.getIntExtra(
                INTENT_EXTRA_PROMPT_TITLE_STRING_RES,
                R.string.ciamkit_biometric_identifier_title
            ),
            intent.getIntExtra(
                INTENT_EXTRA_PROMPT_SUBTITLE_STRING_RES,
                R.string.ciamkit_biometric_identifier_description
            )
        )
        (getSystemService(KEYGUARD_SERVICE) as? KeyguardManager)
            ?.apply {
                // The title is formatted with the application name as its argument. A null intent
                // here falls through to onKeyguardManagerNotFound, as does a missing
                // KeyguardManager.
                createConfirmDeviceCredentialIntent(
                    getString(
                        prompt.titleRes,
                        this@PinIdentifierResolverActivity.getApplicationName()
                    ),
                    getString(prompt.subtitleRes)
                )?.apply {
                    flags = Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                }?.let { startActivityForResult(it, REQUEST_CODE_PIN_IDENTIFIER) }
                    ?: onKeyguardManagerNotFound()
            } ?: onKeyguardManagerNotFound()
    }

    companion object {
        /**
         * Keys shared by start, which writes them, and onCreate, which reads them.
         */
        private const val INTENT_EXTRA_PROMPT_TITLE_STRING_RES =
            "INTENT_EXTRA_PROMPT_TITLE_STRING_RES"
        private const val INTENT_EXTRA_PROMPT_SUBTITLE_STRING_RES =
            "INTENT_EXTRA_PROMPT_SUBTITLE_STRING_RES"

        fun start(context: Context, prompt: BiometricAuthenticationPrompt) {
            val intent = Intent(context, PinIdentifierResolverActivity::class.java).apply {
                putExtra(INTENT_EXTRA_PROMPT_TITLE_STRING_RES, prompt.titleRes)
                putExtra(INTENT_EXTRA_PROMPT_SUBTITLE_STRING_RES, prompt.subtitleRes)
            }
            context.startActivity(intent)
        }
    }
}
