/*
 * Process-wide map from request code to its pending result callback.
 */
package de.torrotia.mobile.core.base

object Resolver {

    val resolverCallbacks = mutableMapOf<Int, (Boolean) -> Unit>()
}
