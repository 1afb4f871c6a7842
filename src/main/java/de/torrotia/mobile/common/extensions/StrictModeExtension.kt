package de.torrotia.mobile.common.extensions

import android.app.Application

fun Application.initialiseStrictMode() {
    // No strict mode policies are applied.
}
