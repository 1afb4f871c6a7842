/*
 * Opens the app's shared preferences under one fixed file name, private to the app.
 */
package de.torrotia.myhealth.foundation.presentation.extension

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

fun Application.defaultSharedPreferences(): SharedPreferences =
    getSharedPreferences("020c1684-9418", Context.MODE_PRIVATE)
