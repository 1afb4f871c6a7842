package de.torrotia.commons.billmanagement.presentation.ui.activity

/**
 * Private to this file, so other files can reuse the name without clashing.
 */
private const val STATE_BILL_SUBMISSION = "BILL_SUBMISSION"
