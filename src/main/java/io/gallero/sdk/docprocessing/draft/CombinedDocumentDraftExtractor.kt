/*
 * Draft extractor for combined documents that keeps a document store strategy and
 * SharedPreferences, and declares no members of its own.
 */
package io.gallero.sdk.docprocessing.draft

import android.content.SharedPreferences
import io.gallero.sdk.persistence.document.DocumentStoreStrategy

class CombinedDocumentDraftExtractor (
    private val documentStoreStrategy: DocumentStoreStrategy,
    private val sharedPreferences: SharedPreferences,
) : DocumentDraftExtractor
