/*
 * Walks a Context's ContextWrapper chain to find the hosting FragmentActivity or the
 * ApplicationDelegate, and checks whether the active network uses Wi-Fi. Both lookups recurse
 * through baseContext and stop when a wrapper returns itself, so a self-wrapping context cannot
 * loop forever.
 */
package de.torrotia.myhealth.foundation.presentation.extension

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import androidx.fragment.app.FragmentActivity

import de.torrotia.myhealth.foundation.presentation.delegate.ApplicationDelegate
import de.torrotia.myhealth.foundation.presentation.error.ApplicationDelegateUnavailableException

val Context.activity: FragmentActivity?
    get() {
        if (this is FragmentActivity)
            return this
        // A context that is not a wrapper has no base, so the search ends with null.
        val baseContext = (this as? ContextWrapper)?.baseContext
        if (baseContext != null && baseContext != this)
            return baseContext.activity
        return null
    }

@JvmName("activityOf")
fun Context.getActivity(): FragmentActivity? = activity

val Context.applicationDelegate: ApplicationDelegate?
    get() {
        (this.applicationContext as? ApplicationDelegate)?.let { return it }
        // Reached only when the application context is not an ApplicationDelegate; the recursion
        // checks each base context's application context in turn.
        if (this is ContextWrapper && this.baseContext != this)
            return this.baseContext.applicationDelegate
        return (this as? Activity)?.application as? ApplicationDelegate
            ?: (this as? Service)?.application as? ApplicationDelegate
    }

val Context.isConnectionTypeWifi: Boolean
    get() {
        val connectivityManager = getSystemService(ConnectivityManager::class.java)
        // A missing active network or null capabilities yields false.
        val activeNetwork = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        return activeNetwork?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
    }

@JvmName("applicationDelegateOf")
fun Context.getApplicationDelegate(): ApplicationDelegate? = applicationDelegate

/**
 * Throws ApplicationDelegateUnavailableException when every lookup above finds nothing.
 */
fun Context.requireApplicationDelegate(): ApplicationDelegate =
    this.applicationDelegate ?: throw ApplicationDelegateUnavailableException()
