/*
 * Checks a throwable and only its direct cause for type T, ignoring a cause that is itself.
 */
package de.torrotia.myhealth.foundation.presentation.extension

inline fun <reified T: Throwable> Throwable?.hasCause(): Boolean =
    (((this as? T) ?: (this?.cause?.takeIf { it != this } as? T)) != null)

inline fun <reified T : Throwable> Throwable?.searchCause(): T? =
    ((this as? T) ?: (this?.cause?.takeIf { it != this } as? T))
