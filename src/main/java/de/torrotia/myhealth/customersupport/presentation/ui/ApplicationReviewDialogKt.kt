/*
 * Holds the intent extra key that marks feedback opened from review.
 */
@file:JvmName("ApplicationReviewDialogKt")

package de.torrotia.myhealth.customersupport.presentation.ui

const val INTENT_EXTRA_FROM_APPLICATION_REVIEW = "INTENT_EXTRA_FROM_APPLICATION_REVIEW"
