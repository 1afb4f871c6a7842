/*
 * Carries a page's ID with the URI of its preview image for the reorder list.
 */
package io.gallero.sdk.ui_v2.document.screen.reorder

import android.net.Uri

internal data class ReorderedPage(val id: String, val imageUrl: Uri)
