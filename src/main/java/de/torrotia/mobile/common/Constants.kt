/*
 * Compile-time constant for the Adobe tracking application identifier, inlined wherever it is
 * referenced.
 */
package de.torrotia.mobile.common

const val TRACKING_ADOBE_APPLICATION_IDENTIFIER = "YOUR_ADOBE_APPLICATION_IDENTIFIER"
