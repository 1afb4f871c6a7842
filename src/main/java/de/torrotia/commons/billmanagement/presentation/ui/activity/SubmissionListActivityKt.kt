package de.torrotia.commons.billmanagement.presentation.ui.activity

/** Bundle key for the submission to transmit. */
private const val SUBMISSION_TO_TRANSMIT_BUNDLE_KEY = "SUBMISSION_TO_TRANSMIT_BUNDLE_KEY"
