/*
 * Defines a tracking setup function whose body is empty, so calling it has no effect.
 */
package de.torrotia.myhealth.tracking.presentation.utils

import android.app.Application

fun registerTrackingIndicatorListener(application: Application) {
}
