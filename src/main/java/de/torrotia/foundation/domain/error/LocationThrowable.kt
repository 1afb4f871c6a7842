/*
 * Throwable carrying a sealed Reason, so callers can match exhaustively on why location retrieval
 * failed.
 */
package de.torrotia.foundation.domain.error

import android.app.PendingIntent

class LocationThrowable(val reason: Reason) : Throwable() {

    sealed class Reason {
        object LocationPermissionMissing : Reason()
        object InitialisationMissing : Reason()
        /**
         * This reason and LocationSettingDisabled may carry a PendingIntent that lets the user
         * resolve the problem.
         */
        class GooglePlayServicesMissing(val resolution: PendingIntent?) : Reason()
        class LocationSettingDisabled(val resolution: PendingIntent?) : Reason()
        class LocationRetrievalFailed(val cause: Throwable) : Reason()
    }

}
