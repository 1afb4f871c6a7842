package de.torrotia.commons.android.fragment.app

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Display a toast with the given text
 */
fun Fragment.toast(text: String, duration: Int = Toast.LENGTH_LONG) {

    // activity is null while the fragment is not attached.
    Toast.makeText(this.activity, text, duration).show()

}

/**
 * Set the arguments of this fragment from the given argument builder
 * @param argumentBuilder the bundle builder
 * @return this fragment
 */
fun <T : Fragment> T.withArgs(argumentBuilder: Bundle.() -> Unit): T {

    // A fresh bundle replaces any arguments set before.
    val bundle = Bundle()
    argumentBuilder.invoke(bundle)

    this.arguments = bundle

    // Returning the fragment allows chaining, e.g. MyFragment().withArgs { putString("k", "v") }.
    return this
}
