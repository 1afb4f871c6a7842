/*
 * Collects weakly referenced root views of an activity, the window decor view first and then each
 * attached fragment view, and derives an Int key from the activity class's simple name.
 */
package de.torrotia.uicomponents.extensions

import android.app.Activity
import android.view.View

import androidx.fragment.app.FragmentActivity

import java.lang.ref.WeakReference

val Activity.contentViews: List<WeakReference<View>>
    get() {
        val views = mutableListOf(WeakReference(window.decorView))

        if (this is FragmentActivity) {
            // Fragments whose view is null are skipped.
            supportFragmentManager.fragments.forEach { fragment ->
                fragment.view?.let {
                    views.add(WeakReference(it))
                }
            }
        }

        return views
    }


val Activity.registryIdentifier
    get() = this::class.java.simpleName.hashCode()
