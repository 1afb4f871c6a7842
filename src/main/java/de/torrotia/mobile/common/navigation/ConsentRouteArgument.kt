/*
 * Holds a consent entity read from a navigation argument bundle by parse.
 */
package de.torrotia.mobile.common.navigation

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import de.torrotia.myhealth.consent.presentation.model.ConsentEntity

@StabilityInferred(parameters = 0)
class ConsentRouteArgument : RouteArguments() {
    var consent: ConsentEntity? = null

    override fun parse(arguments: Bundle?) {
        // A null bundle or an absent key resets consent to null.
        consent = arguments?.getParcelable("consentEntity")
    }
}
