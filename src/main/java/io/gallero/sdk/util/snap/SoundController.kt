package io.gallero.sdk.util.snap

import android.net.Uri
import androidx.annotation.RawRes

/**
 * Plays the bleep and the vibration that confirm a scan.
 */
interface SoundController {

    fun setVibrationEnabled(enable: Boolean)

    suspend fun playBleepSound()

    fun setUp()

    fun release()

    fun setBleepEnabled(enable: Boolean)

    fun setBleepUri(uri: Uri)

    fun setBleepResId(@RawRes resId: Int)
}
