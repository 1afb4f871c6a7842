package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sap.SapManager;
import io.gallero.sdk.genericdocument.GenericDocumentRecognizer;

import javax.inject.Provider;

/**
 * Builds the generic document recognizer from SapManager alone, asking the provider again on each
 * get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleroSdkModule_ProvideGenericDocumentRecognizerFactory implements Factory<GenericDocumentRecognizer> {
  private GalleroSdkModule module;

  private Provider<SapManager> sapManagerProvider;

  @Override
  public GenericDocumentRecognizer get() {
    return provideGenericDocumentRecognizer(module, sapManagerProvider.get());
  }

  public static GenericDocumentRecognizer provideGenericDocumentRecognizer(GalleroSdkModule instance,
      SapManager sapManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideGenericDocumentRecognizer(sapManager));
  }
}
