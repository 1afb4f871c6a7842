/*
 * Maps a consent choice onto the tracking switch: Comply enables tracking, Decline disables it,
 * and any other option leaves the tracking state as it is.
 */
package de.torrotia.myhealth.consent.domain.usecase.support

import de.torrotia.myhealth.consent.common.ConsentOption
import de.torrotia.myhealth.tracking.presentation.TrackingWrapper

object TrackingConsent {

    const val IDENTIFIER = "TRACKING_FUNKTIONAL_APPGESUND-Alle"

    fun persistTrackingConsent(option: ConsentOption) {
        if (option is ConsentOption.Comply) {
            TrackingWrapper.setTrackingEnabled()
        } else if (option is ConsentOption.Decline) {
            TrackingWrapper.setTrackingDisabled()
        }
    }
}
