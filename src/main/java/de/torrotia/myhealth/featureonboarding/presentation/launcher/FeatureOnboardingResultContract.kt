/*
 * Turns an onboarding identifier into an explicit intent for the onboarding activity, and turns
 * that activity's result back into a FeatureOnboardingResult. The identifier travels as an intent
 * extra in both directions. parseResult needs the activity to send it back in the result intent,
 * and falls back to Canceled when it is missing.
 */
package de.torrotia.myhealth.featureonboarding.presentation.launcher

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import de.torrotia.myhealth.featureonboarding.common.FeatureOnboardingIdentifier
import de.torrotia.myhealth.featureonboarding.presentation.ui.FeatureOnboardingActivity

/**
 * ActivityResultContract to process the result of the Onboarding-Activity
 *
 * RESULT_NOT_AVAILABLE - int value inside a [ActivityResult], to communicate that no configuration with the passed identifier exists
 */
object FeatureOnboardingResultContract :
    ActivityResultContract<FeatureOnboardingIdentifier, FeatureOnboardingResult>() {

    const val BUNDLE_KEY_IDENTIFIER: String = "BUNDLE_KEY_IDENTIFIER"
    /**
     * RESULT_FIRST_USER is 1, so this is 2, which keeps it clear of RESULT_OK (-1) and
     * RESULT_CANCELED (0).
     */
    const val RESULT_NOT_AVAILABLE: Int = Activity.RESULT_FIRST_USER + 1

    override fun createIntent(
        context: Context,
        input: FeatureOnboardingIdentifier
    ): Intent {
        return Intent(context, FeatureOnboardingActivity::class.java).putExtra(
            BUNDLE_KEY_IDENTIFIER,
            input
        )
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): FeatureOnboardingResult {
        // A null intent, a missing extra or an extra of another type all give null here.
        val identifier = intent?.getSerializableExtra(BUNDLE_KEY_IDENTIFIER) as? FeatureOnboardingIdentifier

        if (identifier == null) {
            return FeatureOnboardingResult.Canceled
        }

        // This contract never returns NotNeeded. Any other code, RESULT_CANCELED included, becomes
        // Canceled.
        return when (resultCode) {
            Activity.RESULT_OK -> FeatureOnboardingResult.Confirmed(identifier)
            RESULT_NOT_AVAILABLE -> FeatureOnboardingResult.NotAvailable(identifier)
            else -> FeatureOnboardingResult.Canceled
        }
    }
}
