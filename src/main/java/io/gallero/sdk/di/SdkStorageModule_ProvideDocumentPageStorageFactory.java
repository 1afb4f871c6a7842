/*
 * Dagger factory for DocumentPageStorage. On each get() it pulls PageStorageSettings and
 * DocumentStorage from providers, then calls the module's provideDocumentPageStorage through the
 * static helper, which throws NullPointerException if the module returns null.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sdk.persistence.document.DocumentStorage;
import io.gallero.sdk.persistence.page.DocumentPageStorage;
import io.gallero.sdk.persistence.page.PageStorageSettings;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkStorageModule_ProvideDocumentPageStorageFactory implements Factory<DocumentPageStorage> {
  /**
   * SdkStorageModule whose provideDocumentPageStorage does the construction; kept as passed, with
   * no null check until get() runs.
   */
  private final SdkStorageModule module;

  private final Provider<PageStorageSettings> pageStorageSettingsProvider;

  private final Provider<DocumentStorage> documentStorageProvider;

  public SdkStorageModule_ProvideDocumentPageStorageFactory(SdkStorageModule module,
      Provider<PageStorageSettings> pageStorageSettingsProvider,
      Provider<DocumentStorage> documentStorageProvider) {
    this.module = module;
    this.pageStorageSettingsProvider = pageStorageSettingsProvider;
    this.documentStorageProvider = documentStorageProvider;
  }

  @Override
  public DocumentPageStorage get() {
    // Settings are fetched before the document storage. Nothing is cached, so each call yields
    // whatever the module builds from the values the providers return at that moment.
    return provideDocumentPageStorage(module, pageStorageSettingsProvider.get(), documentStorageProvider.get());
  }

  public static SdkStorageModule_ProvideDocumentPageStorageFactory create(
      SdkStorageModule module, Provider<PageStorageSettings> pageStorageSettingsProvider,
      Provider<DocumentStorage> documentStorageProvider) {
    return new SdkStorageModule_ProvideDocumentPageStorageFactory(module, pageStorageSettingsProvider, documentStorageProvider);
  }

  /**
   * Argument order matches the module method: settings first, then DocumentStorage.
   */
  public static DocumentPageStorage provideDocumentPageStorage(SdkStorageModule instance,
      PageStorageSettings pageStorageSettings, DocumentStorage documentStorage) {
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentPageStorage(pageStorageSettings, documentStorage));
  }
}
