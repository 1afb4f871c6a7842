package de.torrotia.commons.android.app

import android.app.Activity
import android.widget.Toast

/**
 * Display a toast with the given text
 */
fun Activity.toast(text: String, duration: Int = Toast.LENGTH_LONG) {

    // Defaults to LENGTH_LONG; pass Toast.LENGTH_SHORT for a brief message.
    Toast.makeText(this, text, duration).show()

}
