package de.torrotia.ciamkit.domain.models

// Interface for error handling
fun interface ErrorListener {
    /**
     * The Throwable parameter is declared non-null, so implementations need no null check.
     */
    fun onErrorOccurred(error: Throwable)
}
