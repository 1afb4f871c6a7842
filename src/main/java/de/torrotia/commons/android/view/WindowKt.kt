/*
 * Window extensions that switch the keep-screen-on and secure flags, and that set the status bar
 * color from a color resource.
 */
package de.torrotia.commons.android.view

import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorRes
import de.torrotia.commons.android.content.colorCompat

fun Window.disableKeepScreenActive() {

    clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

}

fun Window.disableScreenshots() {

    // FLAG_SECURE stops the window content from appearing in screenshots.
    setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

}

fun Window.enableKeepScreenActive() {

    addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

}

fun Window.enableScreenshots() {

    clearFlags(WindowManager.LayoutParams.FLAG_SECURE)

}

fun Window.statusBarColor(@ColorRes color: Int) {

    // The status bar color only shows when the window draws system bar backgrounds, so this flag
    // is added before the color is set.
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    statusBarColor = this.context.colorCompat(color)

}
