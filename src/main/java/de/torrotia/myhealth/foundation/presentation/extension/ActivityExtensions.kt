/*
 * Casts an activity's Application to ApplicationDelegate, throwing ClassCastException when it is
 * another type.
 */
package de.torrotia.myhealth.foundation.presentation.extension

import android.app.Activity

import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate

/**
 * @Description Common extension functions for activities.
 */
val Activity.applicationDelegate: ApplicationDelegate
    get() = application as ApplicationDelegate

/**
 * Gives Java callers a static applicationDelegateOf method.
 */
@JvmName("applicationDelegateOf")
fun Activity.getApplicationDelegate(): ApplicationDelegate = applicationDelegate
