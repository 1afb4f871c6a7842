/*
 * Sends one advertisement tile event to tracking by calling trackAction with the receiver action
 * and a flat map of string context data. The receiving action picks the event value, and the
 * target URL is split into its query-free form and its ID parameter.
 */
package de.torrotia.myhealth.menu.common

import android.net.Uri
import de.torrotia.myhealth.tracking.common.identifier.TrackingIdentifier
import de.torrotia.myhealth.tracking.presentation.trackAction

private const val CONTEXT_DATA_FULL = "kachel_services_werbung_full"
private const val CONTEXT_DATA_EVENT = "kachel_services_werbung_event"
private const val CONTEXT_DATA_POSITION = "kachel_services_werbung_position"
private const val CONTEXT_DATA_TYPE = "kachel_services_werbung_type"
private const val CONTEXT_DATA_TARGET_URL = "kachel_services_werbung_target_url"
private const val CONTEXT_DATA_TARGET_URL_PARAM_ID = "kachel_services_werbung_target_url_param_id"
private const val CONTEXT_DATA_USE_CASE_ID = "kachel_services_werbung_usecase_id"
private const val CONTEXT_DATA_OFFER_ID = "kachel_services_werbung_offer_id"

private const val CONTEXT_DATA_EVENT_IMPRESSION = "impression"
private const val CONTEXT_DATA_EVENT_TAP = "tap"
private const val CONTEXT_DATA_EVENT_TYPE = "perski"

internal fun TrackingIdentifier.Action.Advertisement.track(
    identifier: String,
    position: String,
    targetUrl: Uri,
    useCaseId: String,
    offerId: String
) {
    trackAction(
        this,
        hashMapOf(
            CONTEXT_DATA_EVENT to when (this) {
                TrackingIdentifier.Action.Advertisement.Display -> CONTEXT_DATA_EVENT_IMPRESSION
                TrackingIdentifier.Action.Advertisement.Tap -> CONTEXT_DATA_EVENT_TAP
                // Slide counts as an impression like Display. With no else branch, a new
                // Advertisement case stops compiling until it is mapped here.
                TrackingIdentifier.Action.Advertisement.Slide -> CONTEXT_DATA_EVENT_IMPRESSION
            },
            CONTEXT_DATA_FULL to identifier,
            CONTEXT_DATA_POSITION to position,
            CONTEXT_DATA_TYPE to CONTEXT_DATA_EVENT_TYPE,
            CONTEXT_DATA_TARGET_URL to targetUrl.buildUpon().clearQuery().build().toString(),
            CONTEXT_DATA_TARGET_URL_PARAM_ID to (targetUrl.getQueryParameter("ID") ?: ""),
            CONTEXT_DATA_USE_CASE_ID to useCaseId,
            CONTEXT_DATA_OFFER_ID to offerId,
        )
    )
}
