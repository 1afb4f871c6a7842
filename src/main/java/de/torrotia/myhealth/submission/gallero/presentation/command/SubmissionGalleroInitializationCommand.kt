package de.torrotia.myhealth.submission.gallero.presentation.command

import android.app.Application

import de.torrotia.myhealth.foundation.presentation.command.VoidCommand
import de.torrotia.myhealth.submission.gallero.presentation.error.SubmissionGalleroInitializationException

import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.GalleroSDKInitializer
import io.gallero.sdk.persistence.fileio.AESEncryptedFileIOProcessor

import java.util.UUID

/**
 * Starts the gallero SDK with the licence key and an AES-256 encrypted file processor keyed by a
 * per-process password.
 */
class SubmissionGalleroInitializationCommand(
    private val application: Application,
    private val galleroLicenceKey: String,
) : VoidCommand() {

    override suspend fun execute() {
        try {
            GalleroSDKInitializer()
                .license(application, galleroLicenceKey)
                .useFileEncryption(
                    true,
                    AESEncryptedFileIOProcessor(
                        temporaryGalleroEncryptionPassword,
                        AESEncryptedFileIOProcessor.AESEncrypterMode.AES256,
                    )
                )
                .initialize(application)

            // Runs only after the initializer chain returns. Each line creates its own GalleroSDK,
            // and the second line stops early if sdkComponent is null.
            GalleroSDK(application.applicationContext).pageFileStorage.deleteStorage()
            GalleroSDK(application.applicationContext).sdkComponent?.getDocumentStorage()?.deleteAllDocuments()
        } catch (throwable: Throwable) {
            throw SubmissionGalleroInitializationException(throwable)
        }
    }

    /**
     * The key lives only in memory, so every initialization in one process shares it but it never
     * outlives the process.
     */
    companion object {
        // The password is generated on each launch
        private val temporaryGalleroEncryptionPassword = UUID.randomUUID().toString()
    }
}
