/*
 * Injection provider whose get returns the process-wide SapManager from SapSingleton, so it throws
 * IllegalStateException until SapSingleton.initialize has run.
 */
package io.gallero.sdk.security

import android.app.Application
import io.gallero.sap.SapManager
import javax.inject.Inject
import javax.inject.Provider

class SapProvider @Inject constructor(private val context: Application) : Provider<SapManager> {

    override fun get(): SapManager {
        return SapSingleton.getManager()
    }

}
