/*
 * Shows a feature onboarding screen and returns its outcome to the caller as an activity result.
 * onCreate takes the identifier from saved state or the launch intent, asks the view model for the
 * matching onboarding, and then either finishes at once or shows the themed screen. Every finish
 * goes through onComplete, which sends the identifier back with the result code.
 */
package de.torrotia.myhealth.featureonboarding.presentation.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import de.torrotia.myhealth.authkit.presentation.extensions.checkActivityStartPrerequisites
import de.torrotia.myhealth.featureonboarding.common.FeatureOnboardingIdentifier
import de.torrotia.myhealth.featureonboarding.presentation.launcher.FeatureOnboardingResultContract
import de.torrotia.myhealth.featureonboarding.presentation.viewmodel.FeatureOnboardingViewModel
import de.torrotia.myhealth.uikit.presentation.ui.ThemedActivity
import de.torrotia.myhealth.uikit.presentation.ui.extensions.setThemedContent
import de.torrotia.uicomposables.theme.support.CorporateColorScheme

internal class FeatureOnboardingActivity : ThemedActivity() {

    /**
     * Stays null until onCreate reads it, and onSaveInstanceState stores it so that a recreated
     * activity gets the same value back.
     */
    private var identifier: FeatureOnboardingIdentifier? = null
    private val viewModel: FeatureOnboardingViewModel by viewModels()

    /**
     * The default is RESULT_CANCELED, so a missing identifier and the cancel button both report a
     * cancelled result.
     */
    fun onComplete(result: Int = Activity.RESULT_CANCELED) {
        val resultIntent = Intent().putExtra("BUNDLE_KEY_IDENTIFIER", identifier)
        setResult(result, resultIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!this.checkActivityStartPrerequisites()) {
            return
        }

        // Saved state wins over the intent; the safe cast turns an absent or wrongly typed value
        // into null, which ends in cancellation.
        @Suppress("DEPRECATION")
        identifier = (savedInstanceState?.getSerializable("BUNDLE_KEY_IDENTIFIER") ?: intent.getSerializableExtra("BUNDLE_KEY_IDENTIFIER")) as? FeatureOnboardingIdentifier
        if (identifier == null) {
            onComplete()
            return
        }
        val featureOnboarding =  viewModel.getFeatureOnboarding(identifier = identifier!!)
        if(featureOnboarding == null) {
            // No onboarding data for this identifier
            onComplete(FeatureOnboardingResultContract.RESULT_NOT_AVAILABLE)
            return
        }
        setThemedContent(backgroundColor = CorporateColorScheme::background) {
            // Submit marks the onboarding seen before it reports RESULT_OK.
            FeatureOnboardingScreen(
                model = featureOnboarding,
                onCancel = {
                    onComplete()
                },
                onSubmit = {
                    viewModel.setFeatureOnboardingSeen(featureOnboarding)
                    onComplete(RESULT_OK)
                }
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("BUNDLE_KEY_IDENTIFIER", identifier)
        super.onSaveInstanceState(outState)
    }
}
