/*
 * Reads the app's label from its application info, and resolves a color resource to an int through
 * ContextCompat.
 */
package de.torrotia.ciamkit.core.extensions

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun Context.getApplicationName(): String {
    return applicationInfo.loadLabel(packageManager).toString()
}

fun Context.getColorCompat(@ColorRes colorRes: Int) = ContextCompat.getColor(this, colorRes)
