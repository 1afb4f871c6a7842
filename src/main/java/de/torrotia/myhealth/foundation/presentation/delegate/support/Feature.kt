/*
 * Closed set of navigation targets for ApplicationDelegate.navigateTo, where each subclass carries
 * a launcher callback that takes an Intent.
 */
package de.torrotia.myhealth.foundation.presentation.delegate.support

import android.content.Intent

sealed class Feature(val launcher: (Intent) -> Unit) {

    class SplashScreen(launcher: (Intent) -> Unit) : Feature(launcher)

    class Onboarding(launcher: (Intent) -> Unit) : Feature(launcher)

    class CustomerSupportIdentifier(launcher: (Intent) -> Unit) : Feature(launcher)

    class Main(launcher: (Intent) -> Unit) : Feature(launcher)

    class Feedback(launcher: (Intent) -> Unit) : Feature(launcher)

}
