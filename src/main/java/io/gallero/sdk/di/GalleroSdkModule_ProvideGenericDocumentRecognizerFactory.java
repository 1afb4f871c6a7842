/*
 * Supplies a GenericDocumentRecognizer by resolving a SapManager and handing it to
 * GalleroSdkModule.provideGenericDocumentRecognizer. The constructor stores the provider only, and
 * each get call resolves it again and repeats the module call.
 */
package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sap.SapManager;
import io.gallero.sdk.genericdocument.GenericDocumentRecognizer;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleroSdkModule_ProvideGenericDocumentRecognizerFactory implements Factory<GenericDocumentRecognizer> {
  private final GalleroSdkModule module;

  private final Provider<SapManager> sapManagerProvider;

  public GalleroSdkModule_ProvideGenericDocumentRecognizerFactory(GalleroSdkModule module,
      Provider<SapManager> sapManagerProvider) {
    this.module = module;
    this.sapManagerProvider = sapManagerProvider;
  }

  @Override
  public GenericDocumentRecognizer get() {
    // The SapManager is fetched on every call rather than held by this factory, so each call gets
    // whatever that provider returns at that moment.
    return provideGenericDocumentRecognizer(module, sapManagerProvider.get());
  }

  public static GalleroSdkModule_ProvideGenericDocumentRecognizerFactory create(
      GalleroSdkModule module, Provider<SapManager> sapManagerProvider) {
    return new GalleroSdkModule_ProvideGenericDocumentRecognizerFactory(module, sapManagerProvider);
  }

  /**
   * A null recognizer from the module is rejected with NullPointerException by
   * checkNotNullFromProvides.
   */
  public static GenericDocumentRecognizer provideGenericDocumentRecognizer(GalleroSdkModule instance,
      SapManager sapManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideGenericDocumentRecognizer(sapManager));
  }
}
