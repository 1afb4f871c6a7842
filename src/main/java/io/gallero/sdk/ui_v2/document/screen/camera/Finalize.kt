/*
 * Scanning state carrying a Page; as a data class it compares by that page.
 */
package io.gallero.sdk.ui_v2.document.screen.camera

import io.gallero.sdk.docprocessing.Page

public data class Finalize(val page: Page): ScanningState()
