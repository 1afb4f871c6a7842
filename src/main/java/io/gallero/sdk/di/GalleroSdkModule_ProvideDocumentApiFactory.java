/*
 * Supplies a DocumentApi by resolving document storage, page file storage and a FileIOProcessor
 * and handing them to GalleroSdkModule.provideDocumentApi. The constructor and create store the
 * providers only. Each get call resolves all three again and runs the module method, which must
 * not return null.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.docprocessing.DocumentApi;
import io.gallero.sdk.persistence.document.DocumentStorage;
import io.gallero.sdk.persistence.fileio.FileIOProcessor;
import io.gallero.sdk.persistence.page.PageFileStorage;

import javax.inject.Provider;

/**
 * Takes the PageFileStorage from io.gallero.sdk.persistence.page, unlike the OCR factory, which
 * takes the legacy type of the same name.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleroSdkModule_ProvideDocumentApiFactory implements Factory<DocumentApi> {
  private final GalleroSdkModule module;

  private final Provider<DocumentStorage> documentStorageProvider;

  /**
   * Its imported type is io.gallero.sdk.persistence.page.PageFileStorage. Changing the import to
   * the legacy package would change which binding this factory requests.
   */
  private final Provider<PageFileStorage> pageFileStorageProvider;

  private final Provider<FileIOProcessor> fileIOProcessorProvider;

  public GalleroSdkModule_ProvideDocumentApiFactory(GalleroSdkModule module,
      Provider<DocumentStorage> documentStorageProvider,
      Provider<PageFileStorage> pageFileStorageProvider,
      Provider<FileIOProcessor> fileIOProcessorProvider) {
    this.module = module;
    this.documentStorageProvider = documentStorageProvider;
    this.pageFileStorageProvider = pageFileStorageProvider;
    this.fileIOProcessorProvider = fileIOProcessorProvider;
  }

  @Override
  public DocumentApi get() {
    // Providers are asked in parameter order: document storage, page storage, then file I/O. A
    // throw from one stops the later ones and the module call.
    return provideDocumentApi(module, documentStorageProvider.get(), pageFileStorageProvider.get(), fileIOProcessorProvider.get());
  }

  public static GalleroSdkModule_ProvideDocumentApiFactory create(GalleroSdkModule module,
      Provider<DocumentStorage> documentStorageProvider,
      Provider<PageFileStorage> pageFileStorageProvider,
      Provider<FileIOProcessor> fileIOProcessorProvider) {
    return new GalleroSdkModule_ProvideDocumentApiFactory(module, documentStorageProvider, pageFileStorageProvider, fileIOProcessorProvider);
  }

  /**
   * Forwards the three dependencies as given and throws NullPointerException through
   * checkNotNullFromProvides if the module returns null.
   */
  public static DocumentApi provideDocumentApi(GalleroSdkModule instance,
      DocumentStorage documentStorage, PageFileStorage pageFileStorage,
      FileIOProcessor fileIOProcessor) {
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentApi(documentStorage, pageFileStorage, fileIOProcessor));
  }
}
