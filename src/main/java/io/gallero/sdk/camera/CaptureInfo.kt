package io.gallero.sdk.camera

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * Immutable class that incapsulates basic capture information.
 * @param imageOrientation - orientation of the captured image.
 * @param isCapturedAutomatically - if true, image was captured automatically.
 */
@Parcelize
data class CaptureInfo(val imageOrientation: Int, val isCapturedAutomatically: Boolean) : Parcelable, Serializable
