package io.gallero.sdk.ui_v2.common.utils

import android.net.Uri

/**
 * This data class represents an image fetcher-data that may be used
 * instead of a common path [String] data: a [Uri] wrapper that is loaded
 * through a custom Fetcher.Factory<GalleroImageUri>.
 */
data class GalleroImageUri(val uri: Uri)
