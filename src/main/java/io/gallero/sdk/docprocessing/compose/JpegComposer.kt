/*
 * Declares a Composer that holds a document store strategy and page file storage, and takes a
 * logger, but defines no operations, so the JPEG path adds no composing steps of its own.
 */
package io.gallero.sdk.docprocessing.compose

import io.gallero.sdk.persistence.document.DocumentStoreStrategy
import io.gallero.sdk.persistence.page.legacy.PageFileStorage
import io.gallero.sdk.util.log.Logger
import io.gallero.sdk.util.log.LoggerProvider

/**
 * Does JPEG specific composer job, what means literally nothing
 */
class JpegComposer(
  private val documentStoreStrategy: DocumentStoreStrategy,
  private val pageFileStorage: PageFileStorage,
) : Composer {
  /**
   * Taken from LoggerProvider once, when each instance is built.
   */
  private val logger: Logger = LoggerProvider.logger
}
