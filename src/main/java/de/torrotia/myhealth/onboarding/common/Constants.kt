/*
 * Constants shared by onboarding code; OnboardingModule opens its SharedPreferences file under
 * SHARED_PREFERENCES_NAME.
 */
package de.torrotia.myhealth.onboarding.common

const val SHARED_PREFERENCES_NAME = "T25ib2FyZGluZ19TaGFyZWRfUHJlZmVyZW5jZXM="

const val PUSH_SLIDE_IDENTIFIER = "onboardingSlideNotifications"
