package io.gallero.sdk.util.device

import android.content.Context
import javax.inject.Inject

/**
 * Device facts for the SDK's composers, read from the application context.
 */
class DeviceUtils @Inject constructor(private val context: Context)
