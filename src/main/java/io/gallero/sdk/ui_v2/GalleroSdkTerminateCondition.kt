package io.gallero.sdk.ui_v2

import io.gallero.sdk.GalleroSDKInitializer
import io.gallero.sdk.ui_v2.common.activity.TerminateCondition

/**
 * Terminate Condition that is satisfied when Gallero SDK has been uninitialized.
 */
internal class GalleroSdkTerminateCondition: TerminateCondition {
    /**
     * Satisfied once the SDK is no longer initialized, so the screen terminates.
     */
    override val isSatisfied: Boolean get() = !GalleroSDKInitializer.isInitialized()
}
