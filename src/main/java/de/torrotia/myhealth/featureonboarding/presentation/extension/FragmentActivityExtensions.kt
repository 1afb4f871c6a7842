package de.torrotia.myhealth.featureonboarding.presentation.extension

import androidx.fragment.app.FragmentActivity

import de.torrotia.myhealth.featureonboarding.presentation.launcher.FeatureOnboardingResult
import de.torrotia.myhealth.featureonboarding.presentation.launcher.FeatureOnboardingResultContract
import de.torrotia.myhealth.featureonboarding.presentation.launcher.FeatureOnboardingResultLauncherWrapper

/**
 * Extension-Function to register a ActivityResultCallback for the FeatureOnboardingResultContract
 *
 * @param callback - Callback that receives the result of the FeatureOnboardingActivity
 *
 * @return FeatureOnboardingResultLauncherWrapper - A new activity result launcher wrapper that extends the behaviour of the original launcher
 */
fun FragmentActivity.registerForFeatureOnboardingResult(callback: (FeatureOnboardingResult) -> Unit): FeatureOnboardingResultLauncherWrapper {
    // registerForActivityResult must run before the activity reaches STARTED, so call this during
    // setup, such as in a property initializer or onCreate.
    val launcher = registerForActivityResult(FeatureOnboardingResultContract, callback)
    // The wrapper gets the same callback, so results that never start the activity reach the same
    // handler as real activity results.
    return FeatureOnboardingResultLauncherWrapper(launcher = launcher, callback = callback)
}
