/*
 * Contract for asking the host to resolve a PendingIntent, reporting success through a Boolean
 * callback.
 */
package de.torrotia.foundation.base

import android.app.PendingIntent

interface ErrorResolver {

    fun requestResolution(pendingIntent: PendingIntent, resultCallback: (Boolean) -> Unit)
}
