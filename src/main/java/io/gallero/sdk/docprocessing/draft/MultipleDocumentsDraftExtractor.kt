/*
 * Draft extractor for multiple documents whose file extension is fixed at construction, either
 * passed in directly or chosen from a SharedPreferences flag.
 */
package io.gallero.sdk.docprocessing.draft

import android.content.SharedPreferences

/**
 * MultipleDocuments draft
 */
class MultipleDocumentsDraftExtractor(private val extension: String)
  : DocumentDraftExtractor {

  /**
   * Reads the preference once before delegating, so later preference changes do not affect an
   * existing instance.
   */
  constructor(sharedPreferences: SharedPreferences) : this(getExtension(sharedPreferences))

  companion object {
    // A missing SAVE_SINGLE_AS_JPEG key counts as false and gives ".pdf"; true gives ".jpg".
    private fun getExtension(sharedPreferences: SharedPreferences) = if (sharedPreferences.getBoolean("SAVE_SINGLE_AS_JPEG", false)) {
      ".jpg"
    } else {
      ".pdf"
    }
  }

}
