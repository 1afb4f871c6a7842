/*
 * Immutable storage settings created through Builder. Callers set encryption and an optional
 * custom FileIOProcessor, then build copies both into a new instance. Encryption defaults to false
 * and the processor to null when they are never set.
 */
package io.gallero.sdk.persistence

import io.gallero.sdk.persistence.fileio.FileIOProcessor

class FileStorageSettings private constructor(
    val encryptionEnabled: Boolean,
    val customFileIOProcessor: FileIOProcessor?
) {
    /**
     * This is the only route from Builder to the primary constructor. It reads the builder's
     * values once, so later builder changes don't alter an instance that was already built.
     */
    private constructor(builder: Builder) : this(builder.isEncryptionEnabled(), builder.getCustomFileIOProcessor())
    class Builder() {


        private var customFileIOProcessor: FileIOProcessor? = null
        private var encryptionEnabled = false

        fun getCustomFileIOProcessor(): FileIOProcessor? {
            return customFileIOProcessor
        }

        fun isEncryptionEnabled(): Boolean {
            return encryptionEnabled
        }

        fun setEncryptionEnabled(encryptionEnabled: Boolean): Builder {
            this.encryptionEnabled = encryptionEnabled
            return this
        }

        // The parameter is non-null, so a set processor can be replaced but not cleared back to
        // null.
        fun setCustomFileIOProcessor(fileIOProcessor: FileIOProcessor): Builder {
            customFileIOProcessor = fileIOProcessor
            return this
        }

        fun build(): FileStorageSettings {
            return FileStorageSettings(this)
        }
    }
}
