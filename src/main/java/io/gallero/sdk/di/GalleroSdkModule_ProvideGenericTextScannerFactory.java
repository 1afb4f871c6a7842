package io.gallero.sdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.gallero.sap.SapManager;
import io.gallero.sdk.generictext.GenericTextRecognizer;

import javax.inject.Provider;

/**
 * The class is named for a text scanner, but it builds a GenericTextRecognizer through the
 * module's provideGenericTextRecognizer.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalleroSdkModule_ProvideGenericTextScannerFactory implements Factory<GenericTextRecognizer> {
  private GalleroSdkModule module;

  private Provider<SapManager> sapManagerProvider;

  @Override
  public GenericTextRecognizer get() {
    return provideGenericTextScanner(module, sapManagerProvider.get());
  }

  public static GenericTextRecognizer provideGenericTextScanner(GalleroSdkModule instance,
      SapManager sapManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideGenericTextRecognizer(sapManager));
  }
}
