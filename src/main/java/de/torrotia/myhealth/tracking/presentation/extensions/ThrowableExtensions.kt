package de.torrotia.myhealth.tracking.presentation.extensions

/**
 * The body is empty, so calling this never prints or logs the throwable.
 */
fun Throwable.printStackTraceSafely() {
    // Intentionally does nothing
}
