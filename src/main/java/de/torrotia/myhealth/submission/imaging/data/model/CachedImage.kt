package de.torrotia.myhealth.submission.imaging.data.model

import android.net.Uri

/**
 * Simple data class, that relates a unique [identifier] with a [location]
 *
 * [location] : Points to the scanned image
 */
data class CachedImage(val identifier: Long, val location: Uri)
