/*
 * Builds a fresh Bundle with the caller's lambda, sets it as the fragment's arguments and returns
 * that same fragment.
 */
package de.torrotia.ciamkit.core.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment

fun <T : Fragment> T.withArgs(argsBuilder: Bundle.() -> Unit): T =
    this.apply {
        arguments = Bundle().apply(argsBuilder)
    }
