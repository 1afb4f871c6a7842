/*
 * Context extensions that each run a single query on application info, resources, display metrics
 * or permission state. They share no state and need no call order.
 */
package de.torrotia.commons.android.content

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.util.Size
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Name of the application
 */
fun Context.applicationName() = this.applicationInfo.loadLabel(this.packageManager).toString()

fun Context.colorCompat(@ColorRes colorIdentifier: Int) = ContextCompat.getColor(this, colorIdentifier)

/**
 * Masks the flags so that only the debuggable bit decides the result.
 */
fun Context.isDebugAble() = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

fun Context.isLandscape() = this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

fun Context.isPortrait() = this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

/**
 * all() is true only when every listed permission is granted. It is also true when no permission
 * is passed at all.
 */
fun Context.permissionGranted(vararg permissions: String) = permissions.all { checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }

fun Context.screenDensity() = this.resources.displayMetrics.density

fun Context.screenSize() = Size(this.resources.displayMetrics.widthPixels, this.resources.displayMetrics.heightPixels)
