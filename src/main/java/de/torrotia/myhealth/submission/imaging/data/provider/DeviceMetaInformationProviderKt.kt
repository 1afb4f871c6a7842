/*
 * Escapes a string as HTML, then swaps quotes and dollar signs for entities.
 */
@file:JvmName("DeviceMetaInformationProviderKt")

package de.torrotia.myhealth.submission.imaging.data.provider

import android.text.Html

import androidx.annotation.VisibleForTesting

/**
 * Convenience function to escape HTML characters
 */
@VisibleForTesting
fun String.escapeHtml(): String {
  // The replacements run after Html.escapeHtml, so the ampersands they add are not escaped again.
  return Html.escapeHtml(this)
    .replace("\"", "&quot;")
    .replace("'", "&apos;")
    .replace("$", "&sect;")
}
