/*
 * Minimal contract with a single update method for fragment-side delegates.
 */
package de.torrotia.myhealth.foundation.presentation.delegate

interface FragmentDelegate {

    fun update()

}
