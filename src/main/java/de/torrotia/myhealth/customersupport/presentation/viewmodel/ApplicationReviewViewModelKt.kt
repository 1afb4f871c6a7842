/*
 * These key names are shared by every read and write in ApplicationReviewViewModel, so renaming
 * one orphans stored values.
 */
@file:JvmName("ApplicationReviewViewModelKt")

package de.torrotia.myhealth.customersupport.presentation.viewmodel

internal const val PREFERENCES_KEY_APPLICATION_REVIEW_DISPLAY_DATE = "PREF_APP_REVIEW_SHOW_TIME"
internal const val PREFERENCES_KEY_APPLICATION_REVIEW_SUPPRESS = "PREF_APP_REVIEW_SUPPRESS"
