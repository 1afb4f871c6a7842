/*
 * Pairs each editable profile section with the endpoint identifier it opens and the tracking
 * action logged for it. One constant therefore carries both the destination and its analytics
 * event, and PersonalDataGroup stores one per group.
 */
package de.torrotia.myhealth.profile.common

import de.torrotia.myhealth.foundation.presentation.model.EndpointIdentifier
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier

enum class ProfileSelfService(val endpointIdentifier: EndpointIdentifier.HUK,
                              val trackingIdentifier: TrackingIdentifier.Action) {

    USER(EndpointIdentifier.HUK.NAME, TrackingIdentifier.Action.Profile.EditPersonalData),
    ADDRESS(EndpointIdentifier.HUK.ADDRESS, TrackingIdentifier.Action.Profile.EditAddress),
    CONTACT(EndpointIdentifier.HUK.CONTACT, TrackingIdentifier.Action.Profile.EditContactData),
    ACCOUNT(EndpointIdentifier.HUK.USER_PROFILE, TrackingIdentifier.Action.Profile.ProfileHUKLink),
    PAYMENTS(EndpointIdentifier.HUK.PAYMENTS, TrackingIdentifier.Action.Profile.PaymentsHUKLink)
}
