/*
 * Lets callers reach the registered Adobe or Dynatrace provider by type; each getter returns the
 * first match in trackingProviders, or null when none of that type is registered.
 */
package de.torrotia.myhealth.tracking.presentation.extensions

import de.torrotia.myhealth.tracking.presentation.provider.AdobeTrackingProvider
import de.torrotia.myhealth.tracking.presentation.provider.DynatraceTrackingProvider
import de.torrotia.tracking.presentation.external.Tracking

val Tracking.adobeTrackingProvider: AdobeTrackingProvider?
    get() = trackingProviders.filterIsInstance<AdobeTrackingProvider>().firstOrNull()

val Tracking.dynatraceTrackingProvider: DynatraceTrackingProvider?
    get() = trackingProviders.filterIsInstance<DynatraceTrackingProvider>().firstOrNull()
