/*
 * Fragment helpers: a property delegate that reads a fragment argument on first access, and a
 * routine that shows a fragment in a parent-manager container, reusing one found by tag.
 */
package de.torrotia.myhealth.uikit.presentation.extensions

import android.os.Bundle

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

import de.torrotia.myhealth.foundation.presentation.delegate.FragmentDelegate

import kotlin.properties.ReadWriteProperty

/**
 * [ReadWriteProperty] for a [fragment's][Fragment] argument with the given [key] and [default].
 */
fun <A> Fragment.argOptional(
    key: String,
    default: A? = null
): ReadWriteProperty<Fragment, A?> = optional(key, { arguments }, default)

/**
 * The bundle is read lazily on first get; a null bundle or missing key yields default, and an
 * assigned value is kept instead.
 */
private fun <T, A> optional(key: String, bundle: () -> Bundle?, default: A) =
    OptionalLazy<T, A> { _, _ -> bundle()?.get(key) as? A ?: default }

fun Fragment.replaceFragment(
    tag: String,
    @IdRes containerId: Int,
    fragmentCreator: () -> Fragment
) {
    // A found but detached fragment is re-attached to the container, an added one is only
    // refreshed if it is a FragmentDelegate, and fragmentCreator runs only when no fragment has
    // the tag.
    val fragment = parentFragmentManager.findFragmentByTag(tag)

    if (fragment != null) {
        if (!fragment.isAdded) {
            val transaction = parentFragmentManager.beginTransaction()
            transaction.replace(containerId, fragment)
            transaction.commit()
        } else if (fragment is FragmentDelegate) {
            fragment.update()
        }
    } else {
        val transaction = parentFragmentManager.beginTransaction()
        transaction.replace(containerId, fragmentCreator(), tag)
        transaction.commit()
    }
}
