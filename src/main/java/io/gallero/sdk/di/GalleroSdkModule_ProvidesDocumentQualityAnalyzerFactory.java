/*
 * Supplies a DocumentQualityAnalyzer by passing a SapManager to
 * GalleroSdkModule.provideDocumentQualityAnalyzer. get() resolves the SapManager provider and
 * calls the static helper, which refuses a null analyzer.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sap.SapManager;
import io.gallero.sdk.process.DocumentQualityAnalyzer;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GalleroSdkModule_ProvidesDocumentQualityAnalyzerFactory implements Factory<DocumentQualityAnalyzer> {
  private final GalleroSdkModule module;

  private final Provider<SapManager> sapManagerProvider;

  public GalleroSdkModule_ProvidesDocumentQualityAnalyzerFactory(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
  }

  @Override
  public DocumentQualityAnalyzer get() {
    // Resolves the SapManager and runs the module method again on every call; reuse of an analyzer
    // is up to the module or any scoping around this factory.
    return provideDocumentQualityAnalyzer(module, sapManagerProvider.get());
  }

  public static GalleroSdkModule_ProvidesDocumentQualityAnalyzerFactory create(
      GalleroSdkModule module, Provider<SapManager> sapManagerProvider) {
    return new GalleroSdkModule_ProvidesDocumentQualityAnalyzerFactory(module, sapManagerProvider);
  }

  public static DocumentQualityAnalyzer provideDocumentQualityAnalyzer(GalleroSdkModule instance,
      SapManager sapManager) {
    // A null result from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDocumentQualityAnalyzer(sapManager));
  }
}
