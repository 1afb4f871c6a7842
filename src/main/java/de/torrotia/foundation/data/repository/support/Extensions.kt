/*
 * Context checks that report whether Google Play services are usable and whether coarse or fine
 * location permission is currently granted, each as a plain Boolean.
 */
package de.torrotia.foundation.data.repository.support

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

@SuppressWarnings("Deprecation")
fun Context.isGooglePlayServicesAvailable(): Boolean {
    val googleApiAvailabilityInstance = GoogleApiAvailability.getInstance()
    // Any result code other than SUCCESS gives false, so the specific reason is not passed on.
    return googleApiAvailabilityInstance.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
}

/**
 * Coarse and fine are checked separately, so a caller that accepts either must call both.
 */
fun Context.isLocationAccessCoarseGranted(): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
}

fun Context.isLocationAccessFineGranted(): Boolean {
    return ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
}
