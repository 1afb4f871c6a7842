/*
 * Subclasses fill their own fields from a navigation Bundle, which may be null.
 */
package de.torrotia.mobile.common.navigation

import android.os.Bundle

abstract class RouteArguments {
    abstract fun parse(arguments: Bundle?)
}
