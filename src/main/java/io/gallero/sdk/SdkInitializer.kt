package io.gallero.sdk

/**
 * Base of the SDK initialisers: tells whether an initialisation has completed in this process.
 */
open class SdkInitializer {

    /** True once [GalleroSDKInitializer.initialize] has run to its end. */
    var isInitialized: Boolean = false
        protected set

    companion object {
        private var current: SdkInitializer = SdkInitializer()

        /** The initialiser that ran last (an uninitialised one before any ran). */
        @JvmStatic
        fun get(): SdkInitializer = current

        internal fun set(initializer: SdkInitializer) {
            current = initializer
        }
    }
}
