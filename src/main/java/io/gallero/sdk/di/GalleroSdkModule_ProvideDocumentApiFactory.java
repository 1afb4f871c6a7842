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
  private GalleroSdkModule module;

  private Provider<DocumentStorage> documentStorageProvider;

  private Provider<PageFileStorage> pageFileStorageProvider;

  private Provider<FileIOProcessor> fileIOProcessorProvider;

  @Override
  public DocumentApi get() {
    // Document storage, then page files, then file IO are resolved on each call, in that order.
    return provideDocumentApi(module, documentStorageProvider.get(), pageFileStorageProvider.get(), fileIOProcessorProvider.get());
  }

  public static DocumentApi provideDocumentApi(GalleroSdkModule instance,
      DocumentStorage documentStorage, PageFileStorage pageFileStorage,
      FileIOProcessor fileIOProcessor) {
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentApi(documentStorage, pageFileStorage, fileIOProcessor));
  }
}
