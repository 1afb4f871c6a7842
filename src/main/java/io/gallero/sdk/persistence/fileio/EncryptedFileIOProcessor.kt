package io.gallero.sdk.persistence.fileio

import android.content.Context
import java.util.UUID

/**
 * The SDK's built-in encrypted processor (used when encryption is on and no custom processor is
 * set): AES-256 with a password made once per process, so files never outlive the process.
 */
class EncryptedFileIOProcessor(context: Context) :
    AESEncryptedFileIOProcessor(PROCESS_PASSWORD, AESEncrypterMode.AES256) {

    private companion object {
        val PROCESS_PASSWORD: String = UUID.randomUUID().toString()
    }
}
