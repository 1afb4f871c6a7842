/*
 * Dagger module that wires the SDK's persistence layer: document storage, the new page storage,
 * legacy page storage and draft page storage. Each one writes files through a single shared
 * FileIOProcessor. Static companion settings decide whether that processor encrypts. The presence
 * of CUSTOM_SDK_FILES_PATH in default preferences decides between custom and internal storage
 * classes. Every binding is a singleton, so both choices are fixed the first time a component
 * resolves them.
 */
package io.gallero.sdk.di

import android.preference.PreferenceManager
import dagger.Module
import dagger.Provides
import io.gallero.sdk.exceptions.crypto.EncryptionInitException
import io.gallero.sdk.persistence.FileStorageSettings
import io.gallero.sdk.persistence.document.CustomDocumentStorage
import io.gallero.sdk.persistence.document.DocumentStorage
import io.gallero.sdk.persistence.document.InternalDocumentStorage
import io.gallero.sdk.persistence.fileio.DefaultFileIOProcessor
import io.gallero.sdk.persistence.fileio.EncryptedFileIOProcessor
import io.gallero.sdk.persistence.fileio.FileIOProcessor
import io.gallero.sdk.persistence.fileio.ImageFileIOProcessor
import io.gallero.sdk.persistence.page.DocumentPageStorage
import io.gallero.sdk.persistence.page.DocumentPageStorageImpl
import io.gallero.sdk.persistence.page.DocumentPageStorageProcessor
import io.gallero.sdk.persistence.page.PageStorageSettings
import io.gallero.sdk.persistence.page.legacy.CustomPageStorage
import io.gallero.sdk.persistence.page.legacy.InternalPageStorage
import io.gallero.sdk.persistence.page.legacy.LegacyPageStorage
import io.gallero.sdk.persistence.page.legacy.PageFileStorage
import io.gallero.sdk.persistence.page.legacy.PageStorageProcessor
import io.gallero.sdk.persistence.page.legacy.draft.CustomDraftPageStorage
import io.gallero.sdk.persistence.page.legacy.draft.DraftPageFileStorage
import io.gallero.sdk.persistence.page.legacy.draft.DraftPageStorage
import io.gallero.sdk.persistence.page.legacy.draft.DraftPageStorageProcessor
import io.gallero.sdk.persistence.page.legacy.draft.InternalDraftPageStorage
import javax.inject.Singleton

@Module
internal class SdkStorageModule(private val application: android.app.Application) {

    /**
     * The companion state is shared by every module instance and every component in the process.
     */
    companion object {
        private var customPageStorageSettings: PageStorageSettings? = null
        /**
         * The default has encryption off, so provideFileIOProcessor returns DefaultFileIOProcessor
         * unless setFileStorageSettings is called first.
         */
        private var fileStorageSettings: FileStorageSettings = FileStorageSettings.Builder()
                .setEncryptionEnabled(false)
                .build()
        /**
         * This is read only when a component first resolves FileIOProcessor. A call made after
         * that does not change the singleton already held by that component.
         */
        @JvmStatic fun setFileStorageSettings(fileStorageSettings: FileStorageSettings) {
            this.fileStorageSettings = fileStorageSettings
        }
    }

    @Provides @Singleton
    fun providePageStorageSettings(): PageStorageSettings {
        // When no custom settings are stored, the builder's defaults are used.
        return customPageStorageSettings ?: PageStorageSettings.Builder().build()
    }

    @Provides @Singleton
    fun provideFileIOProcessor(): FileIOProcessor {
        // With encryption disabled, any customFileIOProcessor in the settings is ignored and the
        // plain processor is returned.
        if (!fileStorageSettings.encryptionEnabled) {
            return DefaultFileIOProcessor(application)
        } else {
            // A custom processor set in the settings takes precedence over the built-in encrypted one
            if (fileStorageSettings.customFileIOProcessor != null) return fileStorageSettings.customFileIOProcessor!!
            // For example, if encryption is enabled and no custom processor is set, execution
            // reaches this line and builds the encrypted processor.
            try {
                return EncryptedFileIOProcessor(application)
            } catch (e: NoClassDefFoundError) {
                throw EncryptionInitException("Could not initialize an encrypted image storage! Please, check that you added dependency on io.gallero:bundle[barcode]-sdk-crypto-persistence:VERSION")
            }
        }
    }

    @Provides @Singleton
    fun provideImageFileIOProcessor(fileIOProcessor: FileIOProcessor): ImageFileIOProcessor {
        // Both bindings return the same instance, so image and general file I/O always agree on
        // encryption.
        return fileIOProcessor
    }

    @Provides @Singleton
    fun provideDocumentStorage(): DocumentStorage {
        // Only the presence of the key is checked, not its value. provideDraftPageStorage and
        // provideLegacyPageStorage make the same check, so all three storages pick the custom or
        // internal variant together.
        return if (PreferenceManager.getDefaultSharedPreferences(application).contains("CUSTOM_SDK_FILES_PATH")) {
            CustomDocumentStorage(application)
        } else {
            InternalDocumentStorage(application)
        }
    }

    /**
     * Page storage is built on top of the DocumentStorage chosen above, using the shared page
     * settings.
     */
    @Provides @Singleton
    fun provideDocumentPageStorage(pageStorageSettings: PageStorageSettings, documentStorage: DocumentStorage): DocumentPageStorage {
        return DocumentPageStorageImpl(pageStorageSettings, documentStorage)
    }

    @Provides @Singleton
    fun providePageFileStorage(
        pageStorageProcessor: DocumentPageStorageProcessor,
        pageStorage: DocumentPageStorage,
        fileIOProcessor: FileIOProcessor): io.gallero.sdk.persistence.page.PageFileStorage {
        // This is the new-API PageFileStorage. It combines the page processor, DocumentPageStorage
        // and the shared FileIOProcessor.
        return io.gallero.sdk.persistence.page.PageFileStorage(pageStorageProcessor, pageStorage, fileIOProcessor)
    }

    @Provides @Singleton
    fun provideDraftPageStorage(pageStorageSettings: PageStorageSettings): DraftPageStorage {
        // The storage variant is chosen once when first provided; changing the preference later
        // does not swap a storage that has already been created.
        return if (PreferenceManager.getDefaultSharedPreferences(application).contains("CUSTOM_SDK_FILES_PATH")) {
            CustomDraftPageStorage(application, pageStorageSettings)
        } else {
            InternalDraftPageStorage(application, pageStorageSettings)
        }
    }

    @Provides @Singleton
    fun provideDraftPageFileStorage(
        draftPageStorageProcessor: DraftPageStorageProcessor,
        draftPageStorage: DraftPageStorage,
        fileIOProcessor: FileIOProcessor): DraftPageFileStorage {
        // Draft pages reuse the same FileIOProcessor, so they are encrypted or not exactly like
        // regular pages.
        return DraftPageFileStorage(draftPageStorageProcessor, draftPageStorage, fileIOProcessor)
    }

    @Provides @Singleton
    fun provideLegacyPageStorage(pageStorageSettings: PageStorageSettings): LegacyPageStorage {
        return if (PreferenceManager.getDefaultSharedPreferences(application).contains("CUSTOM_SDK_FILES_PATH")) {
            // Legacy storage receives the same PageStorageSettings singleton as the new and draft
            // storages.
            CustomPageStorage(application, pageStorageSettings)
        } else {
            InternalPageStorage(application, pageStorageSettings)
        }
    }

    @Provides @Singleton
    fun provideLegacyPageFileStorage(
        pageStorageProcessor: PageStorageProcessor,
        pageStorage: LegacyPageStorage,
        fileIOProcessor: FileIOProcessor): PageFileStorage {
        // This is the legacy PageFileStorage. It has the same shape as the new-API one but sits on
        // LegacyPageStorage.
        return PageFileStorage(pageStorageProcessor, pageStorage, fileIOProcessor)
    }

}
