/*
 * Turns a Feature into an explicit intent for the matching activity and passes it to the launcher
 * carried by that feature, so the caller decides how the intent is started. Five Feature subtypes
 * are mapped, and any other subtype returns without launching anything.
 */
package de.torrotia.mobile.presentation.application.support

import android.content.Context
import android.content.Intent
import de.torrotia.mobile.presentation.ui.MainActivity
import de.torrotia.mobile.presentation.ui.SplashScreenActivity
import de.torrotia.myhealth.customersupport.presentation.ui.FeedbackActivity
import de.torrotia.myhealth.customersupport.presentation.ui.SupportIdentifierActivity
import de.torrotia.myhealth.foundation.presentation.delegate.support.Feature
import de.torrotia.myhealth.onboarding.presentation.ui.OnboardingSlideActivity

class FeatureNavigator {

    fun navigateTo(context: Context, feature: Feature) {

        // Declared without initial values: every branch of the when assigns both, and the else
        // returns, so both are definitely set before use.
        val launcher: (Intent) -> Unit
        val destination: Intent

        when (feature) {
            is Feature.Feedback -> {
                launcher = feature.launcher
                destination = Intent(context, FeedbackActivity::class.java)
            }
            is Feature.Main -> {
                launcher = feature.launcher
                destination = Intent(context, MainActivity::class.java)
            }
            is Feature.CustomerSupportIdentifier -> {
                launcher = feature.launcher
                destination = Intent(context, SupportIdentifierActivity::class.java)
            }
            is Feature.Onboarding -> {
                launcher = feature.launcher
                destination = Intent(context, OnboardingSlideActivity::class.java)
            }
            is Feature.SplashScreen -> {
                launcher = feature.launcher
                destination = Intent(context, SplashScreenActivity::class.java)
            }
            else -> return
        }

        // The intent has no extras or flags at this point; the launcher adds any it needs.
        launcher.invoke(destination)
    }
}
