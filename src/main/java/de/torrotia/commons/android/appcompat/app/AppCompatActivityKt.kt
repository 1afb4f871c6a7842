/*
 * Toggles the support action bar between shown and hidden, and does nothing when the activity has
 * no support action bar.
 */
package de.torrotia.commons.android.appcompat.app

import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.toggleActionBarVisibility() {
    supportActionBar?.let {

        if (it.isShowing) {
            it.hide()
        } else {
            it.show()
        }

    }
}
