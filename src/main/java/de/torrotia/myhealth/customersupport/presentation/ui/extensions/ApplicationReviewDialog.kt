/*
 * Shows the review dialog with the given message, unless a fragment is already registered in the
 * activity's support fragment manager under the dialog tag.
 */
package de.torrotia.myhealth.customersupport.presentation.ui.extensions

import androidx.fragment.app.FragmentActivity

import de.torrotia.myhealth.customersupport.presentation.ui.ApplicationReviewDialog
import de.torrotia.myhealth.uikit.presentation.extensions.showSafely

fun FragmentActivity.showApplicationReviewDialog(message: String) {
    // The lookup and the show use the same tag, so a dialog that is already attached makes the
    // elvis branch skip creating a second one.
    supportFragmentManager.findFragmentByTag("ApplicationReviewDialog") ?: ApplicationReviewDialog
        .newInstance(message)
        .showSafely(supportFragmentManager, "ApplicationReviewDialog")
}
