/*
 * Holds an Android context, shared preferences and the shared logger, and the shown class defines
 * no behaviour of its own.
 */
package io.gallero.sdk.persistence.document

import android.content.Context
import android.content.SharedPreferences
import io.gallero.sdk.util.log.Logger
import io.gallero.sdk.util.log.LoggerProvider

class DocumentStoreStrategy(
        protected val context: Context,
        protected val preferences: SharedPreferences
) {
    private val logger: Logger = LoggerProvider.logger

    companion object
}
