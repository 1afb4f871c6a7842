/*
 * Logs a document error, then emits it as a SystemError close reason.
 */
package io.gallero.sdk.ui_v2.document.screen

import io.gallero.sdk.ui_v2.common.activity.SystemError
import io.gallero.sdk.util.log.LoggerProvider

internal suspend fun DocumentScannerHostViewModel.emitDocumentError(error: String) {
    LoggerProvider.logger.e("DocScannerHostViewModel", error)
    closeReasons.emit(SystemError(error))
}
