package io.gallero.sdk.docprocessing.compose

import io.gallero.sdk.persistence.document.DocumentStoreStrategy
import io.gallero.sdk.persistence.fileio.FileIOProcessor
import io.gallero.sdk.persistence.page.legacy.PageFileStorage

/**
 * Simplest composer which does not do anything special
 */
class SimpleComposer(
  private val documentStoreStrategy: DocumentStoreStrategy,
  private val pageFileStorage: PageFileStorage,
  private val fileIOProcessor: FileIOProcessor,
) : Composer
