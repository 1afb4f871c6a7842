/*
 * Private saved-state keys for a bill contract, an identifier and an onboarding-shown flag.
 */
package de.torrotia.commons.billmanagement.presentation.ui.activity

private const val STATE_BILL_CONTRACT = "BILL_CONTRACT"
private const val STATE_BILL_IDENTIFIER = "BILL_IDENTIFIER"
private const val STATE_BILL_ONBOARDING_SHOWN = "BILL_ONBOARDING_SHOWN"
