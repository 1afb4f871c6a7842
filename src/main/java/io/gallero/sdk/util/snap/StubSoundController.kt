package io.gallero.sdk.util.snap

import android.net.Uri

/**
 * A controller that plays nothing, for view models built without a context.
 */
class StubSoundController : SoundController {

    override fun setVibrationEnabled(enable: Boolean) {}

    override suspend fun playBleepSound() {}

    override fun setUp() {}

    override fun release() {}

    override fun setBleepEnabled(enable: Boolean) {}

    override fun setBleepUri(uri: Uri) {}

    override fun setBleepResId(resId: Int) {}
}
