/*
 * Holds a file-private key for storing feedback in a bundle extra.
 */
package de.torrotia.myhealth.customersupport.presentation.ui

private const val BUNDLE_EXTRA_FEEDBACK = "BUNDLE_EXTRA_FEEDBACK"
