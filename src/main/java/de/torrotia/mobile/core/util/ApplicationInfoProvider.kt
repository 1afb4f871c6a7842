/*
 * Builds a multi-line text describing the operating system, the device and the installed app. The
 * operating system name, its version, the app name and the app version are captured once, when the
 * provider is constructed. The device name is recomputed on each toString call.
 */
package de.torrotia.mobile.core.util

import android.content.Context
import android.os.Build

import de.torrotia.mobile.R
import de.torrotia.mobile.common.di.qualifier.ApplicationContext

import java.util.Locale

import javax.inject.Inject

class ApplicationInfoProvider @Inject constructor(
    @ApplicationContext
    private val context: Context
) {
    private val operatingSystem = "Android"

    private val operatingSystemVersion = Build.VERSION.RELEASE

    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Skips repeating the manufacturer when the model already starts with it, ignoring case;
        // e.g. manufacturer google with model Google Pixel gives Google Pixel, not Google Google
        // Pixel.
        if (model.startsWith(manufacturer, true)) {
            return model.replaceFirstChar { it.uppercase(Locale.ROOT) }
        }
        // Otherwise the manufacturer, capitalized, is placed before the model; e.g. samsung with
        // SM-G991B gives Samsung SM-G991B.
        return "${manufacturer.replaceFirstChar { it.uppercase(Locale.ROOT) }} $model"
    }

    private val applicationName = context.getString(R.string.app_name)

    /**
     * Read from the installed package.
     */
    private val applicationVersion = context.packageManager.getPackageInfo(context.packageName, 0).let { info ->
        val code = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
        "${info.versionName} ($code)"
    }

    /**
     * Returns a string containing device and application information
     * Example string:
     * OS Android
     * Version 11
     * Device model Google Nexus Pixel XL
     * App userName HCAppMobile
     * App version 1.0 (1)
     */
    override fun toString(): String {
        // Begins with three line breaks, so the block starts three lines below any text it
        // follows.
        return "\n\n\nOS $operatingSystem\nVersion $operatingSystemVersion\nDevice model ${getDeviceName()}\nApp userName $applicationName\nApp version $applicationVersion"
    }
}
