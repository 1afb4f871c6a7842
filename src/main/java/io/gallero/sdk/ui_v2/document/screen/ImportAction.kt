package io.gallero.sdk.ui_v2.document.screen

/**
 * A request to import pictures from the gallery: one (ImportSingle) or several (ImportMultiple).
 */
sealed interface ImportAction
