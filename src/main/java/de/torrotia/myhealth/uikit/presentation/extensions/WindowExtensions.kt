/*
 * Window helpers that toggle fullscreen, set system bar colors and block or allow screenshots by
 * setting or clearing window flags, choosing an API path where needed.
 */
package de.torrotia.myhealth.uikit.presentation.extensions

import android.os.Build
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import androidx.annotation.ColorRes

fun Window.fullscreen() {
    // API 30 and newer hides the status bars through the insets controller; a null controller
    // leaves the window unchanged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        insetsController?.hide(WindowInsets.Type.statusBars())
    } else {
        setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }
}

fun Window.statusBarColor(@ColorRes color: Int) {
    // Without this flag the window does not draw the status bar background, so the color would not
    // show.
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

    statusBarColor = context.colorCompat(color)
}

fun Window.navigationBarColor(@ColorRes color: Int) {
    navigationBarColor = context.colorCompat(color)
}

fun Window.disallowScreenshots() {
    // FLAG_SECURE blocks screenshots and display on non-secure screens until allowScreenshots
    // clears it.
    setFlags(
        WindowManager.LayoutParams.FLAG_SECURE,
        WindowManager.LayoutParams.FLAG_SECURE
    )
}

fun Window.allowScreenshots() {
    clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
}
