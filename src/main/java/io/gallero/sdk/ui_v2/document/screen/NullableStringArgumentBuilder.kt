/*
 * Navigation argument configurator that declares an argument as a string type that also accepts
 * null.
 */
package io.gallero.sdk.ui_v2.document.screen

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object NullableStringArgumentBuilder : (NavArgumentBuilder) -> Unit {
    override fun invoke(argumentBuilder: NavArgumentBuilder) {
        argumentBuilder.nullable = true
        argumentBuilder.type = NavType.StringType
    }
}
